/*
 * Shows a centered, cancelable card for typing a name or remark, optionally pre-filled, and hands
 * the confirmed text to a NameConfirmListener. The constructor inflates the layout, checks each
 * required child view, builds the binding and wires both buttons to onClick. Confirming with empty
 * input only shows a toast. Non-empty input goes to the listener together with the dialog, and the
 * listener must dismiss it because this path never does.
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
import com.bratevik.overtime.databinding.DialogInputNameBinding;

import util.ToastUtil;

/**
 *自定义名称dialog
 *
 */
public final class InputNameDialog extends BaseDialog.Builder {

    /**
     * Set by the caller after construction; while it is null, a valid confirm does nothing and the
     * dialog stays open.
     */
    public NameConfirmListener listener;
    public final DialogInputNameBinding binding;

    public InputNameDialog(Activity activity, String currData, boolean isRemark) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_name, new FrameLayout(activity), false);
        int id = R.id.input;
        // id always holds the id that was looked up last, so the exception below names the first
        // missing view. For example, if input exists but cancelText does not, the message names
        // cancelText.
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
                        binding = new DialogInputNameBinding((CardView) view, inputView, cancelText, confirmTextView, labelText);

                        setContentView((CardView) view);
                        setGravity(Gravity.CENTER);
                        setAnimStyle(R.style.MiddleAnimation);
                        setCancelable(true);
                        setOnClickListener(cancelText, confirmTextView);

                        // The label reads 备注 (remark) when isRemark is set and 名称 (name)
                        // otherwise.
                        binding.labelText.setText(isRemark ? "备注" : "名称");
                        // A null or empty currData leaves the field at its layout default.
                        if (!TextUtils.isEmpty(currData)) {
                            binding.input.setText(currData);
                        }

                        onShowListeners.add(new InputFocusListener(this, 0));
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
        } else if (view == binding.confirmText) {
            Editable text = binding.input.getText();
            if (text == null || TextUtils.isEmpty(text)) {
                ToastUtil.show("请输入名称");
            } else if (listener != null) {
                listener.onNameConfirmed(dialog, text.toString());
            }
        }
    }
}
