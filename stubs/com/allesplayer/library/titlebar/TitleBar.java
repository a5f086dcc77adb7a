// Stand-in for the title bar widget of the com.allesplayer.library module (not served by any
// registry): a back button on the left (unless app:displayOptions leaves out homeAsUp), the title in
// the middle (app:title) and an optional right action (app:subtitle).
package com.allesplayer.library.titlebar;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static TitleBarStyleSource defaultStyle;
    public final TextView leftView;
    public final TextView titleView;
    public final TextView rightView;
    private OnTitleBarListener listener;
    private View.OnClickListener leftClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        leftView = text(context, Gravity.START | Gravity.CENTER_VERTICAL, 16);
        leftView.setText("返回");
        leftView.setPadding(padding, 0, padding, 0);
        titleView = text(context, Gravity.CENTER, 18);
        rightView = text(context, Gravity.END | Gravity.CENTER_VERTICAL, 16);
        rightView.setPadding(padding, 0, padding, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{androidx.appcompat.R.attr.displayOptions, androidx.appcompat.R.attr.subtitle, androidx.appcompat.R.attr.title});
        leftView.setVisibility((array.getInt(0, ActionBar.DISPLAY_HOME_AS_UP) & ActionBar.DISPLAY_HOME_AS_UP) != 0 ? View.VISIBLE : View.GONE);
        rightView.setText(array.getString(1));
        titleView.setText(array.getString(2));
        array.recycle();
        rightView.setVisibility(TextUtils.isEmpty(rightView.getText()) ? View.GONE : View.VISIBLE);
        setMinimumHeight(dp(48));
        if (defaultStyle != null && getBackground() == null) {
            setBackgroundColor(defaultStyle.getBackgroundColor());
        }
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    public static void setDefaultStyle(TitleBarStyleSource style) {
        defaultStyle = style;
    }

    private TextView text(Context context, int gravity, int sizeSp) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleBar setListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    /** A left-click listener of its own takes precedence over the title bar listener's onLeftClick. */
    public TitleBar setOnLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view == leftView && leftClickListener != null) {
            leftClickListener.onClick(view);
        } else if (listener != null) {
            if (view == leftView) {
                listener.onLeftClick(this);
            } else if (view == titleView) {
                listener.onTitleClick(this);
            } else {
                listener.onRightClick(this);
            }
        }
    }
}
