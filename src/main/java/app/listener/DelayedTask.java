/*
 * Posted to a handler so its work runs later, on the handler's thread. The target is cast to the
 * type that the kind requires, so a target of any other type fails with a ClassCastException when
 * the task runs. Upload progress keeps lastPercent on the request body itself, so each body logs a
 * percentage only once however many ticks arrive.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.dialog.InputNameDialog;
import app.dialog.MultiplesDialog;
import app.http.upload.ProgressRequestBody;

import network.HttpLifecycleManager;
import network.LogHelper;

import ui.dialog.DialogLifecycleHandler;

/**
 * A task run a moment later for its target; the kind chooses what it does.
 * 4: shows the soft keyboard for an InputNameDialog's input; 5: the same for a MultiplesDialog.
 * 6: measures a FullWidthTextView again for its new text; 22: gives a resumed activity's dialog
 * back the window animation it had before the pause.
 * 24: an upload's progress tick, logged when its percentage changes while the owner lives.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4 -> showKeyboard(((InputNameDialog) target).binding.input);
            case 5 -> showKeyboard(((MultiplesDialog) target).binding.input);
            case 6 -> ((View) target).requestLayout();
            case 22 -> restoreAnimation((DialogLifecycleHandler) target);
            case 24 -> progress((ProgressRequestBody) target);
            // Any other kind does nothing.
            default -> {
            }
        }
    }

    private static void progress(ProgressRequestBody body) {
        // Once the owner's lifecycle is no longer active, ticks are dropped without logging.
        if (!HttpLifecycleManager.isLifecycleActive(body.lifecycleOwner)) {
            return;
        }
        // For example, 512 of 2048 bytes written gives 25. An unknown or zero content length gives
        // 0 instead of a division by zero.
        int percent = body.contentLength > 0 ? (int) (body.bytesWritten * 100 / body.contentLength) : 0;
        // Ticks that leave the whole percentage unchanged are not logged.
        if (percent != body.lastPercent) {
            body.lastPercent = percent;
            LogHelper.d(body.request, "Uploading progress = " + percent + "% (" + body.bytesWritten + " / " + body.contentLength + ")");
        }
    }

    private static void restoreAnimation(DialogLifecycleHandler handler) {
        // Restores the animation only while the dialog is still showing and has a window.
        // Otherwise the task does nothing.
        if (handler.dialog != null && handler.dialog.isShowing()) {
            Window window = handler.dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(handler.savedAnimation);
            }
        }
    }

    private static void showKeyboard(View input) {
        InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The keyboard is asked for implicitly, and nothing happens when the input method
            // service is missing.
            manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
