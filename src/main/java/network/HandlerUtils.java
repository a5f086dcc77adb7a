/*
 * Posts callbacks either to an executor or to a main-looper Handler created when the class loads.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the layer's callbacks on a request's scheduler, the main thread when it has none.
 */
public final class HandlerUtils {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static void runOn(Executor scheduler, Runnable task) {
        // A null scheduler, which is RequestInfo's default, means the main thread.
        if (scheduler != null) {
            scheduler.execute(task);
        } else {
            MAIN.post(task);
        }
    }
}
