/*
 * Dialog key listener that consumes no keys: returning false leaves every key event to the
 * dialog's default handling.
 */
package ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 不消费任何按键事件
 * */
public final class NoOpKeyListener implements DialogInterface.OnKeyListener {


    public NoOpKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
