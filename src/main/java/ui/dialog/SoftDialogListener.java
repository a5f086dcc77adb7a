/*
 * Forwards show, cancel and dismiss events to an object held only through a SoftReference, so
 * registering this wrapper does not keep that object strongly reachable.
 */
package ui.dialog;

import android.content.DialogInterface;

import java.lang.ref.SoftReference;

/**
 * 软引用持有对话框监听器，引用被回收后不再回调
 * */
public final class SoftDialogListener extends SoftReference implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * The referent must implement each listener whose callback fires. Collected referents are
     * skipped.
     */
    public SoftDialogListener(Object referent) {
        super(referent);
    }

    /**
     * Once the referent has been collected, each callback returns without doing anything.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (get() == null) {
            return;
        }

        // 再次调用保留的引用
        ((DialogInterface.OnCancelListener) get()).onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (get() == null) {
            return;
        }

        // 再次调用保留的引用
        ((DialogInterface.OnDismissListener) get()).onDismiss(dialog);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (get() == null) {
            return;
        }

        // 再次调用保留的引用
        ((DialogInterface.OnShowListener) get()).onShow(dialog);
    }

}
