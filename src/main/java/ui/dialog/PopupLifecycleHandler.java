/*
 * Ties a BasePopupWindow to its host Activity's lifecycle. attach stores the popup and registers
 * for lifecycle events, and onPopupDismiss clears the popup and unregisters. activity must be set
 * before attach, because a null activity skips registration. Only activity destruction is handled:
 * the handler unregisters, leaves both of the popup's callback lists, and dismisses a popup that
 * is still showing.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.allesplayer.library.BasePopupWindow;

public final class PopupLifecycleHandler implements Application.ActivityLifecycleCallbacks, PopupDismissCallback {
    public Activity activity;
    public BasePopupWindow popup;

    @Override
    public void onPopupDismiss(BasePopupWindow popup) {
        // The popup is cleared even when no activity is set, in which case there is nothing to
        // unregister.
        this.popup = null;
        final Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    public void attach(BasePopupWindow popup) {
        this.popup = popup;
        final Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        // Application-level registration on older versions reports every activity, which is why
        // onActivityDestroyed compares p1 with the stored activity.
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
        if (activity == p1) {
            if (activity != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.unregisterActivityLifecycleCallbacks(this);
                } else {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
            activity = null;
            // Both callback lists are checked for null before removal, and the popup is dismissed
            // only if it is still showing.
            if (popup != null) {
                if (popup.dismissCallbacks != null) {
                    popup.dismissCallbacks.remove(this);
                }
                if (popup.callbacks != null) {
                    popup.callbacks.remove(this);
                }
                if (popup.isShowing()) {
                    popup.dismiss();
                }
                popup = null;
            }
        }
    }

    /**
     * Pause, resume, save, start and stop events are received but ignored.
     */
    @Override
    public void onActivityPaused(Activity p1) {
    }

    @Override
    public void onActivityResumed(Activity p1) {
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
