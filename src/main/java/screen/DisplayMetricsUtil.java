/*
 * Returns the metrics of the given context's resources, so they follow that context's
 * configuration.
 */
package screen;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's display metrics. */
public final class DisplayMetricsUtil {
    private DisplayMetricsUtil() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
