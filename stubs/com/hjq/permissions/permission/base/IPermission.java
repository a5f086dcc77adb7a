// Stand-in for XXPermissions' IPermission (com.hjq.permissions, not on Maven), under the short
// member names the app calls.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface IPermission {
    /** The Android version the permission first exists in. */
    int g();

    /** The group asked together in one system dialog, or null. */
    String h();

    /** How it is asked: 1 through the system dialog, 2 through a settings page of its own. */
    int j();

    /** The permissions that stand for it on Android versions before g(), or null. */
    List<IPermission> p();

    /** Whether the app holds it now. */
    boolean r(Context context, boolean skipRequest);

    /** The settings page that grants a permission asked through a page of its own. */
    Intent requestIntent(Context context);
}
