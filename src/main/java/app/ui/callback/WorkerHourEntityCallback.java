/*
 * Handles a wage chosen in the hour-record screen's wage list. An entry of type 0 opens a screen
 * for adding a wage, picked by slot, and leaves the list open. Any other entry is stored on the
 * activity as the normal or the overtime wage, chosen by the flag. It is then shown with 元
 * appended.
 */
package app.ui.callback;

import android.content.Context;
import android.content.Intent;

import app.dialog.WageSelectionListener;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity;
import com.bratevik.overtime.ui.activity.AddOvertimeSalaryActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerHourActivity;

import java.io.Serializable;

/**
 * 工价选择回调
 */
public final class WorkerHourEntityCallback implements WageSelectionListener {

    public final RecordWorkerHourActivity activity;
    public final int slot;
    public final boolean isOvertime;

    public WorkerHourEntityCallback(RecordWorkerHourActivity activity, int slot, boolean isOvertime) {
        this.activity = activity;
        this.slot = slot;
        this.isOvertime = isOvertime;
    }

    @Override
    public final void onWageSelected(BaseDialog dialog, HourlyDailyWageEntity entity) {
        // Type 0 opens the screen for adding a new wage
        if (entity.getType() == 0) {
            // Slot 1 opens the hourly/daily wage editor; every other slot opens
            // AddOvertimeSalaryActivity with a null "wageEntity" extra.
            if (1 == slot) {
                AddHourlyDailyWageActivity.launch(activity.getActivity(), null);
                return;
            }
            Context context = activity.getActivity();
            Intent intent = new Intent(context, AddOvertimeSalaryActivity.class);
            intent.putExtra("wageEntity", (Serializable) null);
            if (context == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
        // Only this flag decides which wage is filled, and slot plays no part here. For overtime
        // the label uses getOvertimeWage rather than getWage.
        if (!isOvertime) {
            activity.normalWage = entity;
            activity.binding.tvNormalWage.setText(entity.getWage() + "元");
        } else {
            activity.overtimeWage = entity;
            activity.binding.tvOvertimeWage.setText(entity.getOvertimeWage() + "元");
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
