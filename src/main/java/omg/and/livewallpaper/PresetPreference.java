/*
 * A preference row carrying the uid of the preset it shows, read by PresetClickListener on click.
 */
package omg.and.livewallpaper;

import android.content.Context;
import android.preference.Preference;

final class PresetPreference extends Preference {

	final WallpaperSettings settings;
	public final int uid;

	public PresetPreference(WallpaperSettings settings, final Context c, final int uid) {
		super(c);
		this.settings = settings;
		this.uid = uid;
	}

}
