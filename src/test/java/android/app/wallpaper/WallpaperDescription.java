// Host gap, not app code: Robolectric 4.18.1's wallpaper shadow at SDK 35 refers to this class,
// which the SDK 35 android-all jar lacks.
package android.app.wallpaper;

/**
 * Has no members; only the class name in this package is needed.
 */
public class WallpaperDescription {
}
