/*
 * Opens the preset screen for a clicked preset, passing its uid under SELECTED_PRESET_UID and
 * starting the activity for a result with request code 1.
 */
package omg.and.livewallpaper;

import android.content.Intent;
import android.preference.Preference;
import android.util.Log;

import net.zalbetia.lwp.fireball.resources.Strings;

final class PresetClickListener implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;

	PresetClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		try {
			// The cast requires this listener to be attached only to PresetPreference items.
			final PresetPreference presetPref = (PresetPreference) pref;
			final Intent intent = new Intent(settings,
					Class.forName(settings.getString(Strings.activity_preset)));
			intent.putExtra(PresetsActivity.SELECTED_PRESET_UID, presetPref.uid);
			settings.startActivityForResult(intent, 1);
		} catch (ClassNotFoundException e) {
			Log.wtf(G.logTag + " WallpaperSettings.java", "CNFException");
			if (G.isDebug) {
				e.printStackTrace();
			}
		}
		return false;
	}

}
