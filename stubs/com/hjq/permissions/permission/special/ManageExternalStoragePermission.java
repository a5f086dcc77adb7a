// Stand-in for XXPermissions' ManageExternalStoragePermission (com.hjq.permissions, not on Maven):
// all-files access, granted on its settings page from Android 11 (Environment.isExternalStorageManager),
// and standing for the read and write storage permissions before.
package com.hjq.permissions.permission.special;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import com.hjq.permissions.permission.base.BasePermission;
import com.hjq.permissions.permission.base.IPermission;

import java.util.Arrays;
import java.util.List;

public class ManageExternalStoragePermission extends BasePermission {
    public static final Parcelable.Creator<ManageExternalStoragePermission> CREATOR = new Parcelable.Creator<ManageExternalStoragePermission>() {
        @Override
        public ManageExternalStoragePermission createFromParcel(Parcel source) {
            return new ManageExternalStoragePermission();
        }

        @Override
        public ManageExternalStoragePermission[] newArray(int size) {
            return new ManageExternalStoragePermission[size];
        }
    };

    @Override
    public String l() {
        return "android.permission.MANAGE_EXTERNAL_STORAGE";
    }

    @Override
    public int g() {
        return Build.VERSION_CODES.R;
    }

    @Override
    public int j() {
        return 2;
    }

    @Override
    public List<IPermission> p() {
        return Arrays.asList(new Storage("android.permission.READ_EXTERNAL_STORAGE"), new Storage("android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    @Override
    public boolean r(Context context, boolean skipRequest) {
        if (Build.VERSION.SDK_INT < g()) {
            for (IPermission old : p()) {
                if (!old.r(context, skipRequest)) {
                    return false;
                }
            }
            return true;
        }
        return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    @Override
    public Intent requestIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }

    /** Fails when an old storage permission is asked along, which this one already covers. */
    @Override
    public void f(Activity activity, List<IPermission> requested) {
        for (IPermission old : p()) {
            if (requested.contains(old)) {
                throw new IllegalArgumentException("Do not request " + ((BasePermission) old).l() + " together with " + l());
            }
        }
    }

    /** A storage permission of the system dialog, in the storage group. */
    public static final class Storage extends BasePermission {
        public static final Parcelable.Creator<Storage> CREATOR = new Parcelable.Creator<Storage>() {
            @Override
            public Storage createFromParcel(Parcel source) {
                return new Storage(source.readString());
            }

            @Override
            public Storage[] newArray(int size) {
                return new Storage[size];
            }
        };

        private final String name;

        public Storage(String name) {
            this.name = name;
        }

        @Override
        public String l() {
            return name;
        }

        @Override
        public String h() {
            return "storage";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }
}
