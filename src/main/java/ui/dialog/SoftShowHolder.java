/*
 * Adapts a ShowCallback to a softly held DialogInterface.OnShowListener and passes the BaseDialog
 * on as the DialogInterface; nothing happens once the referent is collected.
 */
package ui.dialog;

import android.content.DialogInterface;

import com.allesplayer.library.BaseDialog;

import java.lang.ref.SoftReference;

/**
 * 持有一个显示回调的软引用，如果为null，则它已经被gc清除
 * */
public final class SoftShowHolder extends SoftReference implements ShowCallback {

    public SoftShowHolder(Object referent) {
        super(referent);
    }

    @Override
    public void onDialogShow(BaseDialog dialog) {
        if (get() == null) {
            return;
        }

        // 再次调用保留的引用
        ((DialogInterface.OnShowListener) get()).onShow(dialog);
    }
}
