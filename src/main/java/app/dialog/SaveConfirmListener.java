/*
 * Callback for the save tips dialog's confirm button, receiving that dialog.
 */
package app.dialog;

import com.allesplayer.library.BaseDialog;

public interface SaveConfirmListener {
    void onSaveConfirmed(BaseDialog dialog);
}
