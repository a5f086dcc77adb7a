/*
 * Dismiss callback for CustomDateDialog: when the dialog closes it unregisters the builder from
 * the event bus. It checks isRegistered first, so a builder that is not registered is left alone.
 */
package app.dialog;

import com.allesplayer.library.BaseDialog;

import ui.dialog.DismissCallback;

public final class CustomDateDismissListener implements DismissCallback {
    public final CustomDateDialog dialog;

    public CustomDateDismissListener(CustomDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDialogDismiss(BaseDialog dialog) {
        if (com.bumptech.glide.EventBusUtil.isRegistered(this.dialog)) {
            com.bumptech.glide.EventBusUtil.unregister(this.dialog);
        }
    }

}
