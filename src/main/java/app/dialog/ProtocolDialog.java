/*
 * Shows a non-cancelable prompt for the service agreement and privacy policy and turns both
 * bracketed titles in its content text into tappable links. Agree or disagree is reported to a
 * PrivacyOaidCallback together with the dialog, which this class never dismisses itself.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.databinding.DialogProtocolPrivacyBinding;

import app.ui.callback.PrivacyOaidCallback;
import image.loader.ClickableTextSpan;

/**
 * 提示协议弹窗
 */
public final class ProtocolDialog extends BaseDialog.Builder {

    /**
     * While this is null, tapping agree or disagree has no effect, and because the dialog is not
     * cancelable it then stays on screen.
     */
    public PrivacyOaidCallback listener;
    public DialogProtocolPrivacyBinding binding;

    @Override
    public final void onClick(View view) {
        if (view == binding.agreeText) {
            if (listener != null) {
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
        binding = DialogProtocolPrivacyBinding.inflate(LayoutInflater.from(activity), null);
        setContentView(binding.getRoot());
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setOnClickListener(binding.agreeText, binding.disagreeText);
        // 《服务协议》 and 《隐私政策》 open their pages in the in-app browser.
        SpannableString text = new SpannableString(binding.contentText.getText());
        String[] links = {"《服务协议》", "《隐私政策》"};
        // The index doubles as the ActionRunnable type, so 0 opens the service agreement and 1 the
        // privacy policy. Each span runs from the title's first occurrence to start plus its
        // length, which is 6 characters for 《服务协议》.
        for (int type = 0; type < links.length; type++) {
            int start = text.toString().indexOf(links[type]);
            text.setSpan(new ClickableTextSpan(Color.parseColor("#0497FE"), new ActionRunnable((Activity) activity, type)),
                    start, start + links[type].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.contentText.setText(text);
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
