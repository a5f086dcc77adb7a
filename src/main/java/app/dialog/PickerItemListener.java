/*
 * Serves HourlyDailyWagePickerDialog in two roles: as its create callback, registering it on the
 * event bus unless it is already registered, and as its item click callback.
 */
package app.dialog;

import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;

import ui.dialog.CreateCallback;
import ui.dialog.IntCallback;

public final class PickerItemListener implements IntCallback, CreateCallback {
    public final HourlyDailyWagePickerDialog dialog;

    public PickerItemListener(HourlyDailyWagePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValue(int value) {
        HourlyDailyWagePickerDialog pickerDialog = dialog;
        HourlyDailyWageEntity entity = (HourlyDailyWageEntity) pickerDialog.adapter.items.get(value);
        // value is an adapter position. Only the add row, type 0, is reported here; stored entries
        // are chosen through the dialog's confirm button.
        if (entity.getType() == 0) {
            WageSelectionListener onPickerListener = pickerDialog.listener;
            if (onPickerListener == null) {
                return;
            }
            onPickerListener.onWageSelected(pickerDialog.dialog, entity);
        }
    }

    @Override
    public void onCreate() {
        HourlyDailyWagePickerDialog pickerDialog = dialog;
        if (!com.bumptech.glide.EventBusUtil.isRegistered(pickerDialog)) {
            com.bumptech.glide.EventBusUtil.register(pickerDialog);
        }
    }
}
