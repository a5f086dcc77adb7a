/*
 * Boxed copy of the running SDK level, read once when the class loads.
 */
package platform;

import android.os.Build;

/**
 * The SDK level the platform-specific helpers are chosen by.
 */
public final class VersionInfo {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
