package omg.and.livewallpaper;

import android.content.DialogInterface;

/**
 * Crashes the app with the fatal error's message once its alert is dismissed.
 */
final class CrashOnDismissListener implements DialogInterface.OnDismissListener {

	final String severeMessage;

	CrashOnDismissListener(String severeMessage) {
		this.severeMessage = severeMessage;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		throw new RuntimeException(severeMessage);
	}

}
