/*
 * Static helpers: wrap returns the context unchanged, and currentLocale gives the first entry of
 * that context's configuration locale list.
 */
package locale;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

/**
 * Holds the application for the locale set-up and keeps contexts in the system's locale.
 */
public final class LocaleHelper {
    /**
     * Null until it is set elsewhere; ActivityCallbacks checks for null before reading it.
     */
    public static Application application;

    private LocaleHelper() {
    }

    public static Context wrap(Context context) {
        return context;
    }

    public static Locale currentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
