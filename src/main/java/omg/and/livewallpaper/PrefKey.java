/*
 * Describes one preference key and adds itself to two static lookup maps when constructed: byKey
 * by full key and byCompressedKey by short name. compressKey and expandKey translate between the
 * two forms and return the input unchanged when it is unknown. The full key holds the base name
 * before its first ':' and the type as its last char.
 */
package omg.and.livewallpaper;

import java.util.TreeMap;

public final class PrefKey
{
	public final char type;
	public final String key;
	public final String baseName;
	public final String compressedName; // short form used in encoded presets
	public final String defaultValue; 
	public final boolean includedInPreset; 
	public final boolean proOnly; 
	public final boolean restartRequired; 

	public static final TreeMap byKey = new TreeMap();
	public static final TreeMap byCompressedKey = new TreeMap();
	
	public static String compressKey(String key)
	{
		PrefKey pk = (PrefKey)byKey.get(key);
		return (pk != null) ? pk.compressedName : key;
	}

	public static String expandKey(String key)
	{
		PrefKey p = (PrefKey)byCompressedKey.get(key);
		return (p != null) ? p.key : key;
	}
	
	public static PrefKey findByKey(String key)
	{
		return (PrefKey)byKey.get(key);
	}
	
	public final boolean isIncludedInPreset()
	{
		return includedInPreset;
	}

	public final boolean isProOnly()
	{
		return proOnly;
	}

	public final boolean isRestartRequired()
	{
		return restartRequired;
	}
	
	public final String getDefaultValue()
	{
		return defaultValue;
	}

	public PrefKey(String keystring, String cpckeyname, String default_val, boolean in_preset, boolean pro_only, boolean restart_required)
	{
		key = keystring;
		// Example: "speed:prefkey:f" gives base name "speed" and type 'f'. A key with no ':' makes
		// indexOf return -1, and substring then throws.
		baseName = keystring.substring(0, keystring.indexOf(':'));
		type = keystring.charAt(keystring.length() - 1);
		compressedName = cpckeyname;
		defaultValue = (default_val != null ? default_val : "");
		includedInPreset = in_preset;
		proOnly = pro_only;
		restartRequired = restart_required;
		// A later key with the same full or compressed name replaces the earlier entry in that
		// map.
		byKey.put(keystring, this);
		byCompressedKey.put(cpckeyname, this);
	}
}
