package omg.and.livewallpaper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Map;

import net.zalbetia.lwp.fireball.resources.Strings;
import net.zalbetia.lwp.fireball.resources.Xml;

/**
 * The wallpaper's settings, with the presets: save, import, the list and the default presets.
 */
public class WallpaperSettings extends PreferenceActivity {

	/**
	 * The system clipboard, whose text the preset import reads.
	 */
	final class Clipboard {
		final ClipboardText source = new ClipboardText();
	}

	final class ClipboardText {
		/**
		 * Returns "" when the clipboard holds nothing.
		 */
		String getText() {
			final ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
			if (clip == null || clip.getItemCount() == 0) return "";
			return clip.getItemAt(0).coerceToText(WallpaperSettings.this).toString();
		}
	}

	final Clipboard clipboard = new Clipboard();
	EditTextPreferenceMinMaxInt gradColorCount;


	/**
	 * Captures the current settings as a preset of that name and adds it to the list.
	 */
	void addPreset(String name) {
		final Preset preset = PresetsManager.capturePreset(this);
		preset.setName(name);
		toastOnThemeAdd_1(PresetsManager.addPreset(preset), preset, false);
		updatePresetsCat();
	}

	/**
	 * result is the id that PresetsManager.addPreset gave, or -2 when the same preset exists.
	 */
	void toastOnThemeAdd_1(int result, Preset preset, boolean fromClipboard) {
		final String message;
		if (result > 0) {
			message = getString(Strings.pref_theme_toast_added_1).replace("{name}", preset.name);
		} else if (result == -2) {
			message = getString(Strings.pref_theme_toast_existing);
		} else {
			message = failureMessage(fromClipboard);
		}
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	void toastOnThemeAdd_N(int count, boolean fromClipboard) {
		final String message = (count > 0)
				? getString(Strings.pref_theme_toast_added_N).replace("{count}", count + "")
				: failureMessage(fromClipboard);
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	private String failureMessage(boolean fromClipboard) {
		return getString(fromClipboard ? Strings.pref_theme_toast_unusable_clipboard : Strings.pref_theme_toast_issue);
	}

	/**
	 * Writes the presets when they changed, then shows one row per preset, titled by its name. A
	 * click opens the preset's screen.
	 */
	void updatePresetsCat() {
		PresetsManager.savePresets(this);
		final PreferenceCategory cat = (PreferenceCategory) findPreference(getString(Strings.pref_theme_listcat_key));
		final PresetClickListener listener = new PresetClickListener(this);
		cat.removeAll();
		for (Iterator iter = PresetsManager.presets.entrySet().iterator(); iter.hasNext();) {
			final Map.Entry e = (Map.Entry) iter.next();
			final PresetPreference p = new PresetPreference(this, this, (Integer) e.getKey());
			p.setTitle(((Preset) e.getValue()).name);
			p.setOnPreferenceClickListener(listener);
			cat.addPreference(p);
		}
	}

	/**
	 * mode is the colour mode's value: "0" battery, "1" gradient, "2" cycles. Only that mode's
	 * category is enabled.
	 */
	void updateColorCats(String mode) {
		findPreference(getString(Strings.pref_colormode_batteryCat_key)).setEnabled(mode.equals("0"));
		findPreference(getString(Strings.pref_colormode_gradientCat_key)).setEnabled(mode.equals("1"));
		findPreference(getString(Strings.pref_colormode_cycleCat_key)).setEnabled(mode.equals("2"));
	}

	/**
	 * Enables the first count user colours.
	 */
	void updateColorPickers(int count) {
		for (int i = 1; i <= 10; i++) {
			findPreference("userColor" + i + ":prefkey:i").setEnabled(i <= count);
		}
	}

	/**
	 * Shows the settings from their stored values and joins each listener to its preference.
	 */
	private void showPreferences() {
		setPreferenceScreen(null);
		addPreferencesFromResource(Xml.wallpaper_settings);

		findPreference(getString(Strings.pref_home_btn_key)).setOnPreferenceClickListener(new ActivityLauncherListener(this));
		findPreference(getString(Strings.pref_theme_save_key)).setOnPreferenceChangeListener(new AddPresetChangeListener(this));
		findPreference(getString(Strings.pref_theme_import_key)).setOnPreferenceClickListener(new ImportPresetClickListener(this));
		findPreference(getString(Strings.pref_reload_def_presets_key)).setOnPreferenceClickListener(new ReloadPresetsClickListener(this));
		findPreference(getString(Strings.pref_reset_settings_key)).setOnPreferenceClickListener(new ResetSettingsClickListener(this));

		final ListPreference colorMode = (ListPreference) findPreference(getString(Strings.pref_colormode_list_key));
		colorMode.setOnPreferenceChangeListener(new ColorCatChangeListener(this));
		gradColorCount = (EditTextPreferenceMinMaxInt) findPreference(getString(Strings.pref_colormode_gradient_nbUsedUDColors_key));
		gradColorCount.setOnPreferenceChangeListener(new ColorCountChangeListener(this));
		updateColorCats(colorMode.getValue());
		updateColorPickers(gradColorCount.getValue());

		if (G.isLite) {
			// Pro settings are shown, but a lite user can't set them.
			final String suffix = " (" + getString(Strings.proSuffix) + ")";
			for (Iterator iter = PrefKey.byKey.values().iterator(); iter.hasNext();) {
				final PrefKey prefKey = (PrefKey) iter.next();
				final Preference p = findPreference(prefKey.key);
				if (prefKey.isProOnly() && p != null) {
					p.setEnabled(false);
					p.setTitle(p.getTitle() + suffix);
				}
			}
		}
	}


	//-----------------------------------------------------------------------------------
	// Management of the Activity Lifecycle
	//-----------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The wallpaper picker can open the settings before the launcher ever ran.
		G.init(this);

		PresetsManager.loadPresets(this);
		PresetsManager.loadDefaultPresets(this);
		showPreferences();
		updatePresetsCat();
	}

	/**
	 * Takes PresetsActivity's choice for the preset it was opened with.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || data == null) return;

		final int uid = data.getIntExtra(PresetsActivity.SELECTED_PRESET_UID, 0);
		if (resultCode == PresetsActivity.PRESET_DEL) {
			PresetsManager.removePreset(uid);
		} else if (resultCode == PresetsActivity.PRESET_LOAD) {
			// The screen is built again, so it shows the applied values.
			if (PresetsManager.applyPreset(uid, G.preferences)) showPreferences();
		} else if (resultCode == PresetsActivity.PRESET_UPDATE) {
			PresetsManager.replacePreset(uid, this);
		}
		updatePresetsCat();
	}
}
