/*
 * Static checks used during permission requests; debugMode is a nullable Boolean, so null means it
 * has not yet been determined.
 */
package support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks used while asking permissions; debugMode is whether the app is debuggable, found once.
 */
public final class PermissionHelper {
    public static Boolean debugMode;

    private PermissionHelper() {
    }

    /** The activity a context is or wraps, or null. */
    public static Activity getActivity(Context context) {
        // Unwraps base contexts until an Activity is found; an application context ends at a base
        // that is not a wrapper and gives null, as does a null context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether the activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isSamePackage(String first, String second) {
        // Two nulls count as the same package.
        return TextUtils.equals(first, second);
    }

    /** Whether two permissions belong to one named group. */
    public static boolean isSameGroup(String first, String second) {
        // A null or empty first group never matches, so permissions without a group are never
        // treated as grouped together.
        return !TextUtils.isEmpty(first) && first.equals(second);
    }

    public static boolean containsPermission(List<IPermission> permissions, IPermission permission) {
        // Matching depends on how IPermission implementations define equals.
        return permissions.contains(permission);
    }

    public static List<IPermission> toList(IPermission[] permissions) {
        // Returns a mutable copy that does not write through to the array.
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
