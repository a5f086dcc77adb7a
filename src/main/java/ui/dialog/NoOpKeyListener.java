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
    public boolean onKey(DialogInterface p1, int p2, KeyEvent p3) {
        // Returning false leaves every key event to the dialog's default handling.
        return false;
    }
}
