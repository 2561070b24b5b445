/*
 * Checks the launcher activity: its title, version text and ad request, the settings button's
 * blinking, the what's-new dialog, and the intent each button starts. setUp runs TestDevice.reset
 * before each test, so the app's globals, the presets and the shared button animator never carry
 * over from an earlier test. launch builds a resumed activity, and click taps a view and returns
 * the intent that tap started, which most assertions read.
 */
package net.zalbetia.lwp.fireball.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

import net.zalbetia.lwp.fireball.resources.ButtonActions;
import net.zalbetia.lwp.fireball.resources.ViewIds;

import omg.and.livewallpaper.AppUtils;
import omg.and.livewallpaper.G;
import omg.and.livewallpaper.TestDevice;
import omg.and.livewallpaper.Wallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

	@Before
	public void setUp() throws Exception {
		// Without this, G would stay initialized against an earlier test's application, and
		// ButtonActions.animator could still hold an earlier activity's button.
		TestDevice.reset();
	}

	/**
	 * setup() takes the activity through create, start and resume, so the dialogs and animations
	 * it starts are in place when this returns.
	 */
	private static LauncherActivity launch() {
		return Robolectric.buildActivity(LauncherActivity.class).setup().get();
	}

	/**
	 * getNextStartedActivity takes the oldest started intent not yet read, so consecutive calls
	 * return one intent per click; it is null when the tap started nothing.
	 */
	private static Intent click(LauncherActivity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void opensWithTitleVersionAndAd() {
		final LauncherActivity activity = launch();

		assertEquals("Fireball Lite", ((TextView) activity.findViewById(ViewIds.appTitle)).getText().toString());
		assertEquals("Fireball Lite v1.0", ((TextView) activity.findViewById(ViewIds.appVersionText)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(ViewIds.buttonFeedbackSubsButtons).getVisibility());
		// The ad view carries its request as a List in its tag, and that list must hold the
		// EMULATOR entry.
		final List<?> request = (List<?>) ((AdView) activity.findViewById(ViewIds.adView_ref)).getTag();
		assertTrue(request.contains("EMULATOR"));
	}

	@Test
	public void unknownPlaceholdersStayAsWritten() {
		// An unknown placeholder stays as written, while the known one beside it is still
		// replaced.
		assertEquals("{nope} Fireball Lite", AppUtils.resolveTemplate(launch(), "{nope} {appName}"));
	}

	@Test
	public void settingsButtonBlinksUntilPausedWhileAnotherWallpaperIsActive() {
		// Nothing sets our wallpaper here, so after setup the shared animator must target the
		// settings button and repeat without end.
		final ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
		final View settingsButton = controller.get().findViewById(ViewIds.buttonSettings);
		assertEquals(settingsButton, ButtonActions.animator.getTarget());
		assertEquals(ValueAnimator.INFINITE, shadowOf(ButtonActions.animator).getActualRepeatCount());

		// Pausing must clear the shared animator and leave the button on its plain green colour,
		// not on the frame the animation had reached.
		controller.pause();
		assertNull(ButtonActions.animator);
		final int green = controller.get().getColor(R.color.preview_btn_green);
		assertEquals(green, ((ColorDrawable) settingsButton.getBackground()).getColor());
	}

	@Test
	public void settingsButtonDoesNotBlinkWhileOurWallpaperIsActive() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// Setting the wallpaper component needs this permission; with Wallpaper as the active
		// component, the launcher must start no animation.
		shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
		WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, Wallpaper.class));

		launch();
		assertNull(ButtonActions.animator);
	}

	@Test
	public void whatsNewShowsOnceUntilTheVersionTextIsTapped() {
		final LauncherActivity first = launch();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message is styled text. Its first two colour spans must start at the two version
		// headings, the newer one first.
		final Spanned message = (Spanned) shadowOf(dialog).getMessage();
		final ForegroundColorSpan[] spans = message.getSpans(0, message.length(), ForegroundColorSpan.class);
		assertEquals(message.toString().indexOf("Version 1.0"), message.getSpanStart(spans[0]));
		assertEquals(message.toString().indexOf("Version 0.9"), message.getSpanStart(spans[1]));

		// OK stores G.versionCode under the last-shown key. idle() runs the work the click posted
		// before the stored value is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(G.versionCode, G.preferences.getLong("whats_new_screen_last_version_code", 0));
		// A second launch with the current version stored must show no new dialog, so the count of
		// shown dialogs stays the same.
		final int shown = ShadowDialog.getShownDialogs().size();
		launch();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());

		// Tapping the version text on the first activity shows the dialog again, whatever version
		// is stored.
		first.findViewById(ViewIds.appVersionText).performClick();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void settingsButtonOpensTheWallpaperPreview() {
		// The tap opens the system's live wallpaper preview, with Wallpaper passed as a
		// ComponentName extra.
		final Intent intent = click(launch(), ViewIds.buttonSettings);

		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		final ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals("omg.and.livewallpaper.Wallpaper", component.getClassName());
	}

	@Test
	public void linkButtonsOpenTheirUrlsAndShareSendsTheAppText() {
		final LauncherActivity activity = launch();
		// Each link button starts a view intent whose data string is its store page or web
		// address.
		assertEquals("market://details?id=net.zalbetia.lwp.fireball.lite", click(activity, ViewIds.buttonRate).getDataString());
		assertEquals("market://details?id=net.zalbetia.lwp.fireball.pro", click(activity, ViewIds.buttonGoPro).getDataString());
		assertEquals("https://example.com/apps", click(activity, ViewIds.buttonOtherApps).getDataString());
		assertEquals("https://example.com/fireball/twitter", click(activity, ViewIds.buttonTwitter).getDataString());
		assertEquals("https://example.com/fireball/gplus", click(activity, ViewIds.buttonGPlus).getDataString());

		// The share button and the app banner both start a chooser whose inner intent carries the
		// same share text.
		for (int id : new int[] { ViewIds.buttonShare, ViewIds.appBan }) {
			final Intent chooser = click(activity, id);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals("Try Fireball Lite, a live wallpaper: market://details?id=net.zalbetia.lwp.fireball.lite",
					share.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void feedbackShowsSubButtonsThatWriteMails() throws Exception {
		final LauncherActivity activity = launch();
		final View subButtons = activity.findViewById(ViewIds.buttonFeedbackSubsButtons);
		// The first tap on feedback shows the sub buttons. The second tap at the end hides them,
		// so both the visibility and isShown are checked.
		activity.findViewById(ViewIds.buttonFeedback).performClick();
		assertEquals(View.VISIBLE, subButtons.getVisibility());

		// An empty dump reads as a missing one.
		assertTrue(new File(activity.getFilesDir(), "eglCapa.txt").createNewFile());
		// The bug button's chooser wraps a mail intent with the address and a subject. Its body
		// holds the version, the platform section with the API level, and both dump sections, each
		// reporting no dump found.
		final Intent bug = click(activity, ViewIds.buttonBug).getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "feedback@example.com" }, bug.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Fireball Lite Feedback", bug.getStringExtra(Intent.EXTRA_SUBJECT));
		final String report = bug.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(report.contains("~~ The Fireball team ~~"));
		assertTrue(report.contains("Fireball Lite v.1.0\n****** platform\n"));
		assertTrue(report.contains("api: 35\n"));
		assertTrue(report.contains("****** egl\nno egl dump found\n****** opengl\nno gl dump found\n"));

		// The other-contact mail has an empty body and only the app name as its subject.
		final Intent other = click(activity, ViewIds.buttonOtherContact).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("", other.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Fireball Lite", other.getStringExtra(Intent.EXTRA_SUBJECT));

		activity.findViewById(ViewIds.buttonFeedback).performClick();
		assertEquals(View.GONE, subButtons.getVisibility());
		assertFalse(subButtons.isShown());
	}
}
