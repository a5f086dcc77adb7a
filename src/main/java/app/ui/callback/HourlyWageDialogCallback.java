/*
 * Serves both the name dialog and the save-prompt dialog of the hourly/daily wage screen. A
 * confirmed name is written into the name field, and a save choice closes the screen. Each handler
 * dismisses the dialog only when one is passed.
 */
package app.ui.callback;

import app.dialog.NameConfirmListener;
import app.dialog.SaveConfirmListener;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity;

/**
 * 时薪日薪列表对话框统一回调
 */
public final class HourlyWageDialogCallback implements NameConfirmListener, SaveConfirmListener {

    public final AddHourlyDailyWageActivity activity;

    public HourlyWageDialogCallback(AddHourlyDailyWageActivity activity) {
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
