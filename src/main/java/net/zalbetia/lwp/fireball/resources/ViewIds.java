/*
 * Collects view ids from the generated R class under matching names so that other code can find
 * views through one class. Ids here must match android:id values declared in the app's layouts, or
 * the R fields would not exist and this class would not compile. ButtonActions.onClick compares
 * the clicked view's id with the top group.
 */
package net.zalbetia.lwp.fireball.resources;

import net.zalbetia.lwp.fireball.R;

public final class ViewIds {
	/**
	 * appVersionText, appBan and the button* ids are the values ButtonActions.onClick matches.
	 * buttonFeedbackSubsButtons is not matched there but looked up with findViewById and shown or
	 * hidden.
	 */
	public static final int appVersionText = R.id.appVersionText;
	public static final int appTitle = R.id.appTitle;
	public static final int appBan = R.id.appBan;
	public static final int buttonSettings = R.id.buttonSettings;
	public static final int buttonGoPro = R.id.buttonGoPro;
	public static final int buttonRate = R.id.buttonRate;
	public static final int buttonBug = R.id.buttonBug;
	public static final int buttonFeedback = R.id.buttonFeedback;
	public static final int buttonFeedbackSubsButtons = R.id.buttonFeedbackSubsButtons;
	public static final int buttonOtherContact = R.id.buttonOtherContact;
	public static final int buttonGPlus = R.id.buttonGPlus;
	public static final int buttonTwitter = R.id.buttonTwitter;
	public static final int pres_act_apply_btn = R.id.pres_act_apply_btn;
	public static final int buttonOtherApps = R.id.buttonOtherApps;
	public static final int buttonShare = R.id.buttonShare;

	// custom dialog
	public static final int ambilwarna_dialogView = R.id.ambilwarna_dialogView;
	public static final int ambilwarna_viewContainer = R.id.ambilwarna_viewContainer;
	public static final int ambilwarna_viewSatBri = R.id.ambilwarna_viewSatBri;
	public static final int ambilwarna_viewHue = R.id.ambilwarna_viewHue;
	public static final int ambilwarna_alphaCheckered = R.id.ambilwarna_alphaCheckered;
	public static final int ambilwarna_overlay = R.id.ambilwarna_overlay;
	public static final int ambilwarna_cursor = R.id.ambilwarna_cursor;
	public static final int ambilwarna_alphaCursor = R.id.ambilwarna_alphaCursor;
	public static final int ambilwarna_target = R.id.ambilwarna_target;
	public static final int ambilwarna_state = R.id.ambilwarna_state;
	public static final int ambilwarna_oldColor = R.id.ambilwarna_oldColor;
	public static final int ambilwarna_newColor = R.id.ambilwarna_newColor;

	public static final int ambilwarna_pref_widget_round_spot = R.id.ambilwarna_pref_widget_round_spot;

	public static final int filter_act_text1 = R.id.filter_act_text1;

	/**
	 * ImageView01 and TextView01 keep the generic ids given in the layouts, so which layout holds
	 * them is not visible here.
	 */
	public static final int ImageView01 = R.id.ImageView01;
	public static final int TextView01 = R.id.TextView01;

	public static final int adView_ref = R.id.adView_ref;

	public static final int scrollView1 = R.id.scrollView1;
	public static final int tableRow1 = R.id.tableRow1;

	// for slider preference widget
	public static final int slider_preference_layout = R.id.slider_preference_layout;
	public static final int slider_preference_seekbar = R.id.slider_preference_seekbar;
}
