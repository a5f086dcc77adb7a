// Stand-in for XXPermissions' BasePermission (com.hjq.permissions, not on Maven): a permission by
// name, parcelable, asked through the system dialog unless a subclass says otherwise; its state
// comes from Context.checkSelfPermission.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class BasePermission implements IPermission, Parcelable {

    /** The permission's name. */
    public abstract String l();

    /** The lowest targetSdkVersion the permission may be asked with. */
    public int o(Context context) {
        return g();
    }

    /** The entry of the named permission among the manifest's uses-permission names, or null. */
    public static String i(String name, List<String> declared) {
        return declared.contains(name) ? name : null;
    }

    /** Fails when the permission is not declared in the manifest. */
    public void e(Activity activity, List<IPermission> requested, Object manifestInfo, List<String> declared, String entry) {
        if (entry == null) {
            throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"" + l() + "\" />");
        }
    }

    /** Fails when the permission is asked together with one it must not be asked with. */
    public void f(Activity activity, List<IPermission> requested) {
    }

    @Override
    public int g() {
        return Build.VERSION_CODES.BASE;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public int j() {
        return 1;
    }

    @Override
    public List<IPermission> p() {
        return null;
    }

    @Override
    public boolean r(Context context, boolean skipRequest) {
        return context.checkSelfPermission(l()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Intent requestIntent(Context context) {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IPermission && l().equals(((BasePermission) other).l());
    }

    @Override
    public int hashCode() {
        return l().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
