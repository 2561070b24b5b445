package omg.and.livewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public final class PresetsManager
{
	// presets, indexed by "custom preset id". Each entry is a Preset object
	static HashMap presets = new HashMap();
	// true if need to flush presets to disk
	static boolean dirty = false;
	
	/**
	 * Adds each preset through addPreset and counts those that received an id. Renamed presets
	 * count; rejected duplicates do not.
	 */
	public static int addPresets(ArrayList list) 
	{
		int nbapplied = 0;
		for (Iterator iter = list.iterator(); iter.hasNext();) 
		{
			Preset prset = (Preset) iter.next();
			if (addPreset(prset)>0)
				nbapplied++;
		}
		return nbapplied;
	}
	
	/**
	 * Returns the new id, -1 for null, or -2 when an existing preset has the same final name and
	 * the same values. The preset is renamed in place. Example: "Sky" held by a different preset
	 * becomes "Sky (1)", then "Sky (2)".
	 */
	public static int addPreset(Preset in_preset)
	{
		int newid = -1; // means couldn't be added
		
		if (in_preset != null)
		{
			String prefix = in_preset.name;
			String newname=prefix;
			for(int i=0;true;i++)
			{
				// loop that will end as soon as we find a good name
				if (i>0)
				{
					newname = prefix + " (" + i + ")";
				}
				in_preset.setName(newname);

				boolean fnameExists = false;

				for(Iterator iter = presets.values().iterator();iter.hasNext();) 
				{
					Preset elt = (Preset) iter.next();
					if(newname.equals(elt.name))
					{
						// same name found, double check it's not a duplicate
						// of same content
						if (elt.equals(in_preset))
							return -2; // ERROR: duplicate content
						
						fnameExists = true;
						break;
					}
				}
				
				if (!fnameExists)
					break; // good, found a non-dup name
			}
			
			// The preset's own id is kept when it is nonzero and free.
			newid = nextPresetId(in_preset);
			presets.put(newid, in_preset);
			dirty = true;
		}
		return newid;
	}
	
	public static ArrayList parsePresets(String data)
	{
		ArrayList result = new ArrayList();
		Preset prset;
		int startPos =0;
		int endPos;
		do
		{
			// Reads "[...]" blocks in order. Text outside brackets is ignored, an unclosed '['
			// ends the scan, and blocks that fail to parse are skipped.
			startPos = data.indexOf("[", startPos);
			endPos = data.indexOf("]",startPos);
			if (startPos == -1 || endPos == -1)
				break;
		
			prset = parsePreset(data.substring(startPos+1, endPos));
			if (prset != null) 
			{
				result.add(prset);
			}
			startPos = endPos;
		} while (true);
		
		return result;
	}	

	public static Preset capturePreset(PreferenceActivity prefactivity)
	{
		String key;
		Map.Entry entry;
		// A key is captured only if it is stored, marked includedInPreset, and enabled in the
		// activity. Booleans become "1"/"0" so they match default comparison and applyPreset.
		Map all_keys = G.preferences.getAll();
		HashMap savable_values = new HashMap();
		for (Iterator iterator = all_keys.entrySet().iterator(); iterator.hasNext();)
		{
			entry = (Map.Entry) iterator.next();
			key = (String) entry.getKey();

			PrefKey prefKey = (PrefKey)PrefKey.byKey.get(key);
			if(prefKey!=null && prefKey.includedInPreset)
			{
				Preference p = prefactivity.findPreference(key);
				// only enabled preferences are captured
				if (p != null && p.isEnabled())
				{
					Object obj = entry.getValue();
					String val = obj.toString();				
					if (obj instanceof Boolean)
					{
						val = ((Boolean) obj).booleanValue() ? "1" : "0";
					}
					savable_values.put(key, val);
				}
			}		
		}
		
		Preset preset = new Preset(savable_values);
		return preset;
	}
	
	public static Preset getPreset(Integer key) 
	{
		return (Preset)presets.get(key);
	}

	/**
	 * Reads presets.db only while nothing is loaded, so repeated calls don't add the file twice.
	 */
	public static void loadPresets(Activity activity)
	{
		if (presets.isEmpty()) 
		{
			ArrayList list = parsePresets(AppUtils.readInternalFile(activity, "presets.db"));
			addPresets(list);
		}
	}
	
	/**
	 * The new capture keeps the old name and id. Removing first frees both, so addPreset can reuse
	 * them.
	 */
	public static void replacePreset(Integer id, PreferenceActivity prefsactivity) 
	{
		Preset oldpreset = getPreset(id);
		if(oldpreset!=null)
		{
			Preset newpreset = capturePreset(prefsactivity);
			newpreset.setName(oldpreset.name);
			newpreset.presetId=id;
			removePreset(id);
			addPreset(newpreset);
		}
	}

	// will fail if preset not found
	public static boolean applyPreset(int presetid, SharedPreferences prefs)
	{
		Preset prset = getPreset(presetid);
		if (prset == null)
		{
			return false;
		}
		
		// proOnly is set only by a stored non-default value of a pro-only key.
		if (G.isLite && prset.proOnly)
		{
			// pro presets can't be applied in the lite version
			return false;
		}
		
		HashMap map = prset.collectIncludedValues();
		SharedPreferences.Editor editor = prefs.edit();
		// The type is taken from the value currently stored. Keys with no current value match no
		// branch and are not written.
		Map<String, ?> actual_current_prefs = prefs.getAll();
		String key;
		String val;
		Object current;
		Map.Entry entry;
		for (Iterator iter = map.entrySet().iterator(); iter.hasNext();)
		{
			entry = (Map.Entry) iter.next();
			key = (String) entry.getKey();
			val = (String) entry.getValue();
			
			current = actual_current_prefs.get(key);		
			
			try {
				// the stored type of the current value decides how the entry is written
				if(current instanceof Boolean)
				{
					editor.putBoolean(key, val.equals("1")||val.equals("true"));
				}
				else if(current instanceof Integer)
				{
					// A non-numeric value throws here and is caught below, and that key keeps its
					// current value.
					editor.putInt(key,Integer.parseInt(val));
				}
				else if(current instanceof Float)
				{
					editor.putFloat(key,Float.parseFloat(val));
				}
				else if(current instanceof String)
				{
					editor.putString(key,val);
				}
			}
			catch(Exception e)
			{
				// bad value, entry is skipped
			}
		}
		
		// Returns true even if some entries were skipped.
		editor.apply();
		return true;
	}

	public static String formatPreset(Preset prset)
	{
		// This form carries no id, so parsePreset reads it as [name|data] and a new id is
		// assigned.
		return "[" + prset.name + "|" + prset.encode() + "]";
	}

	// each preset is in the form
	// [pid|pname|theeffectspart]
	// where pid is an int, pname a string, and then an encoded
	// preset definition
	// it can be like [name|preset def]
	// or [presetdefonly]
	private static Preset parsePreset(String preset_data)
	{
		if (preset_data.isEmpty())
		{
			return null;
		}
		
		// The character class matches a literal '|'. setName removes '|' from names, so three
		// fields are id, name and data. Any other field count yields null, and a non-numeric id
		// becomes 0, which is later replaced by a random id.
		String[] sp = preset_data.split("[|]");
		String name = null;
		int pid = 0;
		String encoded_data = null;
		Preset prset;		
		
		if (sp.length == 1)
		{
			encoded_data = sp[0];			
		}
		else if (sp.length == 2)
		{
			name = sp[0];
			encoded_data = sp[1];
		}
		else if (sp.length == 3)
		{
			try {
				pid = Integer.parseInt(sp[0]);
			} catch (Exception e) {				
			}
			name = sp[1];
			encoded_data = sp[2];
		}
		
		if (encoded_data == null || encoded_data.isEmpty())
		{
			return null;
		}

		HashMap vals = PresetCodec.decodePresets(encoded_data);
		if (vals == null)
		{
			return null;
		}

		prset = new Preset(vals);
		// A null name becomes "noname".
		prset.setName(name);
		prset.presetId=pid;

		return prset;
	}

	/**
	 * Resets "hidden" default preset storage information so that they are reloaded,
	 * then reloads them with loadDefaultPresets()
	 */
	public static void resetDefaultPresets(Activity activity)
	{
		// Clearing the counter makes loadDefaultPresets restart from batch 0. Presets still
		// present with the same name and values are rejected as duplicates.
		SharedPreferences.Editor editor = G.preferences.edit();
		editor.remove("def_theme_last_batch_added");
		editor.apply();
		loadDefaultPresets(activity);
	}

	public static void removePreset(Integer key) 
	{ 
		dirty = true;
		presets.remove(key); 
	}

	// returns the preset's own id, or a random one if that is 0 or already used
	private static int nextPresetId(Preset preset) 
	{
		int newkey = preset.presetId;
		while (newkey == 0 || presets.containsKey(newkey)) 
		{
			// Draws 0..999997, so new ids fall in 1..999998.
			int i = new Random().nextInt(999998);
			// i+1 is never zero
			newkey = Math.abs(i+1); 
		}
		return newkey;
	}

	/**
	 * Load local presets. Presets are read from shaders/presets_default.db
	 * Method will remember what presets were already added
	 * (cf Pref "def_theme_last_batch_added") and only load the batches not added yet.
	 * When updating app, only new batches of presets will be loaded
	 */
	public static void loadDefaultPresets(Activity activity)
	{
		// The stored value packs two numbers: versionCode*1000 plus the count of batches loaded.
		// Example: version 12 after 4 batches stores 12004. Loading runs at most once per app
		// version.
		int currLastLoadedBatchVal = G.preferences.getInt("def_theme_last_batch_added", 0);
		int lastLoadedVersionCode = currLastLoadedBatchVal / 1000;
		if(lastLoadedVersionCode != G.versionCode)
		{
			// Loading resumes after batches already added, so default presets the user removed
			// from earlier batches are not brought back.
			int currLastLoadedBatch = currLastLoadedBatchVal % 1000;

			String origText = AppUtils.readAssetFile(activity, "shaders/presets_default.db");
			if (origText.isEmpty())
				Log.wtf(G.logTag+" PresetsManager", "empty....");
			String[] batches = origText.split("\nbatch");
			for(int i=currLastLoadedBatch;i<batches.length;i++)
			{
				ArrayList presetsList = parsePresets(batches[i]);
				PresetsManager.addPresets(presetsList);
			}
			savePresets(activity);

			// A batch count of 1000 or more would spill into the version part.
			int newLastLoadedBatch = batches.length + G.versionCode*1000;
			// save highest pack loaded
			SharedPreferences.Editor e = G.preferences.edit();
			e.putInt("def_theme_last_batch_added",newLastLoadedBatch);
			e.apply();
		}
	}

	public static void savePresets(Activity activity)
	{
		if (dirty)
		{
			StringBuilder sb = new StringBuilder();
			for (Iterator iter = presets.entrySet().iterator(); iter.hasNext();) 
			{
				Map.Entry e = (Map.Entry) iter.next();
				Preset prset = (Preset) e.getValue();
				Integer pid = (Integer)e.getKey();
				String theeffect = prset.encode();
				// Each record is "[id|name|data]" on its own line, in HashMap order.
				sb.append('[').append(pid).append('|');
				sb.append(prset.name).append('|');			
				sb.append(theeffect);
				sb.append("]\n");
			}
			
			String text = sb.toString();	
			
			FileOutputStream fos = null;
			try {
				fos = activity.openFileOutput("presets.db", Context.MODE_PRIVATE);
			} catch (FileNotFoundException ex) {
				if (G.isDebug)
					ex.printStackTrace();
				return;
			}
			try {
				fos.write(text.getBytes());
				dirty=false;
			} catch (IOException ex) {
				if (G.isDebug)
					ex.printStackTrace();
			} finally {
				try {
					fos.close();
				} catch (IOException ex) {}
			}
		}
	}
}
