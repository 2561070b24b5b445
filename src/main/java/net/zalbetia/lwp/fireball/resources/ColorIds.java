/*
 * Gives each button role a colour resource id taken from the generated R class, so other code can
 * name these colours through this one class.
 */
package net.zalbetia.lwp.fireball.resources;

import net.zalbetia.lwp.fireball.R;

public final class ColorIds {
	public static final int previewButtonColor = R.color.preview_btn_green;
	public static final int feedbackButtonColor = R.color.feedback_btn_orange;
	public static final int goproButtonColor = R.color.gopro_btn_gold;
	public static final int rateButtonColor = R.color.rate_btn_red;
	public static final int shareButtonColor = R.color.share_btn_blue;
	public static final int twitterButtonColor = R.color.twitter_btn_white;
}
