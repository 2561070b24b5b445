package android.app.wallpaper;

/**
 * Stand-in for the Android 16 class of this name, which the SDK 35 framework lacks. Robolectric's
 * WallpaperManager shadow names it in its method signatures, so it must resolve for
 * WallpaperManager to load under Robolectric at all. Nothing uses it.
 */
public final class WallpaperDescription {
}
