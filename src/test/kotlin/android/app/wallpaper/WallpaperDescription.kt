// Robolectric 4.18's ShadowWallpaperManager names this API 36 class; SDK 35 lacks it.
package android.app.wallpaper

/**
 * Left empty; the test classpath needs only the type to exist.
 */
class WallpaperDescription
