/*
 * Converts a new colour-count value with settings.gradColorCount.parseValue and passes the result
 * to updateColorPickers; returning true lets the value be stored.
 */
package omg.and.livewallpaper;

import android.preference.Preference;

final class ColorCountChangeListener implements Preference.OnPreferenceChangeListener {

	final WallpaperSettings settings;

	ColorCountChangeListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		settings.updateColorPickers(settings.gradColorCount.parseValue(newValue.toString()));
		return true;
	}

}
