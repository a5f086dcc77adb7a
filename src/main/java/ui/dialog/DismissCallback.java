/*
 * Callback run with the BaseDialog that is being closed.
 */
package ui.dialog;

import com.allesplayer.library.BaseDialog;

public interface DismissCallback {

    /**
     * 当dialog关闭时调用;
     *
     */
    void onDialogDismiss(BaseDialog dialog);
}
