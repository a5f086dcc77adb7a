package core;

import android.app.Activity;

import listener.ResponseListener;
import util.ToastUtil;

/**
 * Several small roles in one class, chosen by kind; target is the screen a role acts on.
 * Kind 6: FeedbackActivity's result listener (toast the outcome, close the screen on success).
 */
public final class ObjectBoxManager implements ResponseListener {
    public final Object target;
    public final int kind;

    public ObjectBoxManager(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ObjectBoxManager(int kind, boolean flag) {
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
}
