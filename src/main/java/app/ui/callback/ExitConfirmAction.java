/*
 * Implements ExitConfirmHandler with the same per-screen checks as BackPressExitCallback. It casts
 * the held activity according to the mode and finishes it when every entered field is empty.
 * Otherwise it opens a SaveTipsDialog whose listener handles the choice. Unlike that class it has
 * no branch that finishes without checking, so mode 2 is handled like any other unmatched mode.
 */
package app.ui.callback;

import app.action.ExitConfirmHandler;

import android.text.Editable;
import android.text.TextUtils;

import app.dialog.SaveTipsDialog;
import app.listener.ActionDispatcher;

import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity;
import com.bratevik.overtime.ui.activity.AddNormalSalaryActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerHourActivity;

/**
 * 通用退出确认处理回调
 *
 * <p>Finishes the activity when nothing was entered, otherwise asks whether to save.</p>
 */
public final class ExitConfirmAction implements ExitConfirmHandler {

    public final int mode;
    public final BaseActivity activity;

    public ExitConfirmAction(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void confirmExit() {
        // Mode 0 expects AddHourlyDailyWageActivity, mode 1 AddNormalSalaryActivity, and every
        // other value RecordWorkerHourActivity; a mismatched activity throws ClassCastException at
        // the cast.
        switch (mode) {
            case 0:
                AddHourlyDailyWageActivity hourlyActivity = (AddHourlyDailyWageActivity) activity;
                CharSequence name = hourlyActivity.binding.tvName.getText();
                Editable wage = hourlyActivity.binding.etWage.getText();
                // For example, a name "Night shift" with an empty wage field does not count as
                // empty, so the save dialog opens instead of the screen finishing.
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(wage)) {
                    hourlyActivity.finish();
                    return;
                }
                SaveTipsDialog hourlyDialog = new SaveTipsDialog(hourlyActivity.getActivity());
                // When the save choice arrives, HourlyWageDialogCallback dismisses the dialog and
                // then finishes this activity.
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
                salaryDialog.listener = new ActionDispatcher(salaryActivity, 1);
                salaryDialog.showDialog();
                return;

            default:
                RecordWorkerHourActivity workerActivity = (RecordWorkerHourActivity) activity;
                CharSequence normalDuration = workerActivity.binding.tvNormalDuration.getText();
                CharSequence normalWage = workerActivity.binding.tvNormalWage.getText();
                CharSequence workerName = workerActivity.binding.tvName.getText();
                CharSequence overtimeDuration = workerActivity.binding.tvOvertimeDuration.getText();
                CharSequence overtimeWage = workerActivity.binding.tvOvertimeWage.getText();
                // The screen finishes silently only when all five shown values are empty; text in
                // any one of them, even just the worker name, brings up the prompt.
                if (TextUtils.isEmpty(normalDuration) && TextUtils.isEmpty(normalWage)
                        && TextUtils.isEmpty(workerName) && TextUtils.isEmpty(overtimeDuration)
                        && TextUtils.isEmpty(overtimeWage)) {
                    workerActivity.finish();
                    return;
                }
                SaveTipsDialog workerDialog = new SaveTipsDialog(workerActivity.getActivity());
                // RecordWorkerHourCallback finishes the activity once the dialog reports a save
                // choice.
                workerDialog.listener = new RecordWorkerHourCallback(workerActivity);
                workerDialog.showDialog();
                return;
        }
    }
}
