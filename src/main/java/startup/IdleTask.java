/*
 * IdleHandler that, the first time the main queue goes idle, makes the application's current
 * locale the JVM default.
 */
package startup;

import android.app.Application;
import android.os.MessageQueue;

import locale.LocaleHelper;

/**
 * Runs once the main looper is idle after start-up: keeps the default locale the application's.
 */
public final class IdleTask implements MessageQueue.IdleHandler {
    public final Application application;

    public IdleTask(Application application) {
        this.application = application;
    }

    @Override
    public boolean queueIdle() {
        java.util.Locale.setDefault(LocaleHelper.currentLocale(application));
        // Returning false removes the handler, so it runs only once.
        return false;
    }
}
