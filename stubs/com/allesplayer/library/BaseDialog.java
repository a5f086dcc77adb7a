// Stand-in for the base dialog of the com.allesplayer.library base module (not served by any
// registry): a Dialog with show/dismiss listener lists and a Builder that the app's dialogs extend.
package com.allesplayer.library;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import ui.dialog.CreateCallback;
import ui.dialog.DialogLifecycleHandler;
import ui.dialog.DismissCallback;
import ui.dialog.ShowCallback;

public class BaseDialog extends Dialog {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public List<ShowCallback> showCallbacks = new ArrayList<>();
    public List<DismissCallback> dismissCallbacks = new ArrayList<>();
    public List<DismissCallback> dismissListeners = dismissCallbacks;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setOnShowListener(d -> {
            for (ShowCallback callback : new ArrayList<>(showCallbacks)) {
                callback.onDialogShow(this);
            }
        });
        setOnDismissListener(d -> {
            for (DismissCallback callback : new ArrayList<>(dismissCallbacks)) {
                callback.onDialogDismiss(this);
            }
        });
    }

    public final boolean runDelayed(Runnable runnable, long delayMillis) {
        return HANDLER.postDelayed(runnable, delayMillis);
    }

    public static class Builder<B extends Builder<?>> implements View.OnClickListener {
        private final Context context;
        public BaseDialog dialog;
        public View contentView;
        public CreateCallback createListener;
        public List<ShowCallback> onShowListeners = new ArrayList<>();
        public List<DismissCallback> dismissListeners = new ArrayList<>();
        private final List<View> clickViews = new ArrayList<>();
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return (B) this;
        }

        public B setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
                clickViews.add(view);
            }
            return (B) this;
        }

        public final boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalArgumentException("are you ok?");
            }
            BaseDialog created = new BaseDialog(context);
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            created.setContentView(contentView);
            created.setCancelable(cancelable);
            created.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = created.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = gravity == Gravity.CENTER ? WindowManager.LayoutParams.WRAP_CONTENT : WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = gravity;
                params.windowAnimations = animStyle;
                window.setAttributes(params);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            created.showCallbacks.addAll(onShowListeners);
            created.dismissCallbacks.addAll(dismissListeners);
            Activity activity = findActivity(context);
            if (activity != null) {
                // dismisses the dialog with its activity and mutes its animation while paused
                DialogLifecycleHandler lifecycle = new DialogLifecycleHandler();
                lifecycle.activity = activity;
                created.showCallbacks.add(lifecycle);
                created.dismissCallbacks.add(lifecycle);
            }
            if (createListener != null) {
                createListener.onCreate();
            }
            return created;
        }

        public void show() {
            Activity activity = findActivity(context);
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
            if (dialog == null) {
                dialog = create();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        public final void showDialog() {
            show();
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        @Override
        public void onClick(View view) {
        }

        private static Activity findActivity(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
