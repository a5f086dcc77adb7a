/*
 * Writes error messages and throwables to the Android log under the tag "LOTTIE".
 */
package app.log;

import android.util.Log;

/**
 * Error log of the network cache.
 */
public final class LottieLog {
    public static void error(String message, Throwable error) {
        Log.e("LOTTIE", message, error);
    }
}
