package net.zalbetia.lwp.fireball.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.List;

import net.zalbetia.lwp.fireball.resources.ButtonActions;
import net.zalbetia.lwp.fireball.resources.ViewIds;

import omg.and.livewallpaper.TestDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

	@Before
	public void setUp() throws Exception {
		TestDevice.reset();
	}

	@Test
	public void opensWithTitleVersionAndAd() {
		final LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

		assertEquals("Fireball Lite", ((TextView) activity.findViewById(ViewIds.appTitle)).getText().toString());
		assertEquals("Fireball Lite v1.0", ((TextView) activity.findViewById(ViewIds.appVersionText)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(ViewIds.buttonFeedbackSubsButtons).getVisibility());
		final List<?> request = (List<?>) ((AdView) activity.findViewById(ViewIds.adView_ref)).getTag();
		assertTrue(request.contains("EMULATOR"));
	}
}
