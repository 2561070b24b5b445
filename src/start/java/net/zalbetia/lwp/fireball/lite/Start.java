/*
 * Runs the app in one test method, doing what the host would do, and records each step. A launcher
 * activity is built from a MAIN/LAUNCHER intent, then the settings activity, then the wallpaper
 * service is bound through its service-interface intent and one engine is created by hand. For
 * each screen, shoot drains the main looper, draws the decor view into an ARGB bitmap and writes
 * it as a PNG. printTexts or printPreferences writes what the screen shows to standard output, and
 * the engine step ends by printing the log lines under the wallpaper-jni tag.
 */
package net.zalbetia.lwp.fireball.lite;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceGroup;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import omg.and.livewallpaper.Wallpaper;
import omg.and.livewallpaper.WallpaperSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, doing the host's part: the device gets an ANDROID_ID, the
 * launcher opens LauncherActivity, the wallpaper picker's Settings opens WallpaperSettings, and
 * the system binds the Wallpaper service and creates its engine. Each screen is written as a PNG
 * under target/, and what it shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// The device id is put in place before any component is built, so the app's start already
		// finds one.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

		// setup() takes the activity through create, start and resume, so its window and any
		// dialog it opened exist afterwards.
		final LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		System.out.println("== Launcher screen (target/launcher.png)");
		printTexts(launcher.getWindow().getDecorView());
		shoot(launcher.getWindow().getDecorView(), "launcher");
		// This relies on the launcher's start having shown an alert dialog; the latest one is
		// printed and shot like the activity.
		final View whatsNew = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
		System.out.println("== Its what's new dialog (target/whatsnew.png)");
		printTexts(whatsNew);
		shoot(whatsNew, "whatsnew");

		final WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		System.out.println("== Wallpaper settings (target/settings.png)");
		// The preference tree is walked instead of the views, so rows that are scrolled out of
		// sight are printed too.
		printPreferences(settings.getPreferenceScreen(), "");
		shoot(settings.getWindow().getDecorView(), "settings");

		// create() runs the service's onCreate, which sets up the app's globals. bind() then calls
		// onBind with the same intent the system would use.
		final Wallpaper wallpaper = Robolectric.buildService(Wallpaper.class,
				new Intent(WallpaperService.SERVICE_INTERFACE).setClassName(app, Wallpaper.class.getName()))
				.create().bind().get();
		// The engine's onCreate is called directly with a null SurfaceHolder. It hands the handler
		// to the native side, sends the registered prefs and starts listening for changes.
		wallpaper.onCreateEngine().onCreate(null);
		// Polls at most 50 times, 100 ms apart, so it waits about 5 seconds for the first
		// wallpaper-jni line and then goes on even if none came.
		for (int i = 0; i < 50 && ShadowLog.getLogsForTag("wallpaper-jni").isEmpty(); i++) {
			Thread.sleep(100);
		}
		System.out.println("== Wallpaper engine: the renderer received");
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("wallpaper-jni")) {
			System.out.println(item.msg);
		}
	}

	/**
	 * Prints the non-empty text of each shown TextView, depth first; a view that is not shown
	 * returns at once, so its whole subtree is skipped.
	 */
	private static void printTexts(View view) {
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/**
	 * Each row prints its title, then ': summary' if it has one, then a [disabled] mark. Nested
	 * groups recurse with two more spaces of indent per level.
	 */
	private static void printPreferences(PreferenceGroup group, String indent) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			final Preference pref = group.getPreference(i);
			final CharSequence summary = pref.getSummary();
			// A category is never enabled itself: its children follow shouldDisableDependents.
			final boolean disabled = (pref instanceof PreferenceCategory) ? pref.shouldDisableDependents() : !pref.isEnabled();
			System.out.println(indent + "  " + pref.getTitle() + (summary == null ? "" : ": " + summary)
					+ (disabled ? " [disabled]" : ""));
			if (pref instanceof PreferenceGroup) printPreferences((PreferenceGroup) pref, indent + "  ");
		}
	}

	/**
	 * Idling the main looper first lets pending layout finish, so the view has its size; a zero
	 * width or height makes createBitmap throw.
	 */
	private static void shoot(View view, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target/ must exist there or the stream
		// fails to open; PNG is lossless, so the quality of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
