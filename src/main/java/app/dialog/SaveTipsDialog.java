/*
 * Shows a centered, cancelable save prompt with cancel and confirm buttons. Cancel dismisses.
 * Confirm passes the dialog to the SaveConfirmListener and leaves dismissing to it, and does
 * nothing while no listener is set. The label view is only checked for presence and is not stored
 * in the binding.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.DialogSaveTipsBinding;

public final class SaveTipsDialog extends BaseDialog.Builder {

    /**
     * Assigned after construction; while it is null, confirm does nothing.
     */
    public SaveConfirmListener listener;
    public final DialogSaveTipsBinding binding;

    public SaveTipsDialog(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_tips, new FrameLayout(activity), false);
        // Each lookup first stores its id, so when a view is missing the NullPointerException
        // message names that id, for example confirmText when only cancelText is found.
        int id = R.id.cancelText;
        AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (cancelText != null) {
            id = R.id.confirmText;
            AppCompatTextView confirmText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (confirmText != null) {
                id = R.id.labelText;
                AppCompatTextView tipsText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tipsText != null) {
                    binding = new DialogSaveTipsBinding((CardView) view, cancelText, confirmText);

                    setContentView((CardView) view);
                    setGravity(Gravity.CENTER);
                    setAnimStyle(R.style.MiddleAnimation);
                    setCancelable(true);
                    setOnClickListener(cancelText, confirmText);
                    return;
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.cancelText) {
            dismiss();
            return;
        }

        if (view == binding.confirmText) {
            if (listener != null) {
                // No dismiss happens here, so the dialog stays up until the listener closes it.
                listener.onSaveConfirmed(dialog);
            }
        }
    }
}
