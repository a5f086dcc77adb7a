/*
 * Implements every activity lifecycle callback with an empty body, so registering it changes
 * nothing for activities and it holds no per-activity state. getInstance creates one shared object
 * lazily on first call.
 */
package toolkit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The activity callbacks MApplication registers for the toasts; it keeps nothing.
 */
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    private static ActivityMonitor instance;

    /**
     * Later calls return the object made by the first call.
     */
    public static ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
