/*
 * Imports presets from the text in settings.clipboard.source, then refreshes the presets category.
 */
package omg.and.livewallpaper;

import android.preference.Preference;

import java.util.ArrayList;

final class ImportPresetClickListener implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;

	ImportPresetClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		final String source = settings.clipboard.source.getText();
		final ArrayList<Preset> newPresets = PresetsManager.parsePresets(source);
		// Exactly one parsed preset takes the single-add path with its per-preset result toast;
		// zero or several go through addPresets and a count toast.
		if (newPresets.size() == 1) {
			Preset preset = newPresets.get(0);
			final int result = PresetsManager.addPreset(preset);
			settings.toastOnThemeAdd_1(result, preset, true);
		} else {
			final int addedCount = PresetsManager.addPresets(newPresets);
			settings.toastOnThemeAdd_N(addedCount, true);
		}
		settings.updatePresetsCat();
		return false;
	}

}
