package omg.and.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper. Its engine hands the settings to the native renderer.
 */
public class Wallpaper extends WallpaperService {

	/**
	 * Hands the handler to the renderer, which declares the settings it reads through
	 * registerPref.
	 */
	private static native void nativeSetPrefChangeHandler(PrefChangeHandler handler);

	/**
	 * Hands a batch of "name:t:value;" records to the renderer.
	 */
	private static native void nativeSendPrefChange(String prefs);

	@Override
	public void onCreate() {
		super.onCreate();

		// The system can start the wallpaper before any activity of the app.
		G.init(this);
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	public class WallpaperEngine extends Engine {

		private PrefChangeHandler prefChangeHandler;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			prefChangeHandler = new PrefChangeHandler(this);
			nativeSetPrefChangeHandler(prefChangeHandler);
			prefChangeHandler.sendRegisteredPrefs();
			G.preferences.registerOnSharedPreferenceChangeListener(prefChangeHandler);
		}

		@Override
		public void onDestroy() {
			G.preferences.unregisterOnSharedPreferenceChangeListener(prefChangeHandler);
			super.onDestroy();
		}

		public void sendPrefChange(String prefs) {
			nativeSendPrefChange(prefs);
		}
	}
}
