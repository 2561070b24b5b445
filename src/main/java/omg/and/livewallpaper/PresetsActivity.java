/*
 * Detail screen for one preset. It is opened with the preset's uid in an Intent extra, shows that
 * preset's name as its title, and closes by returning a result code together with the same uid.
 * Load returns at once. Delete and update need two taps: the first switches the button to a
 * confirm label and icon, the second returns. Share formats the preset through PresetsManager and
 * passes it to AppUtils.shareText. On lite builds, the load button is disabled for pro-only
 * presets and given a suffix for presets that need a restart.
 */
package omg.and.livewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import net.zalbetia.lwp.fireball.resources.DrawableIds;
import net.zalbetia.lwp.fireball.resources.LayoutIds;
import net.zalbetia.lwp.fireball.resources.Strings;
import net.zalbetia.lwp.fireball.resources.ViewIds;

public class PresetsActivity extends Activity {
	
	/**
	 * Appended to G.logTag to form this screen's log tag.
	 */
	private static final String tag = " PresetsActivity";
	
	/**
	 * The same key carries the uid into this activity and back in the result.
	 */
	public static final String SELECTED_PRESET_UID = "selectedUid"; // Intent extra holding the preset uid
	
	// return codes
	public static final int PRESET_DEL = 1;
	public static final int PRESET_LOAD = 2;
	public static final int PRESET_UPDATE = 3;


	// attributes
	private int currentUID = 0;
	/**
	 * Stays null when the intent carries no uid, because only useUID assigns it.
	 */
	private Preset currentPreset;
	/**
	 * Per-instance flags marking a first tap, so the next tap on the same button confirms.
	 */
	private boolean deleteActivated = false;
	private boolean updateActivated = false;

	
	private void activateDelButton(View view) {
		deleteActivated = true;
		Button b = (Button)view;
		b.setText( Strings.preset_act_btn_confirm );
		// The icon goes on the left side of the button, at its intrinsic size.
		b.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_del_red, 0, 0, 0);
	}


	private void activateUpdateButton(View view) {
		updateActivated = true;
		Button b = (Button) view;
		b.setText( Strings.preset_act_btn_confirm );
		b.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_update_orange, 0, 0, 0);
	}

	
	private void endWithResult(int resultCode) {
		Intent resultIntent = new Intent();
		// The result always carries currentUID, which is 0 when no preset was loaded.
		resultIntent.putExtra(SELECTED_PRESET_UID, currentUID);
		setResult(resultCode, resultIntent);
		finish();
	}


	private void interpretIntent() {
		Intent intent = getIntent();
		if (intent == null) finish(); // should never happen
		
		final int previousUID = intent.getIntExtra(SELECTED_PRESET_UID, 0);
		// A uid of 0 means "none", so no preset is looked up and the title stays at its default.
		if (previousUID != 0) useUID(previousUID);
	}


	private void useUID(int fromUid) {
		currentUID = fromUid;
		currentPreset = PresetsManager.getPreset(currentUID);
		if (currentPreset == null) {
			Log.wtf(G.logTag + tag, "currentUID : " + currentUID + ", leads to null preset.");
			// A uid without a preset is logged as an impossible state, and the screen closes.
			finish();
		}
		else {
			setTitle(currentPreset.name);

			//----------------------------------------------------------------------
			// disable load button if needed
			//----------------------------------------------------------------------
			
			if (G.isLite) {
				// The button is looked up here, so onCreate must set the layout before
				// interpretIntent runs.
				Button b = (Button) findViewById(ViewIds.pres_act_apply_btn);
				CharSequence text = b.getText();
				//
				if (currentPreset.proOnly) {
					b.setEnabled(false);
					// Pro-only presets cannot be loaded on lite, and the label says why.
					text = text + " (" + getString(Strings.proSuffix) + ")";
				}
				else
					if (currentPreset.restartRequired) text = text + " (" + getString(Strings.demoSuffix) + ")";
				// Restart-required presets stay loadable but get the demo suffix.
				b.setText(text);
			}
			//----------------------------------------------------------------------
		}
	}


	public void onClick_apply(View view) {
		// Loading needs no confirmation, unlike delete and update.
		endWithResult(PRESET_LOAD);
	}


	public void onClick_del(View view) {
		if (deleteActivated) {
			// Reached only on the second tap; the first tap switches the button into its confirm
			// state.
			endWithResult(PRESET_DEL);
		}
		else activateDelButton(view);
	}


	public void onClick_share(View view) { 
		// Uses the preset loaded by useUID; the formatted text is wrapped in the localized message
		// template.
		final String sharedText = PresetsManager.formatPreset(  currentPreset  );

		String title = getString(Strings.pref_theme_share_chooser_title);  
		String subject = getString(Strings.pref_theme_share_subject);  
		String format = getString(Strings.pref_theme_share_text);      
		// The template's {txt} placeholder receives the formatted preset.
		String msg = format.replace("{txt}", sharedText);

		AppUtils.shareText(this, title, subject, msg);
	}


	public void onClick_update(View view) {
		if (updateActivated) {
			// The second tap confirms and returns PRESET_UPDATE with the uid.
			endWithResult(PRESET_UPDATE);
		}
		else activateUpdateButton(view);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setting the layout first is required, because interpretIntent leads to useUID, which
		// looks up the apply button.
		setContentView(LayoutIds.activity_presets);

		interpretIntent();
	}

}
