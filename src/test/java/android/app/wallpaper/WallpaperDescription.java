/*
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the
 * SDK 35 runtime lacks, so WallpaperManager fails to load under the tests without it
 * (robolectric/robolectric#11520). Nothing here is used.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
