package omg.and.livewallpaper;

import android.provider.Settings;

import java.lang.reflect.Field;

import net.zalbetia.lwp.fireball.resources.ButtonActions;

import org.robolectric.RuntimeEnvironment;

/**
 * Makes each test start on a new device: the app's globals are set up again from the test's own
 * application, and the device has an ANDROID_ID as a real one does.
 */
public final class TestDevice {

	public static void reset() throws Exception {
		final Field initialized = G.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		initialized.setBoolean(null, false);
		PresetsManager.presets.clear();
		PresetsManager.dirty = false;
		ButtonActions.animator = null;
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "5a1e7e57d3v1c3");
	}
}
