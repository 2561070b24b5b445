package omg.and.ads;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * 
 * Associates a list of AdView to an Activity.
 * As AdView have an Android-specific lifecycle which needs to pause/resume/destroy 
 * the ads, it is important to keep track of all the ad views associated to an Activity.
 */
final class ActivityAds {
	/**
	 * Filled by AdManager.loadAd. The list lives until destroyAds removes its entry.
	 */
	public ArrayList<AdView> adViews = new ArrayList<>();
}
