/*
 * Holds a named set of preference values as strings and encodes them into the compact Base64 form
 * written to preset files. loadValues drops values that equal a known key's default and records
 * whether any kept key is pro-only or needs a restart. collectIncludedValues fills defaults back
 * in for every key marked for presets. encode caches its result in encoded, and loadValues clears
 * that cache.
 */
package omg.and.livewallpaper;

import android.util.Base64;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Preset 
{
	String name;
	boolean proOnly;
	private HashMap values;
	private boolean hasUnknownKeys; 
	int presetId; // will assign one if == 0
	private String encoded;

	boolean restartRequired;

	public Preset()
	{
		this.name = "noname";
		this.values = new HashMap();
		proOnly = false;
		restartRequired = false;
		hasUnknownKeys = false;
		presetId = 0;
	}
	
	public Preset(HashMap values)
	{
		this.name = "noname";
		this.values = new HashMap();
		proOnly = false;
		restartRequired = false;
		hasUnknownKeys = false;
		presetId = 0;
		loadValues(values);
	}
	
	private void loadValues(HashMap map) 
	{
		// Clearing the cache makes the next encode rebuild the string from the new values.
		encoded=null;
		proOnly = false;
		restartRequired = false;
		hasUnknownKeys = false;
		values.clear();
		
		for (Iterator iter = map.entrySet().iterator(); iter.hasNext();) 
		{
			Map.Entry e = (Map.Entry) iter.next();
			String val = (String)e.getValue();
			String k = (String)e.getKey();
			
			PrefKey pk = PrefKey.findByKey(k);
			
			if (pk==null)
			{
				// Unknown keys are kept as they are, so they survive a round trip through encode
				// even though they cannot be interpreted here.
				values.put(k, val);
				hasUnknownKeys = true;
			}
			else if (val.equals(pk.getDefaultValue()))
			{
				// default values are not stored
			}
			else
			{
				values.put(k, val);
				proOnly |= pk.isProOnly();
				restartRequired |= pk.isRestartRequired();
			}
		}
	}
	
	public final HashMap collectIncludedValues()
	{
		HashMap result = new HashMap(values.size());
		String value;
		for(Iterator iter = PrefKey.byKey.values().iterator(); iter.hasNext();)
		{
			PrefKey prefkey = (PrefKey)iter.next();
			if(prefkey.isIncludedInPreset())
			{
				// Values whose keys are not marked for presets are left out of the result.
				value = (String)values.get(prefkey.key);
				result.put(
						prefkey.key, 
						value==null?prefkey.defaultValue:value);
			}
		}
		return result;
	}
	
	public final void setName(String newname)
	{
		if (newname == null || newname.isEmpty())
			newname ="noname";
		
		// Example: " My [new] preset " becomes "My (new) preset". The replaced characters are the
		// separators PresetsManager uses in preset files.
		newname = newname.trim()    // no leading/trailing spaces
				.replace('[', '(')  // no []
				.replace(']', ')')
				.replace('/', ':')  // no / 
				.replace('|', ':')  // or | in name
				.replace(';', ',')  // no ; in name
				.replace('\n', '-');// no newline in name
		
		name = newname;
	}

	public final String encode()
	{
		if (encoded == null)
		{
			StringBuilder stringbuilder = new StringBuilder(values.size() * 10);
			Iterator iterator = values.entrySet().iterator();
			while (iterator.hasNext())
			{
				Map.Entry entry = (Map.Entry) iterator.next();
				String value = (String) entry.getValue();
				String key = (String) entry.getKey();
				
				if (G.isDebug && key.contains("="))
					Log.wtf(G.logTag+" PresetsTools", "key can't contain '=' char. In key "+key);
				
				// compress known keys to keep the encoded string short
				PrefKey prefkey = PrefKey.findByKey(key);
				if (prefkey != null)
				{
					if (value.equals(prefkey.getDefaultValue()))
						continue; // omit default values from save
					key = PrefKey.compressKey(key);
				}
				
				stringbuilder.append(key).append('=').append(value).append(';');
			}
			
			// The checksum is the absolute hashCode of the text so far, modulo 100, appended after
			// the last ';'. For example, "a=1;b=2;" might become "a=1;b=2;42". With no values, the
			// string is just the checksum.
			String themeString = stringbuilder.append(Math.abs(stringbuilder.toString().hashCode())%100).toString();
			encoded = Base64.encodeToString(themeString.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
		}
		
		return encoded;
	}

	@Override
	public final boolean equals(Object obj)
	{
		boolean flag;
		if (this == obj)
			flag = true;
		else if (!(obj instanceof Preset))
		{
			flag = false;
		} 
		else
		{
			Preset preset = (Preset) obj;
			// presetId and the flags are not compared, so presets with the same name and values
			// count as equal whatever their ids.
			flag = name.equals(preset.name) && values.equals(preset.values);
		}
		return flag;
	}
}
