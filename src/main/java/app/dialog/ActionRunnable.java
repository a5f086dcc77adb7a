/*
 * Runs the action behind a tappable piece of dialog text, chosen by type. Type 0 opens the service
 * agreement page and 1 the privacy policy page in CommonBrowserActivity, and any other value
 * requests permissions. ProtocolDialog builds one of these per link and passes the link's index as
 * type.
 */
package app.dialog;

import android.app.Activity;

import com.bratevik.overtime.ui.activity.CommonBrowserActivity;

import permission.PermissionUtils;

/**
 * 弹窗点击事件传递
 */
public final class ActionRunnable implements Runnable {

    public final Activity activity;
    public final int type;

    public ActionRunnable(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CommonBrowserActivity.start(activity, "服务协议", "http://overtime.example/agreement?name=hours");
                break;
            case 1:
                CommonBrowserActivity.start(activity, "隐私政策", "http://overtime.example/policy?name=hours");
                break;
            default:
                PermissionUtils.requestPermission(activity);
                break;
        }
    }
}
