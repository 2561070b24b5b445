/*
 * Process-wide static state. When the class is first used, it loads the native library and derives
 * build flags from it. init then copies app strings, the package name, the files directory, the
 * version code and the default preferences into public static fields, migrates one old preference,
 * checks that the APK's debug and pro/lite flavor match the native library, and creates the
 * preference key objects. The body of init runs only once, and callers must invoke it before
 * reading the fields it fills; logTag holds a placeholder until then. getDeviceId hashes
 * ANDROID_ID with MD5 and caches the uppercase hex.
 */
package omg.and.livewallpaper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.zalbetia.lwp.fireball.resources.Strings;
import net.zalbetia.lwp.fireball.resources.Xml;

/**
 * 
 * Utility class for global properties and one-off initialization.
 *
 */
public class G {

	public static String packageName;	
	public static String filesDir;	
	public static String appName;
	public static int versionCode;
	public static String appVersion;
	public static String appAuthor;
	public static String appMail;
	public static SharedPreferences preferences;
	/**
	 * Placeholder text, replaced by the app name when init runs.
	 */
	public static String logTag = "not set yet. Problem here.";
	private static boolean initialized = false;
	/**
	 * Records whether the static block loaded the library; init reads it to report a failed load.
	 */
	private static boolean nativeLoaded = false;

	/**
	 * Cached result of getDeviceId, computed on the first call.
	 */
	private static String androidIdHash;

	public static final boolean isPro;
	public static final boolean isLite;
	public static final boolean isRelease;
	public static final boolean isDebug;


	static {
		// load native lib
		try {
			// On Android, this resolves the name to libwallpaper-jni.so in the app's native
			// library directory.
			System.loadLibrary("wallpaper-jni");
			nativeLoaded = true;
		}
		catch (UnsatisfiedLinkError e) {
			// nativeLoaded stays false, init() reports it
		}

		// The native methods are called only after a successful load; otherwise pro and release
		// are both false, so the build counts as lite and debug.
		isPro = nativeLoaded && nativeIsPro();
		isLite = !isPro;
		isRelease = nativeLoaded && nativeIsRelease();
		isDebug = !isRelease;
	}
	
	/**
	 * Implemented in the native library; calling them when loading failed would throw.
	 */
	public static native boolean nativeIsPro();
	public static native boolean nativeIsRelease();
	
	
	/*-------------------------------------------------------------------------------------------*
	 * I D    C L I E N T    A N D R O I D 
	 *-------------------------------------------------------------------------------------------*/

	@SuppressLint("DefaultLocale")

	public static String getDeviceId(Context context) {
		// The first call hashes the id; later calls return the cache whatever the context.
		if (androidIdHash == null) {
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// AdManager passes this value to the ad request as a test device id.
			androidIdHash = md5(androidId).toUpperCase();
		}

		return androidIdHash;	
	}


	private static String md5(String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i=0; i<messageDigest.length; i++) {
				// Masking with 0xFF maps a signed byte to 0..255, so byte -1 becomes "ff". A value
				// like 0x0a gives "a", which is padded to "0a", yielding 32 hex characters for the
				// 16-byte digest.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
		}
		// The empty string is returned only when the MD5 algorithm is unavailable.
		return "";
	}

	/**
	 * Show an alert and crash
	 * 
	 * @param context an activity; any other context cannot show the alert, so it only crashes
	 * @param severeMessage the message explaining what the problem is
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private static void showFatalError(Context context, String severeMessage) {
		// AlertDialog.Builder.setOnDismissListener needs API 17, and only an activity can show a
		// dialog, so older devices and other contexts throw right away.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
				|| !(context instanceof Activity)) {
			// They just crash with the message.
			throw new RuntimeException(severeMessage);
		}
		
		// On API 17+ with an activity, the message is shown in a dialog. The listener built with
		// the same message is attached to run when it is dismissed.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context).setTitle("crash").setMessage(severeMessage);
		
		DialogInterface.OnDismissListener onDismissListener = new CrashOnDismissListener(severeMessage);
		// setOnDismissListener on the builder is the API 17 call that the guard above protects.
		alertDialog.setOnDismissListener(onDismissListener);
		alertDialog.create().show();
	}
	
	/**
	 * Initialize application global properties.
	 * 
	 * @param context the Android application context.
	 */
	public static void init( Context context ) {
		// A plain flag check, so only the first call does any work.
		if (!initialized) {
			initialized = true;
			// The log tag and the app name share the same string.
			logTag = appName = context.getString(Strings.appName);
			packageName = context.getPackageName();
			filesDir = context.getFilesDir().getAbsolutePath();
			appAuthor = context.getString(Strings.appAuthor);
			appMail = context.getString(Strings.appMail);
			appVersion = context.getString(Strings.appVersion);
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			
			//
			// code version
			//
			try {
				// versionCode stays 0 if the package lookup fails.
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
				versionCode = pInfo.versionCode;
			}
			catch (PackageManager.NameNotFoundException e) {
				// should never happen
				Log.wtf(G.logTag + " G", "Can't get app version code");
			}
			
			//
			// Preferences migration
			//
			try {
				// With readAgain true, XML defaults are written for keys that are still unset,
				// without overwriting existing values.
				PreferenceManager.setDefaultValues(context,  Xml.wallpaper_settings, true);
				// The old key, spelled with a lowercase s, is migrated. Its names none, led, disc
				// and circle map to "0".."3" under the new key, and the old key is removed, so
				// this runs at most once. An unknown name is removed without writing a new value.
				String blockShadingKey = "blockshading:prefkey:s";
				String blockShading = preferences.getString( blockShadingKey, "");
				if (!blockShading.isEmpty()) {
					SharedPreferences.Editor editor = preferences.edit();
					if (blockShading.equals("none"))   editor.putString( "blockShading:prefkey:i", "0");
					if (blockShading.equals("led"))    editor.putString( "blockShading:prefkey:i", "1");
					if (blockShading.equals("disc"))   editor.putString( "blockShading:prefkey:i", "2");
					if (blockShading.equals("circle")) editor.putString( "blockShading:prefkey:i", "3");
					editor.remove( blockShadingKey );
					editor.apply();
				}
			} 
			catch(Exception e) {
				// Any failure while applying defaults or migrating hands recovery to
				// AppUtils.resetPreferences with the same settings XML.
				AppUtils.resetPreferences(context, Xml.wallpaper_settings);
			}
			
			if (!nativeLoaded) {
				// The static block has no context, so a failed load can only be reported here.
				showFatalError(context, "Fail to load native lib");
			}
			else {
				final boolean isNativeRelease = G.nativeIsRelease();
				final boolean isNativePro = G.nativeIsPro();
				// An APK counts as release when FLAG_DEBUGGABLE is not set.
				final boolean isApkRelease = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;

				// If errors are detected below, we show a fatal error because the release is corrupt.

				if (isApkRelease != isNativeRelease) {
					if (isNativeRelease) {
						showFatalError(context, "APK is DEBUG but native lib is RELEASE !!!");
					} else {
						showFatalError(context, "APK is RELEASE but native lib is DEBUG !!!");
					}
				}

				// The pro flavor is identified by a package name ending in ".pro". When a dialog
				// is shown instead of a throw, execution continues, so both checks can queue
				// dialogs and the key objects below are still created.
				if (isNativePro != packageName.endsWith(".pro")) {
					if (isNativePro) {
						showFatalError(context, "APK is LITE but native lib is PRO !!!");
					} else {
						showFatalError(context, "APK is PRO but native lib is LITE !!!");
					}
				}
			}

			//-------------------------------------------------------------------------------------
			// Preference key names
			//-------------------------------------------------------------------------------------
			new PrefKey("pixelate:prefkey:b"        ,"0","0",true,false,false);
			// Each PrefKey is constructed and the object is not stored here; the arguments pair a
			// stored key name with a short code, a string value and three flags.
			new PrefKey("ballcount:prefkey:i"       ,"1","9",true,false,false);
			new PrefKey("symmetry:prefkey:b"        ,"2","1",true,false,false);
			new PrefKey("vignetting:prefkey:b"      ,"3","0",true,false,true);
			new PrefKey("waveEnabled:prefkey:b"     ,"4","1",true,false,false);
			new PrefKey("blockShading:prefkey:i"    ,"5","0",true,false,true);
			new PrefKey("maskfactor:prefkey:f"      ,"6","0.5",true,false,false);
			new PrefKey("zoomFactor:prefkey:f"      ,"7","0.5",true,false,false);
			new PrefKey("speed:prefkey:f"           ,"8","0.4",true,false,false);
			new PrefKey("brightness:prefkey:f"      ,"9","0.5",true,false,false);

			new PrefKey("longClickEnabled:prefkey:b","b","1", true,false,false); // long click enabled
			new PrefKey("dazzle:prefkey:b"          ,"d","1",true,false,false);
			new PrefKey("gridsize:prefkey:i"        ,"e","4",true,false,false);

			new PrefKey("longClickEnergy:prefkey:f" ,"f", "0.3",       true,true,false);
			new PrefKey("longClickTransH:prefkey:f" ,"g", "1.0",       true,true,false);
			new PrefKey("waveColor:prefkey:i"       ,"h", "-1",        true,true,false);
			new PrefKey("waveEnergy:prefkey:f"      ,"i", "0.25",      true,true,false);
			new PrefKey("waveSpeed:prefkey:f"       ,"j", "0.75",      true,true,false);
			new PrefKey("longClickColor:prefkey:i"  ,"k", "-11206401", true,true,false);
			new PrefKey("waveDark:prefkey:b"        ,"l", "0",         true,true,false);
			new PrefKey("colormode:prefkey:i"       ,"m", "0",         true,true,false);
			new PrefKey("userColor1:prefkey:i"      ,"n", "-65536",    true,true,false);
			new PrefKey("userColor2:prefkey:i"      ,"o", "-65357",    true,true,false);
			new PrefKey("userColor3:prefkey:i"      ,"p", "-3931905",  true,true,false);
			new PrefKey("userColor4:prefkey:i"      ,"q", "-14745345", true,true,false);
			new PrefKey("userColor5:prefkey:i"      ,"r", "-16749569", true,true,false);
			new PrefKey("userColor6:prefkey:i"      ,"s", "-16711689", true,true,false);
			new PrefKey("userColor7:prefkey:i"      ,"t", "-16711750", true,true,false);
			new PrefKey("userColor8:prefkey:i"      ,"u", "-14549248", true,true,false);
			new PrefKey("userColor9:prefkey:i"      ,"v", "-3145984",  true,true,false);
			new PrefKey("userColor10:prefkey:i"     ,"w", "-22784",    true,true,false);
			new PrefKey("nbUsedUDColors:prefkey:i"  ,"x", "2",         true,true,false);
			new PrefKey("gradientSmooth:prefkey:b"  ,"y", "1",         true,true,false);
			new PrefKey("saturation:prefkey:f"      ,"A", "0.5",       true,true,false);
			new PrefKey("cycleDuration:prefkey:i"   ,"B", "60",        true,true,false);
			new PrefKey("cycleHueWidth:prefkey:f"   ,"C", "0.2",       true,true,false);
			
			
			// bugfixes
			new PrefKey("bugfixUnloop:prefkey:b","Z", "0",false,false,false);
		}
	}


}
