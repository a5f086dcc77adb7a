/*
 * Show callback shared by two input dialogs. Kind 0 casts the builder to InputNameDialog and any
 * other kind casts it to MultiplesDialog, so the kind must match the builder or the cast throws
 * ClassCastException. In both cases the input is made focusable and focused, and a DelayedTask is
 * posted to run 100 ms later.
 */
package app.dialog;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.databinding.DialogInputMultiplesBinding;
import com.bratevik.overtime.databinding.DialogInputNameBinding;

import ui.dialog.ShowCallback;
import app.listener.DelayedTask;

public final class InputFocusListener implements ShowCallback {
    public final BaseDialog.Builder builder;
    /**
     * 0 selects InputNameDialog; every other value is treated as MultiplesDialog.
     */
    public final int kind;

    public InputFocusListener(BaseDialog.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void onDialogShow(BaseDialog dialog) {
        // Focuses the input field once the dialog is shown
        switch (kind) {
            case 0 -> {
                InputNameDialog nameDialog = (InputNameDialog) builder;
                DialogInputNameBinding binding = nameDialog.binding;
                binding.input.setFocusable(true);
                binding.input.setFocusableInTouchMode(true);
                binding.input.requestFocus();
                // The task gets this dialog and code 4, while the other branch passes code 5.
                binding.input.postDelayed(new DelayedTask(nameDialog, 4), 100L);
            }
            default -> {
                MultiplesDialog multiplesDialog = (MultiplesDialog) builder;
                DialogInputMultiplesBinding multiplesBinding = multiplesDialog.binding;
                multiplesBinding.input.setFocusable(true);
                multiplesBinding.input.setFocusableInTouchMode(true);
                multiplesBinding.input.requestFocus();
                multiplesBinding.input.postDelayed(new DelayedTask(multiplesDialog, 5), 100L);
            }
        }
    }
}
