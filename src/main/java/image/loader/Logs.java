/*
 * Static entry points that forward debug and warning messages with format arguments to one shared
 * BarItemFactory. The loggers array starts empty, and nothing in this class adds to it.
 */
package image.loader;

import common.BarItemFactory;

import java.util.ArrayList;

public abstract class Logs {
    public static final BarItemFactory logger = new BarItemFactory();
    public volatile static BarItemFactory[] loggers = new BarItemFactory[0];

    static {
        new ArrayList<>();
    }

    public static void logDebug(String message, Object... args) {
        logger.debug(message, args);
    }

    public static void logWarn(String message, Object... args) {
        logger.warn(message, args);
    }
}
