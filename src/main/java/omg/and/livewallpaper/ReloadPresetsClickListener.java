/*
 * Restores the default presets, confirms with a short toast, and rebuilds the presets category so
 * the list shows the restored entries; returning false leaves the click otherwise unhandled.
 */
package omg.and.livewallpaper;

import android.preference.Preference;
import android.widget.Toast;

import net.zalbetia.lwp.fireball.resources.Strings;

final class ReloadPresetsClickListener implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;

	ReloadPresetsClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		PresetsManager.resetDefaultPresets(settings);
		Toast.makeText(settings, settings.getString(Strings.pref_reload_def_presets_msg), Toast.LENGTH_SHORT).show();
		settings.updatePresetsCat();
		return false;
	}

}
