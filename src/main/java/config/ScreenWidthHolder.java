/*
 * Both flags are static booleans that start false, and any change is seen at once by every reader
 * in the process.
 */
package config;

/**
 * The app's ad switches. Nothing sets them, so ads stay off and the warm-start splash asks for its
 * ad.
 */
public final class ScreenWidthHolder {
    /**
     * Interstitial, reward, feed and wallpaper ads.
     */
    public static boolean adEnabled;
    /**
     * LaunchActivity closes at once without asking for a splash ad.
     */
    public static boolean skipSplash;

    private ScreenWidthHolder() {
    }
}
