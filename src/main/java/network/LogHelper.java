/*
 * Gates debug and error logging on AppConfig's logEnabled, and skips both when no config exists
 * yet.
 */
package network;

import app.tasks.CallbackRunnable;

import logging.Logger;

/**
 * The layer's log lines, tagged by request and written only while AppConfig.logEnabled is set.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static String tagOf(RequestInfo request) {
        // For example, a request with path user/info is tagged Http user/info.
        return request == null ? "Http" : "Http " + request.path;
    }

    public static void d(RequestInfo request, String message) {
        AppConfig config = AppConfig.getInstance();
        if (config != null && config.logEnabled) {
            Logger.print(tagOf(request), message);
        }
    }

    public static void e(RequestInfo request, Throwable error) {
        AppConfig config = AppConfig.getInstance();
        if (config != null && config.logEnabled) {
            // The error is handed to a kind-11 CallbackRunnable, which runs at once on the calling
            // thread.
            new CallbackRunnable(11, request, error).run();
        }
    }
}
