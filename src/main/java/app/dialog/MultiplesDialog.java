/*
 * Shows a centered, cancelable card asking for a pay multiple and copies the confirmed text into
 * the tvMultiples view of the add-overtime-salary screen held by the listener. The constructor
 * checks that all four child views exist before it builds the binding, so a layout that lacks one
 * fails at construction with the missing id named. Empty input keeps the dialog open with a toast.
 * Non-empty input is written through and the dialog is dismissed, but only when a listener is set.
 */
package app.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.R;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityAddOvertimeSalaryBinding;
import com.bratevik.overtime.databinding.DialogInputMultiplesBinding;

import app.ui.callback.OvertimeSalaryDialogCallback;
import util.ToastUtil;

public final class MultiplesDialog extends BaseDialog.Builder {

    public OvertimeSalaryDialogCallback listener;
    public final DialogInputMultiplesBinding binding;
    /**
     * Always true here, so both the label and the empty-input toast use the 请输入倍数 (enter a
     * multiple) wording.
     */
    public final boolean isMultiple = true;

    public MultiplesDialog(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_multiples, new FrameLayout(activity), false);
        // id tracks the current lookup, so the thrown message names the first missing view.
        int id = R.id.input;
        AppCompatEditText inputView = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (inputView != null) {
            id = R.id.cancelText;
            AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (cancelText != null) {
                id = R.id.confirmText;
                AppCompatTextView confirmTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (confirmTextView != null) {
                    id = R.id.labelText;
                    AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (labelText != null) {
                        binding = new DialogInputMultiplesBinding((CardView) view, inputView, cancelText, confirmTextView, labelText);

                        setContentView((CardView) view);
                        setGravity(Gravity.CENTER);
                        setAnimStyle(R.style.MiddleAnimation);
                        setCancelable(true);
                        setOnClickListener(cancelText, confirmTextView);

                        binding.labelText.setText(isMultiple ? "请输入倍数" : "请输入薪酬");

                        // Registers InputFocusListener with kind 1, where InputNameDialog uses
                        // kind 0.
                        onShowListeners.add(new InputFocusListener(this, 1));
                        return;
                    }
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
            Editable text = binding.input.getText();
            // The text is not parsed as a number, so any non-empty input, such as 1.5 or abc, is
            // copied as it is.
            if (text == null || TextUtils.isEmpty(text)) {
                ToastUtil.show(isMultiple ? "请输入倍数" : "请输入薪酬");
            } else {
                if (listener != null) {
                    BaseDialog baseDialog = dialog;
                    // listener.activity's binding must be an ActivityAddOvertimeSalaryBinding,
                    // otherwise the cast on the next line throws ClassCastException.
                    BaseActivity activity = listener.activity;
                    ((ActivityAddOvertimeSalaryBinding) activity.binding).tvMultiples.setText(text.toString());
                    if (baseDialog != null) {
                        baseDialog.dismiss();
                    }
                }
            }
        }
    }
}
