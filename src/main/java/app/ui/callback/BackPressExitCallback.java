/*
 * Handles the system back press for several entry screens, picking the screen type by the mode
 * number given at construction. For modes 0 and 1, and for any value other than 2, it casts the
 * held activity to one specific screen and reads that screen's fields. If all of them are empty it
 * finishes at once; otherwise it shows a SaveTipsDialog whose listener handles the user's choice.
 * Mode 2 finishes the activity with no check.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;

import app.dialog.SaveTipsDialog;
import app.listener.ActionDispatcher;

import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity;
import com.bratevik.overtime.ui.activity.AddNormalSalaryActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerHourActivity;

/**
 * 添加/设置Activity退出确认回调
 *
 * <p>Mode 2 simply finishes the home screen; the other modes ask whether to save
 * when something was entered.</p>
 */
public final class BackPressExitCallback extends OnBackPressedCallback {

    public final int mode;
    public final BaseActivity activity;

    public BackPressExitCallback(BaseActivity activity, int mode) {
        // Passing true makes the callback enabled from the start, so it catches back presses as
        // soon as it is added to a dispatcher.
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            case 0:
                // Mode 0 needs an AddHourlyDailyWageActivity; any other BaseActivity here throws
                // ClassCastException.
                AddHourlyDailyWageActivity hourlyActivity = (AddHourlyDailyWageActivity) activity;
                CharSequence name = hourlyActivity.binding.tvName.getText();
                Editable wage = hourlyActivity.binding.etWage.getText();
                // Both fields must be empty to skip the prompt: with a name filled in and the wage
                // blank, the dialog still appears.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(wage)) {
                    hourlyActivity.finish();
                    return;
                }
                SaveTipsDialog hourlyDialog = new SaveTipsDialog(hourlyActivity.getActivity());
                hourlyDialog.listener = new HourlyWageDialogCallback(hourlyActivity);
                hourlyDialog.showDialog();
                return;

            case 1:
                AddNormalSalaryActivity salaryActivity = (AddNormalSalaryActivity) activity;
                CharSequence salaryName = salaryActivity.binding.tvName.getText();
                Editable salaryWage = salaryActivity.binding.etSalary.getText();
                if (TextUtils.isEmpty(salaryName) && TextUtils.isEmpty(salaryWage)) {
                    salaryActivity.finish();
                    return;
                }
                SaveTipsDialog salaryDialog = new SaveTipsDialog(salaryActivity.getActivity());
                // The listener here is an ActionDispatcher given the number 1, where the other
                // branches use a screen-specific callback.
                salaryDialog.listener = new ActionDispatcher(salaryActivity, 1);
                salaryDialog.showDialog();
                return;

            case 2:
                activity.finish();
                return;

            default:
                // Every mode other than 0, 1 and 2 ends up here, so it must be used with a
                // RecordWorkerHourActivity.
                RecordWorkerHourActivity workerActivity = (RecordWorkerHourActivity) activity;
                CharSequence normalDuration = workerActivity.binding.tvNormalDuration.getText();
                CharSequence normalWage = workerActivity.binding.tvNormalWage.getText();
                CharSequence workerName = workerActivity.binding.tvName.getText();
                CharSequence overtimeDuration = workerActivity.binding.tvOvertimeDuration.getText();
                CharSequence overtimeWage = workerActivity.binding.tvOvertimeWage.getText();
                // Five shown values are checked, and text in any one of them is enough to bring up
                // the save prompt.
                if (TextUtils.isEmpty(normalDuration) && TextUtils.isEmpty(normalWage)
                        && TextUtils.isEmpty(workerName) && TextUtils.isEmpty(overtimeDuration)
                        && TextUtils.isEmpty(overtimeWage)) {
                    workerActivity.finish();
                    return;
                }
                SaveTipsDialog workerDialog = new SaveTipsDialog(workerActivity.getActivity());
                workerDialog.listener = new RecordWorkerHourCallback(workerActivity);
                workerDialog.showDialog();
                return;
        }
    }
}
