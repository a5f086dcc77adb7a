/*
 * Lifecycle callbacks that act only at activity creation, copying the application's current locale
 * into the new activity's configuration; the other callbacks are empty implementations that the
 * interface requires.
 */
package startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import locale.LocaleHelper;

/**
 * Keeps each new activity's locale in step with the application's.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Before LocaleHelper.application is set, this step is skipped.
        if (LocaleHelper.application != null) {
            // The locale is written into the Configuration object that the activity's resources
            // return.
            activity.getResources().getConfiguration().setLocale(LocaleHelper.currentLocale(LocaleHelper.application));
        }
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
