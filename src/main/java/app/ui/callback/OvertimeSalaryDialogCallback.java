/*
 * Takes the name chosen in a name dialog, shows it in the overtime salary screen's wage-name
 * field, then dismisses the dialog if one was passed.
 */
package app.ui.callback;

import app.dialog.NameConfirmListener;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.ui.activity.AddOvertimeSalaryActivity;

/**
 * 加班工资设置对话框回调
 */
public final class OvertimeSalaryDialogCallback implements NameConfirmListener {

    public final AddOvertimeSalaryActivity activity;

    public OvertimeSalaryDialogCallback(AddOvertimeSalaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameConfirmed(BaseDialog dialog, String name) {
        activity.binding.tvWageName.setText(name);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
