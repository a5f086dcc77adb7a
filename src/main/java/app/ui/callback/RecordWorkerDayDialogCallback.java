/*
 * Handles the name dialog and the wage-selection list of the day-record screen, writing the chosen
 * name or wage into the screen's fields and state.
 */
package app.ui.callback;

import app.dialog.NameConfirmListener;
import app.dialog.WageSelectionListener;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerDayActivity;

/**
 * 日薪选择对话框回调
 */
public final class RecordWorkerDayDialogCallback implements NameConfirmListener, WageSelectionListener {

    public final RecordWorkerDayActivity activity;

    public RecordWorkerDayDialogCallback(RecordWorkerDayActivity activity) {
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
    public void onWageSelected(BaseDialog dialog, HourlyDailyWageEntity entity) {
        // Type 0 opens the screen for adding a new wage
        if (entity.getType() == 0) {
            AddHourlyDailyWageActivity.launch(activity.getActivity(), null);
            return;
        }
        // The wage and its name are kept on the activity, and the label shows the wage with 元
        // appended.
        activity.dailyWage = entity.getWage();
        activity.wageName = entity.getName();
        activity.binding.tvWage.setText(entity.getWage() + "元");
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
