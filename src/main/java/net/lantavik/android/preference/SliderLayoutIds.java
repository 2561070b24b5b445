/*
 * Integer layout resource id used as the slider preference's dialog layout.
 */
package net.lantavik.android.preference;

public final class SliderLayoutIds {
	public static final int slider_preference_dialog = 2130968583;
}
