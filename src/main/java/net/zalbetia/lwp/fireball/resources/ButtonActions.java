/*
 * Routes a click on one of the app's front-screen buttons to its action by matching the clicked
 * view's id against the ViewIds constants. Each branch either calls an AppUtils helper or starts
 * the system live wallpaper picker. The helpers open a URL string from Strings, compose a feedback
 * email, share the app or show what's new. Context comes from the clicked view. The activity
 * parameter is read only by the feedback branch, to find the panel it toggles.
 */
package net.zalbetia.lwp.fireball.resources;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import omg.and.livewallpaper.AppUtils;
import omg.and.livewallpaper.G;
import omg.and.livewallpaper.Wallpaper;

public final class ButtonActions {
	public static ObjectAnimator animator = null;

	/**
	 * Branches are tested in order and at most one runs, so an id that matches none of them does
	 * nothing. The activity is dereferenced only for buttonFeedback and is never touched for the
	 * other buttons.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) public static void onClick(View v, Activity activity) {
		int id = v.getId();
		Context context = v.getContext();

		if (id == ViewIds.buttonTwitter) {
			AppUtils.openUrlResource(context, Strings.appTwitter);
		} else if (id == ViewIds.buttonGPlus) {
			AppUtils.openUrlResource(context, Strings.appGPlus);
		} else if (id == ViewIds.buttonRate) {
			AppUtils.openUrlResource(context, Strings.appGPlay);
		} else if (id == ViewIds.buttonOtherApps) {
			AppUtils.openUrlResource(context, Strings.studioGPlay);
		} else if (id == ViewIds.buttonFeedback) {
			// show/hide the feedback sub-buttons
			View v_feedback = activity.findViewById(ViewIds.buttonFeedbackSubsButtons);
			if (v_feedback != null) {
				// Toggles between GONE and VISIBLE: a GONE panel becomes VISIBLE, while a VISIBLE
				// or INVISIBLE one becomes GONE.
				v_feedback.setVisibility((v_feedback.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
			}
		} else if (id == ViewIds.buttonBug) {
			// The body is a fill-in issue template followed by device data from Build and by the
			// EGL and OpenGL dumps read through AppUtils.loadExternalFile, each call given a
			// fallback line that names the missing dump.
			String emailText = "The following predefined fields may help you to write an efficient issue feedback.\n" +
					"If this report is not about an issue, you can discard this template.\n" +
					"Feel free to add any relevant information/explanation so that I can fix the problem.\n\n" +
					"Issue description:\n" +
					"-> what do you observe, what did you expect instead...\n" +
					"-> You can attach a screenshot if this is relevant.\n\n" +
					"Event(s) leading to that issue (how to reproduce):\n" +
					"-> example: When I clicked on that button, is while the phone was in landscape mode, then the bug occurs.\n\n" +
					"Did you face the similar issue on an other device or in other conditions?\n" +
					"-> example: this doesn't happen on my phone(Model X, android version V)...\n\n" +
					"[ ] I'd like an update about this.\n\n" +
					"Thanks you for this feedback!\n" +
					"~~ " + G.appAuthor + " ~~" +
					"\n\n\n\n" +
					"*******************\n" +
					"The following section contains useful data automatically collected.\n" +
					"No personal data will be used.\n" +
					"*******************\n" +
					G.appName + " v." + G.appVersion + "\n" +
					"****** platform\n" +
					"brand: " + Build.BRAND + "\n" +
					"model: " + Build.MODEL + "\n" +
					"name: " + Build.DEVICE + "\n" +
					"api: " + Build.VERSION.SDK_INT + "\n" +
					"version: " + Build.VERSION.RELEASE + "\n" +
					"****** egl\n" + AppUtils.loadExternalFile("eglCapa.txt", "no egl dump found\n") +
					"****** opengl\n" + AppUtils.loadExternalFile("glCapa.txt", "no gl dump found\n") +
					"*******************";
			String emailSubject = G.appName + " Feedback";
			AppUtils.sendFeedbackEmail(context, emailText, emailSubject);
		} else if (id == ViewIds.buttonOtherContact) {
			// Plain contact email with an empty body and the bare app name as subject.
			AppUtils.sendFeedbackEmail(context, "", G.appName);
		} else if (id == ViewIds.appBan) {
			AppUtils.shareApp(context);
		} else if (id == ViewIds.buttonGoPro) {
			AppUtils.openUrlResource(context, Strings.appGPlayPro);
		} else if (id == ViewIds.buttonSettings) {			
			// From API 16 the intent names this app's Wallpaper component, so the system opens its
			// preview directly. Older systems only offer the general live wallpaper list, so a
			// toast first tells the user which entry to pick.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, Wallpaper.class));
				context.startActivity(intent);
			} else {
				Toast.makeText(context, "Select " + G.appName + " in the list", Toast.LENGTH_LONG).show();
				Intent i = new Intent();
				i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				context.startActivity(i);
			}
		} else if (id == ViewIds.buttonShare) {
			AppUtils.shareApp(context);
		} else if (id == ViewIds.appVersionText) {
			// showWhatsNew takes an Activity, so if the view's context is some other Context, such
			// as a wrapper, the click is ignored.
			if (context instanceof Activity) {
				AppUtils.showWhatsNew((Activity) context, true);
			}
		}
	}
}
