package app.adapter;

import callback.SelectorCallback;

import selector.ViewSelector;

import android.view.View;

import com.bratevik.overtime.base.BaseActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    // kind == 0: target is a BaseActivity (hide keyboard)
    // any other kind: target is a ViewSelector (select the clicked view)
    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BaseActivity activity = (BaseActivity) target;
                activity.hideKeyboard(activity.getCurrentFocus());
                break;
            default:
                ViewSelector adapter = (ViewSelector) target;
                ArrayList list = adapter.views;
                int index = list.indexOf(v);
                SelectorCallback callback = adapter.callback;
                // Throws NullPointerException here when the callback is null, before the list is
                // read.
                callback.getClass();

                // Stays true when v is not in views (indexOf gives -1), so such a click selects
                // nothing.
                boolean selectable = true;
                int count = list.size();

                // the callback may consume the click; the view is only selected when it returns false
                if (index >= 0 && index < count) {
                    Object item = list.get(index);
                    Function4 fn = (Function4) callback.onSelecting;
                    // The callback gets the item, its index and two true flags; the result is
                    // unboxed, so a null return throws.
                    selectable = (Boolean) fn.invoke(item, index, true, true);
                }
                if (!selectable) {
                    adapter.select(adapter.views.indexOf(v), true, true, true);
                }
                break;
        }
    }
}
