/*
 * Holds an owner kind and offers a static debug-level log write that needs no instance.
 */
package logging;

import android.util.Log;

/**
 * The app's log output; kind tells the owner (12 the toasts, 6 the network layer).
 */
public final class Logger {
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    public static void print(String tag, String message) {
        Log.d(tag, message);
    }
}
