/*
 * Dismiss callback for HourlyDailyWagePickerDialog that unregisters it from the event bus, undoing
 * the registration made in PickerItemListener.onCreate. The isRegistered check makes a second
 * dismiss do nothing.
 */
package app.dialog;

import com.allesplayer.library.BaseDialog;

import ui.dialog.DismissCallback;

public final class PickerDismissListener implements DismissCallback {
    public final HourlyDailyWagePickerDialog dialog;

    public PickerDismissListener(HourlyDailyWagePickerDialog hourlyDailyWagePickerDialog) {
        this.dialog = hourlyDailyWagePickerDialog;
    }

    @Override
    public final void onDialogDismiss(BaseDialog dialog) {
        HourlyDailyWagePickerDialog pickerDialog = this.dialog;
        if (com.bumptech.glide.EventBusUtil.isRegistered(pickerDialog)) {
            com.bumptech.glide.EventBusUtil.unregister(pickerDialog);
        }
    }
}
