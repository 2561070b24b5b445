/*
 * Drives the settings activity the way a user would: opening preference dialogs, pressing their
 * buttons, tapping preset rows and passing the preset screen's result back. The settings field
 * holds the activity that open() built, and every helper reads it, so each test must call open()
 * first; calling it again replaces the field. A TestDevice.reset inside a test clears the globals
 * and the in-memory presets but leaves presets.db and the stored preferences in place. The next
 * open() therefore reads back what the first one wrote.
 */
package omg.and.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.lantavik.android.preference.SliderIds;
import net.zalbetia.lwp.fireball.lite.LauncherActivity;
import net.zalbetia.lwp.fireball.resources.Strings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

	private WallpaperSettings settings;

	@Before
	public void setUp() throws Exception {
		TestDevice.reset();
	}

	private WallpaperSettings open() {
		// setup() runs onCreate, which loads the stored and default presets and builds the screen,
		// and then resumes the activity.
		settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		return settings;
	}

	private Preference find(int keyId) {
		return settings.findPreference(settings.getString(keyId));
	}

	/** A category's children follow its enabled state, though a category itself is never enabled. */
	private boolean enabled(int categoryKeyId) {
		return !find(categoryKeyId).shouldDisableDependents();
	}

	private Preference click(Preference pref) {
		// performClick needs the screen that holds the preference. idle() then runs what the click
		// posted, such as showing its dialog.
		pref.performClick(settings.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
		return pref;
	}

	private static void press(Dialog dialog, int which) {
		((AlertDialog) dialog).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * findViewsWithText matches text case-insensitively as a substring, so "Apply" also finds
	 * "Apply (Pro)". The first match must be a Button, and no match at all throws
	 * IndexOutOfBoundsException.
	 */
	private static Button button(Activity activity, String text) {
		final ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return (Button) found.get(0);
	}

	/** The rows of the presets list, by preset name. */
	private Map<String, PresetPreference> rows() {
		// Two rows with the same title collapse into one entry, and the later row wins.
		final PreferenceGroup list = (PreferenceGroup) find(Strings.pref_theme_listcat_key);
		final HashMap<String, PresetPreference> rows = new HashMap<>();
		for (int i = 0; i < list.getPreferenceCount(); i++) {
			rows.put(list.getPreference(i).getTitle().toString(), (PresetPreference) list.getPreference(i));
		}
		return rows;
	}

	private String presetsFile() throws Exception {
		// Reads presets.db whole and decodes it with the platform's default charset.
		return new String(Files.readAllBytes(new File(settings.getFilesDir(), "presets.db").toPath()));
	}

	/** Opens the preset screen from its row, as a tap on the row does. */
	private PresetsActivity openPreset(String name) {
		click(rows().get(name));
		// The row starts the preset screen for a result with request code 1, the only code
		// onActivityResult acts on, and passes the row's uid as selectedUid.
		final ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(rows().get(name).uid, started.intent.getIntExtra("selectedUid", 0));
		// The preset screen is built from the exact intent the row started.
		return Robolectric.buildActivity(PresetsActivity.class, started.intent).setup().get();
	}

	/** Hands the preset screen's result back to the settings. */
	private void finish(PresetsActivity presets) {
		// The preset screen must already have called finish. Its result code and data then go to
		// the settings' onActivityResult, which acts on the uid in the data.
		assertTrue(presets.isFinishing());
		shadowOf(settings).receiveResult(new Intent(settings, PresetsActivity.class),
				shadowOf(presets).getResultCode(), shadowOf(presets).getResultIntent());
	}

	@Test
	public void opensAtDefaultsWithProSettingsLocked() {
		open();
		// Each stored value is compared with its default as text: booleans become 1 or 0, and
		// anything else is joined to "", so a missing value reads as "null".
		final Map<String, ?> stored = G.preferences.getAll();
		for (Iterator iter = PrefKey.byKey.values().iterator(); iter.hasNext();) {
			final PrefKey pk = (PrefKey) iter.next();
			final Object value = stored.get(pk.key);
			assertEquals(pk.key, pk.defaultValue, (value instanceof Boolean) ? ((Boolean) value ? "1" : "0") : "" + value);
			final Preference pref = settings.findPreference(pk.key);
			// In lite, a key is disabled and has the Pro suffix in its title exactly when it is
			// pro-only.
			assertEquals(pk.key, !pk.proOnly, pref.isEnabled());
			assertEquals(pk.key, pk.proOnly, pref.getTitle().toString().endsWith(" (Pro)"));
		}
		// Colour mode starts at its default of 0, so only the battery category is enabled.
		assertTrue(enabled(Strings.pref_colormode_batteryCat_key));
		assertFalse(enabled(Strings.pref_colormode_gradientCat_key));
		assertFalse(enabled(Strings.pref_colormode_cycleCat_key));
	}

	@Test
	public void colourCategoriesAndPickersFollowTheColourSettings() {
		// This is stored before open(), so the screen starts in mode 2 with only the cycles
		// category enabled.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("colormode:prefkey:i", "2").commit();
		open();
		assertFalse(enabled(Strings.pref_colormode_batteryCat_key));
		assertTrue(enabled(Strings.pref_colormode_cycleCat_key));

		final Preference colorMode = find(Strings.pref_colormode_list_key);
		// Calls the list's change listener as choosing mode 1 would, which moves the enabled
		// category from cycles to gradient.
		colorMode.getOnPreferenceChangeListener().onPreferenceChange(colorMode, "1");
		assertTrue(enabled(Strings.pref_colormode_gradientCat_key));
		assertFalse(enabled(Strings.pref_colormode_cycleCat_key));

		// With a count of 3, userColor1 to userColor3 are enabled and userColor4 to userColor10
		// are disabled.
		settings.gradColorCount.getOnPreferenceChangeListener().onPreferenceChange(settings.gradColorCount, "3");
		for (int i = 1; i <= 10; i++) {
			assertEquals(i <= 3, settings.findPreference("userColor" + i + ":prefkey:i").isEnabled());
		}
	}

	@Test
	public void sliderStoresItsSeekBarFractionOnOkOnly() {
		open();
		// The click opens the slider's dialog. A progress of 2500 is stored as 0.25, so progress
		// is read as a fraction of 10000.
		final DialogPreference speed = (DialogPreference) click(settings.findPreference("speed:prefkey:f"));
		((SeekBar) speed.getDialog().findViewById(SliderIds.slider_preference_seekbar)).setProgress(2500);
		press(speed.getDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(0.25f, G.preferences.getFloat("speed:prefkey:f", 0), 0);

		click(speed);
		((SeekBar) speed.getDialog().findViewById(SliderIds.slider_preference_seekbar)).setProgress(9000);
		// Cancel after moving to 9000 must keep 0.25: the seek listener only updates the slider's
		// progress, and only OK stores it.
		press(speed.getDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0.25f, G.preferences.getFloat("speed:prefkey:f", 0), 0);
	}

	@Test
	public void integerFieldClampsToItsRangeAndKeepsItsValueOnText() {
		open();
		final EditTextPreference count = (EditTextPreference) click(settings.findPreference("ballcount:prefkey:i"));
		// 99 is above the 1 to 30 range, so 30 is stored, a toast says so and the summary shows
		// 30.
		count.getEditText().setText("99");
		press(count.getDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("30", G.preferences.getString("ballcount:prefkey:i", null));
		assertEquals("Out of range: 30 is used.", ShadowToast.getTextOfLatestToast());
		assertEquals("30 fireballs (1 to 30)", count.getSummary());

		click(count);
		// Text that is not a number leaves the stored 30 unchanged.
		count.getEditText().setText("lots");
		press(count.getDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("30", G.preferences.getString("ballcount:prefkey:i", null));
	}

	@Test
	public void savePresetAddsARowOnceForTheSameSettings() throws Exception {
		open();
		// A folder in its place makes presets.db fail to open until it is gone.
		final File db = new File(settings.getFilesDir(), "presets.db");
		assertTrue(db.delete() && db.mkdir());
		// The save must still add the row and show its toast while presets.db can't be written.
		// Deleting the folder afterwards lets the next write reach the file.
		final EditTextPreference save = (EditTextPreference) click(find(Strings.pref_theme_save_key));
		save.getEditText().setText("Mine");
		press(save.getDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Preset \"Mine\" added", ShadowToast.getTextOfLatestToast());
		assertTrue(rows().containsKey("Mine"));
		assertTrue(db.delete());

		final int count = rows().size();
		// The same name with unchanged settings gives the existing-preset toast and no new row.
		// This call's updatePresetsCat still writes presets.db, which now holds Mine.
		settings.addPreset("Mine");
		assertEquals("This preset already exists", ShadowToast.getTextOfLatestToast());
		assertEquals(count, rows().size());
		assertTrue(presetsFile().contains("|Mine|"));

		G.preferences.edit().putFloat("speed:prefkey:f", 0.9f).commit();
		// A changed value makes a different preset under a name already taken, so it is added as
		// Mine (1).
		settings.addPreset("Mine");
		assertEquals("Preset \"Mine (1)\" added", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedPresetsComeBackWithTheirIdsOnTheNextStart() throws Exception {
		open();
		// Long enough for its three-byte characters to cross the file's 1024-byte read chunks.
		final String name = "\u20ac".repeat(700);
		// The uid read from the row must survive the reset and a new open that reads presets.db
		// back.
		settings.addPreset(name);
		final int uid = rows().get(name).uid;

		TestDevice.reset();
		open();
		assertEquals(uid, rows().get(name).uid);
	}

	@Test
	public void theOldBlockShadingSettingIsCarriedOver() {
		// An old string value under the lowercase key is carried over to blockShading as 2 when
		// the settings open, and the old key is removed.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("blockshading:prefkey:s", "disc").commit();
		open();
		assertEquals("2", G.preferences.getString("blockShading:prefkey:i", null));
		assertFalse(G.preferences.contains("blockshading:prefkey:s"));
	}

	@Test
	public void importAddsThePresetsOfTheClipboard() throws Exception {
		open();
		final ClipboardManager clipboard = settings.getSystemService(ClipboardManager.class);
		final String[] names = { "Fast", "Slow", "Dim" };
		final String[] presets = new String[3];
		for (int i = 0; i < 3; i++) {
			final HashMap<String, String> values = new HashMap<>();
			// The three presets differ only in speed, so none of them matches another;
			// formatPreset gives the text form that import reads.
			values.put("speed:prefkey:f", "0.9" + i);
			final Preset preset = new Preset(values);
			preset.setName(names[i]);
			presets[i] = PresetsManager.formatPreset(preset);
		}
		final Preference importPref = find(Strings.pref_theme_import_key);

		// Text around a preset is ignored, so a single preset gives the one-preset toast with its
		// name.
		clipboard.setPrimaryClip(ClipData.newPlainText("", "Try this: " + presets[0]));
		click(importPref);
		assertEquals("Preset \"Fast\" added", ShadowToast.getTextOfLatestToast());

		// Two presets on separate lines give the count toast, and every imported preset reaches
		// presets.db.
		clipboard.setPrimaryClip(ClipData.newPlainText("", presets[1] + "\n" + presets[2]));
		click(importPref);
		assertEquals("2 presets added", ShadowToast.getTextOfLatestToast());
		assertTrue(rows().keySet().containsAll(java.util.Arrays.asList(names)));
		for (int i = 0; i < 3; i++) {
			assertTrue(presetsFile().contains("|" + names[i] + "|"));
		}

		final int count = rows().size();
		// Bracketed text that holds no preset adds no row and gives the clipboard message.
		clipboard.setPrimaryClip(ClipData.newPlainText("", "[not a preset]"));
		click(importPref);
		assertEquals("The clipboard holds no new preset", ShadowToast.getTextOfLatestToast());
		assertEquals(count, rows().size());
	}

	@Test
	public void presetApplyLoadsItsValuesIntoTheSettings() {
		open();
		// Calm is one of the default presets loaded when the settings open.
		final PresetsActivity presets = openPreset("Calm");
		assertEquals("Calm", presets.getTitle().toString());

		// Apply sets PRESET_LOAD. Once finish hands the result back, the values are applied and
		// the screen is rebuilt, so the ball count's summary shows 5.
		button(presets, "Apply").performClick();
		assertEquals(PresetsActivity.PRESET_LOAD, shadowOf(presets).getResultCode());
		finish(presets);
		assertEquals(0.2f, G.preferences.getFloat("speed:prefkey:f", 0), 0);
		assertEquals("5 fireballs (1 to 30)", settings.findPreference("ballcount:prefkey:i").getSummary());
	}

	@Test
	public void presetDeleteAndUpdateTakeTwoTapsAndShareSendsIt() throws Exception {
		open();
		PresetsActivity presets = openPreset("Calm");
		// Delete, and later Update, each need a second tap on Confirm; after the first tap the
		// screen stays open.
		button(presets, "Delete").performClick();
		assertFalse(presets.isFinishing());
		button(presets, "Confirm").performClick();
		assertEquals(PresetsActivity.PRESET_DEL, shadowOf(presets).getResultCode());
		finish(presets);
		assertFalse(rows().containsKey("Calm"));
		assertFalse(presetsFile().contains("|Calm|"));

		// The ball count is changed before Update, so the refreshed preset must hold 7 and keep
		// its title Storm.
		G.preferences.edit().putString("ballcount:prefkey:i", "7").commit();
		final int storm = rows().get("Storm").uid;
		presets = openPreset("Storm");
		button(presets, "Update").performClick();
		assertFalse(presets.isFinishing());
		button(presets, "Confirm").performClick();
		finish(presets);
		assertEquals("7", PresetsManager.getPreset(storm).collectIncludedValues().get("ballcount:prefkey:i"));
		assertEquals("Storm", rows().get("Storm").getTitle());

		presets = openPreset("Mirror");
		button(presets, "Share").performClick();
		final Intent chooser = shadowOf(presets).getNextStartedActivity();
		final String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The shared text ends with the preset's name and its encoded values in brackets, which is
		// the same form import reads.
		assertTrue(text.endsWith(": [Mirror|Mj0wOzc9MC44OzM3]"));
	}

	@Test
	public void proOnlyPresetCannotBeAppliedInLite() {
		open();
		final PresetsActivity presets = openPreset("Rainbow");
		final Button apply = button(presets, "Apply");
		// In lite, a pro-only preset's Apply button is disabled and its label carries the Pro
		// suffix.
		assertFalse(apply.isEnabled());
		assertEquals("Apply (Pro)", apply.getText().toString());

		// Not even when its result comes back.
		final Intent load = new Intent().putExtra(PresetsActivity.SELECTED_PRESET_UID, rows().get("Rainbow").uid);
		// Even when PRESET_LOAD is delivered directly, colour mode must stay at 0.
		shadowOf(settings).receiveResult(new Intent(settings, PresetsActivity.class), PresetsActivity.PRESET_LOAD, load);
		assertEquals("0", G.preferences.getString("colormode:prefkey:i", null));
	}

	@Test
	public void defaultPresetsLoadOncePerVersionAndReloadBringsThemBack() {
		open();
		// Calm is removed and the settings are opened again; the default presets load once per
		// version, so Calm must not come back.
		PresetsManager.removePreset(rows().get("Calm").uid);
		open();
		assertNull(rows().get("Calm"));

		// Reload puts the default presets back in the list and confirms with a toast.
		click(find(Strings.pref_reload_def_presets_key));
		assertEquals("Default presets reloaded", ShadowToast.getTextOfLatestToast());
		assertTrue(rows().containsKey("Calm"));
	}

	@Test
	public void resetAsksThenRestoresTheDefaultsAndCloses() {
		open();
		G.preferences.edit().putFloat("speed:prefkey:f", 0.9f).commit();
		// The reset tap only asks, so the value stays 0.9. OK then restores the default 0.4 and
		// finishes the activity.
		click(find(Strings.pref_reset_settings_key));
		assertEquals(0.9f, G.preferences.getFloat("speed:prefkey:f", 0), 0);

		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(0.4f, G.preferences.getFloat("speed:prefkey:f", 0), 0);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void homeOpensTheLauncher() {
		open();
		// Home starts LauncherActivity.
		click(find(Strings.pref_home_btn_key));
		assertEquals(LauncherActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
