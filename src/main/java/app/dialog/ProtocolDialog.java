package app.dialog;

import android.content.Context;
import android.view.View;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.databinding.DialogProtocolPrivacyBinding;

import app.ui.callback.PrivacyOaidCallback;

/**
 * 提示协议弹窗
 */
public final class ProtocolDialog extends BaseDialog.Builder {

    public PrivacyOaidCallback listener;
    /**
     * Not set in this constructor. onClick reads it, so it must be assigned before any click
     * arrives.
     */
    public DialogProtocolPrivacyBinding binding;

    @Override
    public final void onClick(View view) {
        if (view == binding.agreeText) {
            if (listener != null) {
                // Passes true for agree and false for disagree. Neither branch dismisses the
                // dialog.
                listener.onPrivacyAnswered(dialog, true);
            }
        } else if (view == binding.disagreeText) {
            if (listener != null) {
                listener.onPrivacyAnswered(dialog, false);
            }
        }
    }

    public ProtocolDialog(Context activity) {
        super(activity);
    }
}
