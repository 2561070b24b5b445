/*
 * Registers each activity's ad views in a static map keyed by the activity instance, so pause,
 * resume and destroy reach every AdView loaded for it. loadAd must come first, because the other
 * calls do nothing for an activity with no entry. destroyAds removes the entry. initDevice, called
 * before loadAd, makes the hashed device id a test device.
 */
package omg.and.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import net.zalbetia.lwp.fireball.lite.R;

import omg.and.livewallpaper.G;

/**
 *
 * Keeps track of the ad views of each activity and forwards
 * the activity lifecycle to them.
 */
public final class AdManager {

	/**
	 * Raw map from Activity to ActivityAds; each entry keeps its activity referenced until
	 * destroyAds removes it.
	 */
	private static HashMap activityAds = new HashMap();
	private static String hashedDeviceId;
	
	
	public static void loadAd(Activity activity) {
		ActivityAds activityAd = getActivityAds(activity);
		if (activityAd==null) {
			activityAd = new ActivityAds();
			activityAds.put(activity, activityAd);
		}


		AdView adView = (AdView) activity.findViewById(R.id.adView_ref);
		// Appends without a duplicate check, so calling loadAd twice for one activity forwards
		// each lifecycle call to that view twice.
		activityAd.adViews.add(adView);
		
		// define required targets

		AdRequest.Builder adRequest = new AdRequest.Builder();
		if (hashedDeviceId != null) {
			// This line has to be added only during development
			adRequest.addTestDevice(hashedDeviceId);
		}

		// Known test devices
		adRequest.addTestDevice("B35A2B3016CC71068B38F2E04CEF72ED");
		adRequest.addTestDevice("E32F9B26437179D2365E38B05C8BD0FA");

		// The emulator is always registered as a test device, alongside the listed ids.
		adRequest.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		
		adView.loadAd( adRequest.build() );
	}


	public static void initDevice(Activity activity) {
		hashedDeviceId = G.getDeviceId(activity);
	}

	
	public static void pauseAds(Activity activity) {
		ActivityAds activityAds = getActivityAds(activity);
		if (activityAds != null) {
			for( AdView adView : activityAds.adViews ) {
				adView.pause();
			}
		}
	}

	
	public static void destroyAds(Activity activity) {
		ActivityAds activityAds = getActivityAds(activity);
		if (activityAds != null) {
			for( AdView adView : activityAds.adViews ) {
				adView.destroy();
			}

			// The entry is removed only after every view has been destroyed, which ends tracking
			// for this activity.
			AdManager.activityAds.remove(activity);
		}
	}

	
	public static void resumeAds(Activity activity) {
		ActivityAds activityAds = getActivityAds(activity);

		if (activityAds != null) {
			for( AdView adView : activityAds.adViews ) {
				adView.resume();
			}
		}
	}

	
	private static ActivityAds getActivityAds(Activity activity) {
		return (ActivityAds) activityAds.get(activity);
	}
}
