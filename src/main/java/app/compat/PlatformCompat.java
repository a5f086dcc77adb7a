/*
 * Chooses, once at class load, the compatibility implementation that every caller then shares
 * through the static api field.
 */
package app.compat;

import android.os.Build;

import modern.ModernCompat;
import platform.VersionInfo;

public abstract class PlatformCompat {
    public static final CompatApi api;

    static {
        // A null sdkInt also selects ModernCompat.
        Integer sdkInt;
        // SDK levels below 34 use the legacy implementation
        api = (sdkInt = VersionInfo.sdkInt) != null && sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new LegacyCompat() : new ModernCompat();
    }

    public PlatformCompat() {
    }

    public PlatformCompat(int i) {
    }
}
