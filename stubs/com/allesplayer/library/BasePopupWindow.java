// Stand-in for the popup window of the com.allesplayer.library base module (not served by any
// registry). Its Builder keeps the short member names the app's popups use: a activity, b context,
// c the popup once created, d the content view, f/g width/height, h gravity, i outside-touchable;
// a(View...) registers clicks and b() tells whether the popup was created.
package com.allesplayer.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import ui.dialog.PopupDismissCallback;
import ui.dialog.PopupLifecycleHandler;

public class BasePopupWindow extends PopupWindow {
    public final List<PopupDismissCallback> dismissCallbacks = new ArrayList<>();
    /** Lifecycle handlers attached to the activity each time the popup shows. */
    public final List<PopupLifecycleHandler> callbacks = new ArrayList<>();

    public BasePopupWindow(Context context) {
        super(context);
        setOnDismissListener(() -> {
            for (PopupDismissCallback callback : new ArrayList<>(dismissCallbacks)) {
                callback.onPopupDismiss(this);
            }
        });
    }

    public static class Builder<B extends Builder<?>> implements View.OnClickListener {
        public Activity a;
        public final Context b;
        public BasePopupWindow c;
        public View d;
        public int f = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int g = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int h = Gravity.START | Gravity.TOP;
        public boolean i;

        public Builder(Context context) {
            this.b = context;
            Context c = context;
            while (c instanceof ContextWrapper) {
                if (c instanceof Activity) {
                    a = (Activity) c;
                    break;
                }
                c = ((ContextWrapper) c).getBaseContext();
            }
        }

        public final boolean b() {
            return c != null;
        }

        public final B a(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        public final Resources getResources() {
            return b.getResources();
        }

        public BasePopupWindow create() {
            BasePopupWindow popup = new BasePopupWindow(b);
            popup.setContentView(d);
            popup.setWidth(f);
            popup.setHeight(g);
            popup.setFocusable(true);
            popup.setOutsideTouchable(i);
            popup.setBackgroundDrawable(new ColorDrawable(0));
            if (a != null) {
                PopupLifecycleHandler lifecycle = new PopupLifecycleHandler();
                lifecycle.activity = a;
                popup.callbacks.add(lifecycle);
                popup.dismissCallbacks.add(lifecycle);
            }
            c = popup;
            return popup;
        }

        public final void showAsDropDown(View anchor) {
            if (a != null && (a.isFinishing() || a.isDestroyed())) {
                return;
            }
            if (c == null) {
                create();
            }
            boolean wasShowing = c.isShowing();
            c.showAsDropDown(anchor);
            for (PopupLifecycleHandler lifecycle : wasShowing ? new ArrayList<PopupLifecycleHandler>() : new ArrayList<>(c.callbacks)) {
                lifecycle.attach(c);
            }
        }

        public final void dismiss() {
            if (c != null) {
                c.dismiss();
            }
        }

        @Override
        public void onClick(View view) {
        }
    }
}
