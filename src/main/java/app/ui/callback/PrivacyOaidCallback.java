/*
 * Drives two start-up steps of the splash screen: the answer to the privacy dialog and the arrival
 * of the device OAID.
 */
package app.ui.callback;

import android.text.TextUtils;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.ui.activity.SplashActivity;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import image.loader.AppHelper;
import image.loader.Logs;

/**
 * 隐私协议确认 + OAID 获取回调
 */
public final class PrivacyOaidCallback implements OnGetOaidListener {

    public final SplashActivity activity;

    public PrivacyOaidCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * On acceptance, the "isProtocolPrivacy" flag is stored as true before ad SDK setup starts; on
     * refusal, the splash activity finishes.
     */
    public void onPrivacyAnswered(BaseDialog dialog, boolean accepted) {
        if (dialog != null) {
            dialog.dismiss();
        }
        SplashActivity activity = this.activity;
        if (accepted) {
            AppHelper.getInstance().getClass();
            AppHelper.storage().putBoolean("isProtocolPrivacy", true);
            activity.initAdSdk();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onGetOaid(String oaid) {
        Logs.logDebug("oaid" + oaid);
        // A null or empty OAID skips storing and reporting and goes straight to jumpToMain(false).
        // A non-empty one is saved under "oaid" and then reported twice, the launch report first.
        if (!TextUtils.isEmpty(oaid)) {
            AppHelper.getInstance().getClass();
            AppHelper.storage().putString("oaid", oaid);
            activity.reportLaunch(oaid);
            activity.reportDeviceInfo(oaid);
        } else {
            activity.jumpToMain(false);
        }
    }
}
