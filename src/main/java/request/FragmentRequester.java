/*
 * Drives one permission batch at a time. request stores the batch and the done callback, then
 * commits a headless host fragment that points back here. Once created, the host opens either a
 * settings page or the system dialog; on any answer it removes itself and runs done, which
 * RequestCallback uses to ask the next batch. Because the commit runs asynchronously, batch and
 * done must be set before it, as they are.
 */
package request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.permission.base.BasePermission;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Asks one batch of permissions through an invisible fragment added to the activity: kind 1 an
 * AndroidX fragment of a FragmentActivity, kind 0 a platform fragment. A permission asked on a
 * settings page of its own opens that page; the others open the system dialog. When the answer
 * comes back the fragment removes itself and runs the done callback.
 */
public final class FragmentRequester {
    /**
     * One code serves both the settings page and the dialog; the hosts react to any answer without
     * checking the code, since each host makes only one request.
     */
    private static final int REQUEST_CODE = 1025;

    /**
     * An androidx FragmentManager when kind is 1, otherwise a platform one; a mismatch fails with
     * ClassCastException in request.
     */
    public final Object fragmentManager;
    public final int kind;
    public final Activity activity;
    /**
     * Overwritten by every request call, so one requester can serve consecutive batches but not
     * overlapping ones.
     */
    private List<IPermission> batch;
    private Runnable done;

    public FragmentRequester(Object fragmentManager, int kind, Activity activity) {
        this.fragmentManager = fragmentManager;
        this.kind = kind;
        this.activity = activity;
    }

    public void request(List<IPermission> batch, Runnable done) {
        this.batch = batch;
        this.done = done;
        if (kind == 1) {
            SupportHost host = new SupportHost();
            host.requester = this;
            ((FragmentManager) fragmentManager).beginTransaction().add(host, "FragmentRequester").commitAllowingStateLoss();
        } else {
            PlatformHost host = new PlatformHost();
            host.requester = this;
            ((android.app.FragmentManager) fragmentManager).beginTransaction().add(host, "FragmentRequester").commitAllowingStateLoss();
        }
    }

    private Intent settingsPage() {
        IPermission first = batch.get(0);
        // Only the first permission decides: when its j() is 2, its own intent is used for the
        // whole batch; an empty batch would throw here.
        return first.j() == 2 ? first.requestIntent(activity) : null;
    }

    private String[] names() {
        String[] names = new String[batch.size()];
        for (int i = 0; i < names.length; i++) {
            // Every permission must be a BasePermission, and l() supplies the name handed to the
            // system.
            names[i] = ((BasePermission) batch.get(i)).l();
        }
        return names;
    }

    public static final class SupportHost extends Fragment {
        FragmentRequester requester;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A host that the system recreates, for example after a configuration change, has no
            // requester, so it removes itself without asking.
            if (requester == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (requester.settingsPage() != null) {
                // settingsPage() builds its intent a second time for the launch.
                startActivityForResult(requester.settingsPage(), REQUEST_CODE);
            } else {
                requestPermissions(requester.names(), REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            answered();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            answered();
        }

        private void answered() {
            // The removal is queued before done runs, so it executes before the next batch's host
            // is added.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            requester.done.run();
        }
    }

    public static final class PlatformHost extends android.app.Fragment {
        FragmentRequester requester;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Same recreation case as SupportHost, handled through the platform fragment manager.
            if (requester == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (requester.settingsPage() != null) {
                startActivityForResult(requester.settingsPage(), REQUEST_CODE);
            } else {
                requestPermissions(requester.names(), REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            answered();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            answered();
        }

        private void answered() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            requester.done.run();
        }
    }
}
