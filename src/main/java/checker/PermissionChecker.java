/*
 * Checks a list of permissions one at a time and reports whether all of them pass.
 */
package checker;

import android.content.Context;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Permission state checks.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** Whether the app holds every one of the permissions. */
    public static boolean isGranted(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            // The first false from r returns false at once. An empty list returns true.
            if (!permission.r(context, false)) {
                return false;
            }
        }
        return true;
    }
}
