/*
 * Launcher screen: it initializes the global state, shows the main layout, loads an ad, and makes
 * the settings button pulse while no live wallpaper, or another app's, is active. onResume starts
 * an endlessly reversing background-color animation and publishes it in the shared
 * ButtonActions.animator field. onPause ends it, restores the default color and clears the field,
 * so these two callbacks work as a pair. Ad lifecycle events are forwarded to AdManager from
 * onCreate, onPause, onResume and onDestroy.
 */
package net.zalbetia.lwp.fireball.lite;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.zalbetia.lwp.fireball.resources.ButtonActions;
import net.zalbetia.lwp.fireball.resources.ColorIds;
import net.zalbetia.lwp.fireball.resources.LayoutIds;
import net.zalbetia.lwp.fireball.resources.ViewIds;

import omg.and.ads.AdManager;
import omg.and.livewallpaper.AppUtils;
import omg.and.livewallpaper.G;

public class LauncherActivity extends Activity {


	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		//
		// Get the version text
		// 
		TextView version = (TextView) findViewById(ViewIds.appVersionText);
			
		// resolve template parameters
		String str = version.getText().toString();
		// The text from the layout acts as a template; AppUtils.resolveTemplate fills its
		// parameters, and the result replaces the shown text.
		str = AppUtils.resolveTemplate(this, str);
		version.setText(str);
			
		// Non-release builds, including a run where the native library failed to load, get a
		// yellow title as a visible marker.
		if (!G.isRelease ) {
			((TextView) findViewById(ViewIds.appTitle)).setTextColor(Color.YELLOW);
		}
	}
		
		
	public void onClick(View view) {
		// Every click routed to this method is delegated to ButtonActions along with this
		// activity.
		ButtonActions.onClick(view, this);
	}
	
	
	//-----------------------------------------------------------------------------------
	// Management of the Activity Lifecycle
	//-----------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before anything reads G's fields. Its body executes only once per process, so a
		// recreated activity skips the work.
		G.init(this);

		AppUtils.showWhatsNew(this, false);
		
		setContentView(LayoutIds.activity_main);
		
		//-------------------------------------------------------
		// Hide the feedback/subscription buttons if present.
		//-------------------------------------------------------
		View bfsb = findViewById(ViewIds.buttonFeedbackSubsButtons);
		// The null check lets layouts without this view work unchanged.
		if (bfsb != null) {
			bfsb.setVisibility(View.GONE);
		}
		
		// Compute and cache the hashed device id.
		G.getDeviceId(this);
		// In debug builds, AdManager caches the hashed id before loadAd, so this device is then
		// added as an ad test device.
		if (G.isDebug) {
			AdManager.initDevice(this);
		}
		
		// Must follow setContentView, because loadAd looks up the ad view inside this activity's
		// layout.
		AdManager.loadAd(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		AdManager.destroyAds(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Only an animator left by onResume is handled. The field is shared, so it is read once
		// into a local.
		if (ButtonActions.animator != null) {
			ObjectAnimator animator = ButtonActions.animator;

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				if (animator != null) {
					// force last frame (to insure normal color is set)
					animator.end(); // requires API 11

					// set to default color
					View v = findViewById(ViewIds.buttonSettings);
					int defaultColor;
					try {
						// After end(), the background is set explicitly to the default color. If
						// that color resource is missing, the button keeps whatever color it has.
						defaultColor = getResources().getColor(ColorIds.previewButtonColor);
						if (v != null) {
							v.setBackgroundColor(defaultColor);
						}
					}
					catch (Resources.NotFoundException e) {
						// leave the button color unchanged
					}
				}
			}

			// Cleared on every API level, so a later pause skips this block unless onResume has
			// started a new animation.
			ButtonActions.animator = null;
		}
		
		AdManager.pauseAds(this);
	}

	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Blink the settings button unless our wallpaper service is the active one
		WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this).getWallpaperInfo();	
		// Pulses when no live wallpaper is set or the active one belongs to another package; a
		// matching package name means this app's wallpaper is already in use.
		if (wallpaperInfo == null || !wallpaperInfo.getPackageName().equals(getPackageName())) {
			// set to default color
			ObjectAnimator animator = null;
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				View settingsButton = findViewById(ViewIds.buttonSettings);
				int defaultColor = getResources().getColor(ColorIds.previewButtonColor);
				float[] hsv = new float[3];
				Color.colorToHSV(defaultColor, hsv);
				// Doubles the HSV value component, so 0.4 becomes 0.8, producing a brighter shade
				// of the same hue.
				hsv[2] *= 2.0f;
				int brightColor = Color.HSVToColor (hsv);
				// Animates the view's backgroundColor from the bright shade to the default,
				// interpolating ARGB channels. REVERSE with INFINITE repeats makes it swing back
				// and forth, 800 ms per leg.
				animator = ObjectAnimator.ofObject(settingsButton, "backgroundColor", new ArgbEvaluator(), brightColor, defaultColor);
				animator.setDuration(800);
				animator.setRepeatMode(ValueAnimator.REVERSE);
				animator.setRepeatCount(ValueAnimator.INFINITE);
				animator.start(); // requires API 11
			}
			// On APIs below Honeycomb this stores null, so onPause finds nothing to end.
			ButtonActions.animator = animator;
		}
		
		AdManager.resumeAds(this);
	}
}
