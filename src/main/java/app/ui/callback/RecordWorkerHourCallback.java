/*
 * Serves the name dialog and the save prompt of the hour-record screen. A confirmed name goes into
 * the name field, and a save choice dismisses the dialog and finishes the activity. Both handlers
 * accept a null dialog.
 */
package app.ui.callback;

import app.dialog.NameConfirmListener;
import app.dialog.SaveConfirmListener;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.ui.activity.RecordWorkerHourActivity;

/**
 * 记录加班统一回调
 */
public final class RecordWorkerHourCallback implements NameConfirmListener, SaveConfirmListener {

    public final RecordWorkerHourActivity activity;

    public RecordWorkerHourCallback(RecordWorkerHourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameConfirmed(BaseDialog dialog, String name) {
        activity.binding.tvName.setText(name);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSaveConfirmed(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
