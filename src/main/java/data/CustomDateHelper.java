/*
 * Acts on target as a CustomDateDialog. pickDate casts it, so a target of another type throws
 * ClassCastException.
 */
package data;

import app.dialog.CustomDateDialog;
import app.dialog.DayPickerDialog;
import ui.dialog.CreateCallback;

/**
 * The custom range dialog's helper (kind 11): registers the dialog for date events when it is
 * created, and opens the day picker for its start or end row.
 */
public final class CustomDateHelper implements CreateCallback {
    public final Object target;
    public final int kind;

    public CustomDateHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCreate() {
        // EventBus throws when the same subscriber registers twice, so the isRegistered check
        // keeps a repeated onCreate from throwing.
        if (!com.bumptech.glide.EventBusUtil.isRegistered(target)) {
            com.bumptech.glide.EventBusUtil.register(target);
        }
    }

    public void pickDate(boolean isStart) {
        // isStart is passed unchanged to the picker.
        new DayPickerDialog(((CustomDateDialog) target).getContext(), isStart).showDialog();
    }
}
