/*
 * Registered as lifecycle callbacks, it keeps a count of started activities. Only the steps from 0
 * to 1 and from 1 to 0 notify the listeners; the other callbacks do nothing.
 */
package image.loader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the started activities and tells its listeners when the app enters or leaves the front.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Iterated directly during the callbacks, so listeners must not be added or removed from
     * inside one.
     */
    public final List<ActivityListener> listeners = new ArrayList<>();
    private int started;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment means the test sees the old count, so only the first start notifies. When
        // the app switches screens, the new activity starts before the old one stops, so the count
        // stays above 0 and no background event is sent.
        if (started++ == 0) {
            for (ActivityListener listener : listeners) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (ActivityListener listener : listeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
