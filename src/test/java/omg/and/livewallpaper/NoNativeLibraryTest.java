/*
 * Starts the launcher without the native library and checks the failure path. The first dialog
 * shown must be an error alert with the load failure message, and dismissing it must end in a
 * RuntimeException carrying that same message.
 */
package omg.and.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import net.zalbetia.lwp.fireball.lite.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs in a JVM of its own, whose library path lacks the native library.
 */
@RunWith(RobolectricTestRunner.class)
public class NoNativeLibraryTest {

	@Test
	public void aMissingLibraryShowsTheErrorThenCrashes() throws Exception {
		TestDevice.reset();
		Robolectric.buildActivity(LauncherActivity.class).setup();

		final AlertDialog error = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Fail to load native lib", shadowOf(error).getMessage().toString());
		error.dismiss();
		// The crash comes once the looper runs the dismiss callback. fail() throws an
		// AssertionError, which the RuntimeException catch does not take, so reaching it fails the
		// test.
		try {
			shadowOf(Looper.getMainLooper()).idle();
			fail();
		} catch (RuntimeException e) {
			assertEquals("Fail to load native lib", e.getMessage());
		}
	}
}
