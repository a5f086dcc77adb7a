package app.compat;

import modern.ModernCompat;
import platform.VersionInfo;

public abstract class PlatformCompat {
    /**
     * Chosen once when the class loads and shared by all subclasses; a null sdkInt also selects
     * ModernCompat.
     */
    public static final CompatApi api;

    static {
        Integer n;
        // SDK levels below 34 use the legacy implementation
        api = (n = VersionInfo.sdkInt) != null && n < 34 ? new LegacyCompat() : new ModernCompat();
    }

    public PlatformCompat() {
    }

    public PlatformCompat(int i) {
    }
}
