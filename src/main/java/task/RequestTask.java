/*
 * Carries one permission request in public fields that callers fill. The static request passes a
 * batch and its callback straight to the requester. complete undoes any orientation lock that
 * PermissionUtils.lockedOrientations holds under the activity's hash code, then splits permissions
 * by permission.r(activity, false) into granted and denied lists for the dispatcher.
 */
package task;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.permission.base.IPermission;

import image.loader.AppHelper;
import orientation.PermissionUtils;
import request.FragmentRequester;
import result.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One permission request: its permissions, asked batch by batch, and where its result goes. When
 * it completes, the screen orientation held during the request is released and the dispatcher
 * gets the granted and the denied permissions.
 */
public final class RequestTask {
    public Activity activity;
    public List<IPermission> permissions;
    public FragmentRequester requester;
    public AppHelper callback;
    public OnPermissionCallback dispatcher;

    /** Asks one batch; the result callback goes on with the next batch or completes. */
    public static void request(Activity activity, List<IPermission> batch, FragmentRequester requester, AppHelper helper, RequestCallback resultCallback) {
        requester.request(batch, resultCallback);
    }

    public void complete() {
        // remove returns non-null only when this activity had an entry, so the orientation is
        // reset once and only if a lock was recorded; activity and permissions must be set before
        // complete runs.
        if (PermissionUtils.lockedOrientations.remove(activity.hashCode()) != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            (permission.r(activity, false) ? granted : denied).add(permission);
        }
        if (dispatcher != null) {
            dispatcher.onResult(granted, denied);
        }
    }
}
