/*
 * Integer resource ids for the slider preference layout and its seek bar.
 */
package net.lantavik.android.preference;

public final class SliderIds {
	public static final int slider_preference_layout = 2131623993;
	public static final int slider_preference_seekbar = 2131623994;
}
