/*
 * Stores a duration picked in the hour-record screen's dialog as either the overtime or the normal
 * duration, chosen by the flag given at construction.
 */
package app.ui.callback;

import app.dialog.TimeSelectListener;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.ui.activity.RecordWorkerHourActivity;

/**
 * 打卡时长选择回调
 */
public final class WorkerHourDurationCallback implements TimeSelectListener {

    public final RecordWorkerHourActivity activity;
    public final boolean isOvertime;

    public WorkerHourDurationCallback(RecordWorkerHourActivity activity, boolean isOvertime) {
        this.activity = activity;
        this.isOvertime = isOvertime;
    }

    @Override
    public final void onTimeSelected(BaseDialog dialog, String hours, String minutes) {
        RecordWorkerHourActivity activity = this.activity;
        if (isOvertime) {
            // The strings are kept as given and shown without padding, so hours "2" and minutes
            // "30" become "2小时30分钟".
            activity.overtimeHours = hours;
            activity.overtimeMinutes = minutes;
            activity.binding.tvOvertimeDuration.setText(hours + "小时" + minutes + "分钟");
        } else {
            activity.normalHours = hours;
            activity.normalMinutes = minutes;
            activity.binding.tvNormalDuration.setText(hours + "小时" + minutes + "分钟");
        }
        // The dialog closes only after both the activity state and the label are set.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
