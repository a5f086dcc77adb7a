/*
 * Shows short or long toasts on the main thread from any thread, with the static application field
 * as context. show and showText wrap text in a MessageInfo and sendMessage passes one on; all end
 * in showMessage.
 */
package util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import common.BarItemFactory;
import common.MessageInfo;
import logging.Logger;
import toolkit.ConfigLoader;

/**
 * Shows the app's toasts on the main thread. MApplication sets it up once.
 */
public final class ToastUtil {
    /**
     * Posting through a main-looper handler lets callers on worker threads show toasts, since a
     * Toast must be made on a looper thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static Application application;
    public static ConfigLoader configLoader;
    public static Logger logger;
    public static boolean debug;
    public static BarItemFactory bar;

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        MessageInfo message = new MessageInfo();
        message.text = text;
        showMessage(message);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    /** Type 1 shows the text for a long time, any other type briefly. */
    public static void showMessage(MessageInfo message) {
        // Nothing is shown until application is set, nor for null or empty text.
        if (application == null || message.text == null || message.text.length() == 0) {
            return;
        }
        int duration = message.type == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        HANDLER.post(() -> Toast.makeText(application, message.text, duration).show());
    }

    public static void sendMessage(MessageInfo message) {
        showMessage(message);
    }
}
