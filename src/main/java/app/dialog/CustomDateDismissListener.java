package app.dialog;

import com.allesplayer.library.BaseDialog;

import callback.DismissListener;

public final class CustomDateDismissListener implements DismissListener {
    public final CustomDateDialog dialog;

    public CustomDateDismissListener(CustomDateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDialogDismiss(BaseDialog dialog) {
        if (com.bumptech.glide.d.e(this.dialog)) {
            com.bumptech.glide.d.j(this.dialog);
        }
    }

}
