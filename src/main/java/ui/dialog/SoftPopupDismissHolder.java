/*
 * Converts a popup dismiss into a no-argument PopupWindow.OnDismissListener.onDismiss call on a
 * softly held referent; the popup argument is not passed on.
 */
package ui.dialog;

import android.widget.PopupWindow;

import com.allesplayer.library.BasePopupWindow;

import java.lang.ref.SoftReference;

/**
 * 保存popup dismiss回调的软引用
 * */
public final class SoftPopupDismissHolder extends SoftReference implements PopupDismissCallback {


    public SoftPopupDismissHolder(Object referent) {
        super(referent);
    }

    @Override
    public void onPopupDismiss(BasePopupWindow popup) {
        if (get() == null) {
            return;
        }

        // 再次调用保留的引用
        ((PopupWindow.OnDismissListener) get()).onDismiss();
    }
}
