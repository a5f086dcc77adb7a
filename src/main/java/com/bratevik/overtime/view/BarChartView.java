/*
 * Draws a row of vertical bars, one for each value in values, with each value read as a fraction
 * of the view's height. Bars are laid left to right from x=0, each barWidth wide and barSpace
 * apart, and grow up from the bottom edge. onMeasure takes its width from the bar count unless the
 * parent fixes the width, and takes its height from the parent's size scaled by heightPercent. The
 * setters change these fields, then ask for a redraw or a new layout.
 */
package com.bratevik.overtime.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

/**
 * 类在功能：自定义柱状图
 */
public class BarChartView extends View {
    /**
     * Each entry is a fraction of the view height; onDraw clamps it to 0..1, so 1.5 draws a
     * full-height bar and -0.2 draws a zero-height one.
     */
    public final ArrayList<Float> values = new ArrayList<>();
    public int barColor = Color.parseColor("#0497FE");
    /**
     * dpToPx reads the system display density rather than the view's context, so it can run in
     * these field initializers before the constructor body; at density 2.0 this gives 12px, and
     * barSpace gives 8px.
     */
    public float barWidth = dpToPx(6);
    public float barSpace = dpToPx(4);
    public float heightPercent = 1f;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartView(Context context) {
        super(context);
        paint.setColor(barColor);
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        ArrayList<Float> list = values;
        if (list.isEmpty()) {
            return;
        }

        float viewHeight = getHeight();
        int n = list.size();
        float startX = 0f;

        for (int i = 0; i < n; i++) {
            float percent = list.get(i);
            percent = Math.max(0f, Math.min(1f, percent));

            // 柱子高度
            float barHeight = percent * viewHeight;

            // Y轴 top
            float top = viewHeight - barHeight;

            float left = startX;
            float right = startX + barWidth;
            float bottom = viewHeight;

            canvas.drawRect(left, top, right, bottom, paint);

            // 下一根位置
            startX += barWidth + barSpace;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int finalWidth;
        int finalHeight;

        if (widthMode == MeasureSpec.EXACTLY) {
            // 父容器给固定宽度，直接使用它
            finalWidth = widthSize;
        } else {
            // wrap_content 时，才按柱子数量自动计算宽度
            int barCount = values.size();
            // The trailing space after the last bar is counted too; 5 bars at density 2.0 give 5 *
            // (12 + 8) = 100px.
            finalWidth = (int) (barCount * (barWidth + barSpace));
        }

        // 高度逻辑
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            // A 400px parent height with heightPercent 0.5 gives 200px; heightPercent defaults to
            // 1, so the full size is used.
            finalHeight = (int) (heightSize * heightPercent);
        } else {
            // An unspecified height, such as inside a vertical scroller, falls back to a fixed
            // 100dp.
            finalHeight = (int) dpToPx(100);
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    // ─────────────────────────── API ────────────────────────────


    public void setValues(List<Float> list) {
        values.clear();
        // A null list leaves the chart empty, and onDraw then draws nothing.
        if (list != null) {
            values.addAll(list);
        }
        // A wrap_content width depends on the bar count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public void setBarColor(@ColorInt int color) {
        barColor = color;
        paint.setColor(color);
        invalidate();
    }

    public void setBarWidthDp(float dp) {
        barWidth = dpToPx(dp);
        invalidate();
    }

    public void setBarSpaceDp(float dp) {
        barSpace = dpToPx(dp);
        invalidate();
    }

    public void setHeightPercent(float percent) {
        heightPercent = Math.max(0, Math.min(1, percent));
        // heightPercent is read only in onMeasure, so a new layout is requested rather than just a
        // redraw.
        requestLayout();
    }
}
