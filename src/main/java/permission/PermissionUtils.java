/*
 * Launches the app-details settings screen for the calling activity's own package, addressed by a
 * package URI; it returns immediately and reports no result.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page of this app's permissions, where the user grants or withdraws them.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static void requestPermission(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
