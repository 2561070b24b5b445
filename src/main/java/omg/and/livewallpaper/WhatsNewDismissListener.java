package omg.and.livewallpaper;

import android.content.DialogInterface;

/**
 * On OK, remembers the version whose news were shown, so they are not shown again on the next
 * start.
 */
final class WhatsNewDismissListener implements DialogInterface.OnClickListener {

	final DialogContent dialog;
	final boolean newVersionCode;

	WhatsNewDismissListener(DialogContent dialog, boolean newVersionCode) {
		this.dialog = dialog;
		this.newVersionCode = newVersionCode;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		if (newVersionCode) {
			G.preferences.edit().putLong("whats_new_screen_last_version_code", G.versionCode).apply();
		}
	}

}
