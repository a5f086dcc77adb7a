/*
 * Callback run with the BaseDialog once it is shown.
 */
package ui.dialog;

import com.allesplayer.library.BaseDialog;

public  interface ShowCallback {

    /**
     * 当dialog显示时调用;
     *
     */
    void onDialogShow(BaseDialog dialog);
}
