/*
 * Pairs int arrays with index constants giving positions within them, for example SliderPreference
 * holding the platform summary attribute.
 */
package net.zalbetia.lwp.fireball.resources;

public final class Styleable {
	// attribute indexes
	public static final int SliderPreference_android_summary = 0;
	public static final int AmbilWarnaPreference_supportsAlpha = 0;
	public static final int EditTextPreferenceMinMaxInt_summaryBase = 1;
	/**
	 * EditTextPreferenceMinMaxInt_min is 3, so it selects the fourth entry, 2130771972, of
	 * EditTextPreferenceMinMaxInt.
	 */
	public static final int EditTextPreferenceMinMaxInt_min = 3;
	public static final int EditTextPreferenceMinMaxInt_max = 4;
	public static final int EditTextPreferenceMinMaxInt_dialogMessageBase = 0;
	public static final int EditTextPreferenceMinMaxInt_clampMessageBase = 2;

	// arrays
	public static final int[] AmbilWarnaPreference = new int[]{2130771968};
	public static final int[] EditTextPreferenceMinMaxInt = new int[]{2130771969, 2130771970, 2130771971, 2130771972, 2130771973};
	/**
	 * SliderPreference_android_summary is 0 because android.R.attr.summary is this array's only
	 * entry.
	 */
	public static final int[] SliderPreference = new int[]{android.R.attr.summary};
}
