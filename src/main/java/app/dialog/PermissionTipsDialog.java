/*
 * Explains a storage permission request in a centered, cancelable card before asking for it.
 * Cancel just dismisses. Confirm, when a listener is set, records consent under
 * isAgreeExternalStorage in the app's storage, asks ExportExcelActivity to request permissions,
 * and then dismisses. The tips text view is only checked for presence and is not kept in the
 * binding.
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
import com.bratevik.overtime.databinding.DialogRequestPermissionTipsBinding;
import com.bratevik.overtime.ui.activity.ExportExcelActivity;

import image.loader.AppHelper;
import storage.StorageNoticeListener;

/**
 * 权限申请弹窗提示展示
 */
public final class PermissionTipsDialog extends BaseDialog.Builder {

    public final DialogRequestPermissionTipsBinding binding;
    /**
     * Must be set before confirm does anything, and its activity must be an ExportExcelActivity
     * because confirm casts it.
     */
    public StorageNoticeListener listener;

    public PermissionTipsDialog(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_request_permission_tips, new FrameLayout(activity), false);
        // Views are looked up in order, with id updated at each step, so a missing view makes the
        // exception name that view's id.
        int id = R.id.cancelText;
        AppCompatTextView cancelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (cancelText != null) {
            id = R.id.confirmText;
            AppCompatTextView confirmText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (confirmText != null) {
                id = R.id.labelText;
                AppCompatTextView tipsText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tipsText != null) {
                    binding = new DialogRequestPermissionTipsBinding((CardView) view, cancelText, confirmText);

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
        } else if (view == binding.confirmText) {
            if (listener != null) {
                // Consent is stored before requestPermissions runs, so the flag is already true
                // whatever that call does.
                AppHelper.getInstance().storage().putBoolean("isAgreeExternalStorage", true);
                ((ExportExcelActivity) listener.activity).requestPermissions();
                BaseDialog baseDialog = dialog;
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
            }
        }
    }
}
