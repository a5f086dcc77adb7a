/*
 * Adapts a DismissCallback to a softly held DialogInterface.OnDismissListener and passes the
 * BaseDialog on as the DialogInterface; nothing happens once the referent is collected.
 */
package ui.dialog;

import android.content.DialogInterface;

import com.allesplayer.library.BaseDialog;

import java.lang.ref.SoftReference;

/**
 * 软件引用dismisslistener，如果为 null，则引用已被垃圾回收
 * */
public final class SoftDismissHolder extends SoftReference implements DismissCallback {


    public SoftDismissHolder(Object referent) {
        super(referent);
    }

    @Override
    public void onDialogDismiss(BaseDialog dialog) {
        if (get() == null) {
            return;
        }

        // 再次调用保留的引用
        ((DialogInterface.OnDismissListener) get()).onDismiss(dialog);
    }
}
