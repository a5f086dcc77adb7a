/*
 * Each callback checks kind first and does nothing for other kinds. Kinds 6 and 7 cast target to
 * Activity, so target must be one for them.
 */
package core;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import ad.SplashCallback;
import listener.ResponseListener;
import util.ToastUtil;

/**
 * Several small roles in one class, chosen by kind; target is the screen a role acts on.
 * Kind 2: Home's countdown subscription (instance, disposable).
 * Kind 6: FeedbackActivity's result listener (toast the outcome, close the screen on success).
 * Kind 7: LaunchActivity's splash callback, which closes the screen when the ad ends or none comes.
 */
public final class ScreenCallbacks implements ResponseListener, SplashCallback {
    /**
     * Static, so whichever instance is stored here outlives the screen that made it until it is
     * cleared.
     */
    public static ScreenCallbacks instance;

    public final Object target;
    public final int kind;
    public Object disposable;

    public ScreenCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ScreenCallbacks(int kind, boolean flag) {
        // Leaves target null; flag is not kept.
        this(null, kind);
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 6) {
            ToastUtil.show("提交成功，感谢您的反馈");
            ((Activity) target).finish();
        }
    }

    @Override
    public void onError(Exception error) {
        if (kind == 6) {
            ToastUtil.show("提交失败：" + error.getMessage());
        }
    }

    @Override
    public void onSplashEvent(String event) {
        // Any splash event, whatever its text, closes the screen.
        if (kind == 7) {
            ((Activity) target).finish();
        }
    }

    @Override
    public void onSplashLoaded(CSJSplashAd splashAd) {
        // A loaded ad leaves the screen open for it; only a null ad closes the screen here.
        if (kind == 7 && splashAd == null) {
            ((Activity) target).finish();
        }
    }
}
