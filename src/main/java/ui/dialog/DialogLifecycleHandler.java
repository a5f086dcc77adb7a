/*
 * Ties a shown BaseDialog to the lifecycle of its host Activity. As the dialog's show callback it
 * stores the dialog and registers for lifecycle events, and as its dismiss callback it clears the
 * dialog and unregisters. activity must be set before the dialog shows, because a null activity
 * skips registration. Pausing turns off the dialog window's animations, resuming schedules a
 * delayed task, and destroying the activity detaches the handler and dismisses the dialog.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import app.listener.DelayedTask;

import com.allesplayer.library.BaseDialog;

public final class DialogLifecycleHandler implements Application.ActivityLifecycleCallbacks, ShowCallback, DismissCallback {
    public Activity activity;
    public BaseDialog dialog;
    /**
     * Holds the window's windowAnimations value from the last pause, or -1 if the dialog had no
     * window.
     */
    public int savedAnimation;

    @Override
    public void onDialogDismiss(BaseDialog dialog) {
        this.dialog = null;
        final Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        // From Q onward the callbacks are registered on the Activity itself. Earlier versions use
        // the Application, which reports every activity, so each handler checks that p1 is the
        // stored activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onDialogShow(BaseDialog dialog) {
        this.dialog = dialog;
        final Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity p1, Bundle p2) {
    }

    @Override
    public void onActivityDestroyed(Activity p1) {
        // Only the stored activity's destruction counts, and a null stored activity never matches
        // a real p1.
        if (this.activity == p1) {
            if (this.activity != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.unregisterActivityLifecycleCallbacks(this);
                } else {
                    this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
            this.activity = null;
            // The handler leaves the dialog's show and dismiss lists before the dialog is
            // dismissed and the reference dropped.
            if (dialog != null) {
                if (dialog.showCallbacks != null) {
                    dialog.showCallbacks.remove(this);
                }
                if (dialog.dismissCallbacks != null) {
                    dialog.dismissCallbacks.remove(this);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity p1) {
        if (this.activity == p1) {
            if (dialog != null && dialog.isShowing()) {
                final Window window = dialog.getWindow();
                // The animation style is saved before being set to 0, so the dialog window has no
                // animation while the activity is paused.
                savedAnimation = (window == null ? -1 : window.getAttributes().windowAnimations);
                final Window currentWindow = dialog.getWindow();
                if (currentWindow != null) {
                    currentWindow.setWindowAnimations(0);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity p1) {
        if (this.activity == p1) {
            if (dialog != null && dialog.isShowing()) {
                // DelayedTask receives this handler and 22, and runs through the dialog 100 ms
                // after the resume.
                dialog.runDelayed(new DelayedTask(this, 22), 100L);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity p1, Bundle p2) {
    }

    @Override
    public void onActivityStarted(Activity p1) {
    }

    @Override
    public void onActivityStopped(Activity p1) {
    }

}
