/*
 * Runs when the reset dialog is confirmed: closes the dialog, clears all preferences back to the
 * defaults from Xml.wallpaper_settings, then finishes the settings activity.
 */
package omg.and.livewallpaper;

import android.content.DialogInterface;

import net.zalbetia.lwp.fireball.resources.Xml;

final class ResetConfirmListener implements DialogInterface.OnClickListener {

	final ResetSettingsClickListener owner;

	ResetConfirmListener(ResetSettingsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppUtils.resetPreferences(owner.settings, Xml.wallpaper_settings);
		owner.settings.finish();
	}

}
