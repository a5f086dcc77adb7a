/*
 * A plain holder whose public application field callers set and read directly.
 */
package toolkit;

import android.app.Application;

/**
 * Holds the application the toasts are shown in.
 */
public final class ConfigLoader {
    public Application application;
}
