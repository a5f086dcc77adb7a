/*
 * Both methods have empty defaults, so a listener overrides only the ones it needs.
 */
package image.loader;

import android.app.Activity;

/**
 * Told by ActivityTracker when the app comes to the front or goes to the back.
 */
public interface ActivityListener {
    default void onForeground(Activity activity) {
    }

    default void onBackground(Activity activity) {
    }
}
