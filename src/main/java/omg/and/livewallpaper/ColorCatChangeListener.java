/*
 * Forwards a changed colour-category value, as a string, to settings.updateColorCats; returning
 * true lets the preference store it.
 */
package omg.and.livewallpaper;

import android.preference.Preference;

final class ColorCatChangeListener implements Preference.OnPreferenceChangeListener {

	final WallpaperSettings settings;

	ColorCatChangeListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		settings.updateColorCats(newValue.toString());
		return true;
	}

}
