/*
 * A TextView that switches to a single line when its whole text fits inside the padded width but
 * the normal layout still broke it over several lines. After the usual measure, onMeasure checks
 * the text's full width with the view's own paint. If the text is narrower than the space and the
 * current layout has more than one line, it lays the text out again with a StaticLayout at that
 * width. When that layout comes out as one line, the view turns on single-line mode with no
 * ellipsis. setText posts a DelayedTask for this view after each text change.
 */
package com.bratevik.overtime.view;

import app.listener.DelayedTask;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 类在功能：文本能放入一行时强制单行显示的TextView
 */
public class FullWidthTextView extends AppCompatTextView {

    public FullWidthTextView(@NonNull Context context) {
        this(context, null);
    }

    public FullWidthTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        // No hyphenation, so a word is never split with a hyphen across lines.
        setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // A zero width or empty text keeps the result of the normal measure unchanged.
        if (width <= 0 || getText() == null || getText().length() <= 0) {
            return;
        }
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        TextPaint paint = getPaint();
        CharSequence text = getText();
        float lineWidth = paint.measureText(text.toString());
        // Equal widths count as too wide: 200px of text in 200px of space keeps its line breaks.
        if (lineWidth >= availableWidth) {
            //宽度超过TextView 不需要处理
            return;
        }
        //判断是否需要重置
        if (getLineCount() <= 1) {
            return;
        }
        // The StaticLayout reuses the view's line spacing so that its line count can be compared
        // directly with the view's own layout.
        StaticLayout staticLayout = new StaticLayout(text, paint, availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            getLineSpacingMultiplier(),
            getLineSpacingExtra(), false);
        if (staticLayout.getLineCount() == 1 && getLineCount() > 1) {
            setSingleLine(true);
            setEllipsize(null);
        }

    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The task goes onto the view's message queue, so it runs only after this call and the
        // current pass have finished.
        post(new DelayedTask(this, 6));
    }
}
