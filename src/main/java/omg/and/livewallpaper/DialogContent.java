/*
 * Bundles the activity, title and message that AppUtils.showWhatsNew hands to its dialog builder
 * and dismiss listener.
 */
package omg.and.livewallpaper;

import android.app.Activity;

public final class DialogContent {

	Activity activity;
	CharSequence title;
	CharSequence message;

	public DialogContent(Activity activity, CharSequence title, CharSequence message) {
		this.activity = activity;
		this.title = title;
		this.message = message;
	}

}
