/*
 * Passes a preference's new value, as a string, to settings.addPreset.
 */
package omg.and.livewallpaper;

import android.preference.Preference;

final class AddPresetChangeListener implements Preference.OnPreferenceChangeListener {

	final WallpaperSettings settings;

	AddPresetChangeListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		settings.addPreset(newValue.toString());
		// Returning false keeps the preference from storing the new value.
		return false;
	}

}
