/*
 * Writes the hour and minute picked in a time dialog into one of four time fields of the
 * day-record screen, chosen by index 1 to 4.
 */
package app.ui.callback;

import app.dialog.TimeSelectListener;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.ui.activity.RecordWorkerDayActivity;

/**
 * 时间选择器回调
 */
public final class TimePickerCommand implements TimeSelectListener {

    // RecordWorkerDayActivity for time selection
    public final Object activity;
    public final int index;

    public TimePickerCommand(Object activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onTimeSelected(BaseDialog dialog, String hour, String minute) {
        // The held object must be a RecordWorkerDayActivity; the cast sits outside the try, so a
        // wrong type is not caught.
        RecordWorkerDayActivity activity = (RecordWorkerDayActivity) this.activity;
        try {
            int hourInt = Integer.parseInt(hour);
            int minuteInt = Integer.parseInt(minute);
            // Values below 10 get a leading zero, so hour "7" and minute "5" show as "07:05".
            String hourStr = hourInt < 10 ? ("0" + hourInt) : (hourInt + "");
            String minuteStr = minuteInt < 10 ? ("0" + minuteInt) : (minuteInt + "");
            if (1 == index) {
                activity.binding.tvFirstTime.setText(hourStr + ":" + minuteStr);
            } else if (2 == index) {
                activity.binding.tvSecondTime.setText(hourStr + ":" + minuteStr);
            } else if (3 == index) {
                activity.binding.tvThirdTime.setText(hourStr + ":" + minuteStr);
            } else if (4 == index) {
                activity.binding.tvFourthTime.setText(hourStr + ":" + minuteStr);
            }
            // With an index outside 1 to 4 no field changes, but the dialog still closes; text
            // that is not a number skips this step and leaves the dialog open.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
