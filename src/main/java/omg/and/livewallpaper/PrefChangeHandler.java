/*
 * Turns registered preferences into a "name:type:value;" string and hands it to the wallpaper
 * engine on a new thread. registerPref builds the full key from a base name and a type char, looks
 * it up among the PrefKey entries and adds it to the registered set. Only registered keys are ever
 * sent: all at once by sendRegisteredPrefs, or one at a time from onSharedPreferenceChanged when a
 * stored value changes. Values are read from G.preferences, and for float and int keys a string
 * read is tried first.
 */
package omg.and.livewallpaper;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PrefChangeHandler implements SharedPreferences.OnSharedPreferenceChangeListener
{
	Wallpaper.WallpaperEngine engine;

	/**
	 * Holds PrefKey objects, not key strings; it is filled only by registerPref and checked before
	 * anything is sent.
	 */
	private Set registeredKeys = new HashSet();

	public PrefChangeHandler(Wallpaper.WallpaperEngine engine)
	{
		this.engine = engine;
	}

	private void sendInBackground(String string)
	{
		// An empty string means nothing was appended, so no thread is started. Each non-empty call
		// starts its own thread, so the order in which two changes reach the engine is not fixed.
		if (string.length() != 0)
			(new Thread(new PrefChangeTask(this, string))).start();
	}

	private static void appendPref(StringBuilder builder, PrefKey prefkey)
	{
		// The type is the last character of the full key.
		switch (prefkey.type)
		{
		case 'f':
			builder.append(prefkey.baseName).append(":f:");
			try
			{
				// Example: base name "speed" stored as the string "1.5" gives "speed:f:1.5;". If
				// the value is stored as a float, getString throws ClassCastException and the
				// float is appended instead.
				builder.append(G.preferences.getString(prefkey.key, "0"));
			}
			catch (ClassCastException e)
			{
				builder.append("" + G.preferences.getFloat(prefkey.key, 0));
			}
			builder.append(';');
			break;

		case 'b':
			builder.append(prefkey.baseName);
			if(G.preferences.getBoolean(prefkey.key, false))
			{
				builder.append(":b:1;");			
			}
			else
			{
				builder.append(":b:0;");
			}
			break;

		case 'i':
			builder.append(prefkey.baseName).append(":i:");
			try
			{
				builder.append(G.preferences.getString(prefkey.key, "0"));
			}
			catch (ClassCastException e)
			{
				builder.append("" + G.preferences.getInt(prefkey.key, 0));
			}
			builder.append(';');
			break;

		case 's':
			builder.append(prefkey.baseName).append(":s:");
			builder.append(G.preferences.getString(prefkey.key, " ")).append(';');
			break;

		default:
			// unsupported type, nothing is appended
			break;
		}
	}

	public final void sendRegisteredPrefs()
	{
		StringBuilder stringbuilder = new StringBuilder();
		// Iterating the TreeMap yields entries in full-key order, so the combined string lists
		// prefs sorted by key, not in registration order.
		Iterator iterator = PrefKey.byKey.values().iterator();
		while (iterator.hasNext())
		{
			PrefKey prefkey = (PrefKey) iterator.next();
			if (registeredKeys.contains(prefkey))
				appendPref(stringbuilder, prefkey);
		}

		sendInBackground(stringbuilder.toString());
	}

	public final boolean registerPref(String keyBase, char typeChar)
	{
		boolean result = false;
		switch (typeChar)
		{
		case 'b':
		case 'f':
		case 'i':
		case 's':
		{
			// Example: registerPref("speed", 'f') looks up "speed:prefkey:f".
			String fullKey = keyBase + ":prefkey:" + typeChar;
			PrefKey prefkey = PrefKey.findByKey(fullKey);
			// keys unknown on this side are ignored
			if (prefkey != null)
			{
				// keys already registered are ignored
				if (!registeredKeys.contains(prefkey))
				{
					// The key is added before the type check, so it stays registered even when the
					// check throws and false is returned; a repeat call with the same arguments
					// then also returns false.
					registeredKeys.add(prefkey);
					try
					{
						// check that the stored value can be read with the declared type
						switch (typeChar) 
						{
							case 's':
								G.preferences.getString(prefkey.key, "");
							break;
							
							case 'i':
								try
								{
									G.preferences.getInt(prefkey.key, 0);
								}
								catch (ClassCastException classcastexception)
								{
									G.preferences.getString(prefkey.key, "0");
								}
								break;
							
							case 'f':
								try
								{
									G.preferences.getFloat(prefkey.key, 0);
								}
								catch (ClassCastException classcastexception)
								{
									G.preferences.getString(prefkey.key, "0");
								}
								break;
							
							case 'b':
								G.preferences.getBoolean(prefkey.key, true);
								break;
							
							default:
								break;
						}
						
						result = true;
					}
					catch(ClassCastException e)
					{
						// stored value doesn't match the declared type
					}
				}
			}
			break;
		}
		default:
			// type char not recognized
			break;
		}
		return result;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences preferences, String key)
	{
		// A null key names no pref, so nothing is sent.
		if (key == null)
		{
			return;
		}
		PrefKey prefkey = PrefKey.findByKey(key);
		if (prefkey == null)
		{
			return;
		}
		if (!registeredKeys.contains(prefkey))
		{
			// key not declared by native side
			return;
		}
		StringBuilder stringbuilder = new StringBuilder();
		appendPref(stringbuilder, prefkey);
		sendInBackground(stringbuilder.toString());
	}
}
