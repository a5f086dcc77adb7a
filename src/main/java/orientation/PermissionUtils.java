/*
 * Orientation helpers for permission requests: a shared map keyed by activity hash code holds the
 * locked orientations, and a rotation check reads the display.
 */
package orientation;

import android.app.Activity;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen orientation held while permissions are asked, by the activity's hash code.
 */
public final class PermissionUtils {
    public static final Map<Integer, Integer> lockedOrientations = new HashMap<>();

    private PermissionUtils() {
    }

    /** Whether the screen is turned upside down or to the other side. */
    public static boolean isReverseOrientation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Rotations 0 and 90 give false; 180 and 270 give true.
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
    }
}
