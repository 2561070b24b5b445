/*
 * Asks for confirmation before resetting settings by showing a dialog with only a positive button.
 * The reset itself happens in ResetConfirmListener, which reaches the settings activity through
 * this listener's settings field.
 */
package omg.and.livewallpaper;

import android.app.AlertDialog;
import android.preference.Preference;

import net.zalbetia.lwp.fireball.resources.Strings;

final class ResetSettingsClickListener implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;

	ResetSettingsClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		final AlertDialog.Builder b = new AlertDialog.Builder(settings);
		b.setMessage(Strings.pref_reset_settings_dial_msg);
		b.setTitle(Strings.pref_reset_settings_title);
		b.setPositiveButton(Strings.pref_reset_settings_dial_confirm, new ResetConfirmListener(this));
		b.show();
		return false;
	}

}
