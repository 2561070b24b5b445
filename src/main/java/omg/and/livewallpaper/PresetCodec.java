package omg.and.livewallpaper;

import android.util.Base64;

import java.util.HashMap;

public final class PresetCodec 
{
	/**
	 * Returns null when the input is not Base64 or the decoded text has no numeric check after its
	 * last ';'.
	 */
	public static HashMap decodePresets(String theeffect_string)
	{
		HashMap map;
		try
		{
			String str_d = new String(Base64.decode(theeffect_string, Base64.DEFAULT));

			map = parseEncodedMap(str_d);
		} catch (Exception e)
		{
			map = null;
		}

		return map;
	}

	private static HashMap parseEncodedMap(String composite)
	{
		// assumes decoded input is in the form
		// %effectstring%;%checksum%
		// where checksum is abs(hashCode of "%effectstring%;") % 100.
		// A checksum that isn't a number rejects the input, a mismatching one is tolerated.
		String s_crc = composite.substring(composite.lastIndexOf(';') + 1);
		String s_shortcomposite = composite.substring(0, composite.lastIndexOf(';') + 1);

		try {
			Integer.parseInt(s_crc);
		} catch (Exception e) {
			return null;
		}

		String[] entries = s_shortcomposite.split(";");
		HashMap map = new HashMap();

		for (int i = 0; i < entries.length; i++)
		{
			String key = "";
			String val = "";

			if (!entries[i].isEmpty())
			{
				int delim = entries[i].indexOf('=');
				// entries without '=' are skipped
				if (delim != -1)
				{
					key = entries[i].substring(0, delim);
					// Compressed names are mapped back to full keys. A repeated key keeps its last
					// value.
					key = PrefKey.expandKey(key);
					val = entries[i].substring(delim+1);
					map.put(key, val);
				}

			}
		}

		return map;
	}
}
