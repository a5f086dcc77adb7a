package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialog.InputNameDialog;
import app.dialog.MultiplesDialog;

/**
 * A task run a moment later for its target; the kind chooses what it does.
 * 4: shows the soft keyboard for an InputNameDialog's input; 5: the same for a MultiplesDialog.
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
            default -> {
            }
        }
    }

    private static void showKeyboard(View input) {
        InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
