/*
 * Starts an activity named by a string resource when a preference is clicked. The name is prefixed
 * with the app's package name, loaded by reflection and started from the settings screen, which
 * serves as the Context.
 */
package omg.and.livewallpaper;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.Log;

import net.zalbetia.lwp.fireball.resources.Strings;

final class ActivityLauncherListener implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;

	ActivityLauncherListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		final Context c = settings;
		final String activity = settings.getString(Strings.activity_launcher);
		final String packageName = c.getPackageName();
		final String fullName = packageName + '.' + activity;
		try {
			final Class<?> activityClass = Class.forName(fullName);
			final Intent i = new Intent(c, activityClass);
			c.startActivity(i);
		} catch (Exception e) {
			Log.wtf(G.logTag, "openActivityByFullName: activity not found: " + fullName);
		}
		return false;
	}

}
