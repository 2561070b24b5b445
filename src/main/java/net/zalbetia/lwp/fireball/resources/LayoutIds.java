/*
 * Holds the layout resource ids, copied from R.layout, for the app's activities, the ad view
 * include, the ambilwarna colour picker dialog and its preference widget, and the slider
 * preference dialog.
 */
package net.zalbetia.lwp.fireball.resources;

import net.zalbetia.lwp.fireball.R;

public final class LayoutIds {
	public static final int activity_main = R.layout.activity_main;
	public static final int activity_presets = R.layout.activity_presets;
	public static final int activity_filter = R.layout.activity_filter;
	public static final int activity_theme_manager = R.layout.activity_theme_manager;
	public static final int adview_include = R.layout.adview_include;

	public static final int ambilwarna_dialog = R.layout.ambilwarna_dialog;
	public static final int ambilwarna_pref_widget = R.layout.ambilwarna_pref_widget;

	public static final int slider_preference_dialog = R.layout.slider_preference_dialog;
}
