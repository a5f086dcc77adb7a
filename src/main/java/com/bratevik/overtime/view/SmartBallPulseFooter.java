/*
 * A load-more footer for the smart refresh layout that draws either three pulsing balls or, once
 * no-more-data is flagged, a centred message. The layout calls onStartAnimator, which records a
 * start time and sets isAnimating. dispatchDraw works out each ball's height from the elapsed time
 * and, while isAnimating is true, posts another redraw, so frames keep coming until onFinish
 * clears the flag. setPrimaryColors replaces the ball colour and the resting colour with the
 * colours passed in.
 */
package com.bratevik.overtime.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.bratevik.overtime.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 类的功能：自定义加载更多底部动画
 */
public final class SmartBallPulseFooter extends SimpleComponent implements RefreshFooter {
    //小球间距
    public final float ballSpacing;
    //默认的颜色
    public int normalColor = 0xffeeeeee;
    //小球动画的颜色
    public int[] animationColors = new int[]{0xff3ea6ff, 0xff3ea6ff, 0xff3ea6ff};
    //是否正在设置颜色
    public boolean primaryColorSet;
    public boolean accentColorSet;
    //没有更多数据
    public boolean noMoreData;
    public long animationStartTime = 0;
    public boolean isAnimating=false;
    //画笔
    public final Paint paint;
    /**
     * Measured once with the 12sp text size so that dispatchDraw can centre the message
     * horizontally without measuring it again on every frame.
     */
    public final float textWidth;
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public SmartBallPulseFooter(Context context) {
        super(context, null, 0);
        setMinimumHeight((int) getResources().getDimension(R.dimen.srl_classics_height));
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        mSpinnerStyle = SpinnerStyle.Translate;
        ballSpacing = getResources().getDimension(R.dimen.srl_ball_spacing);
        paint.setTextSize(getResources().getDimension(R.dimen.sp_12));
        String text = getContext().getString(R.string.footer_string_no_more_data);
        textWidth = paint.measureText(text);
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Returning true tells the refresh layout that this footer shows the no-more-data state
        // itself; the flag only changes what the next dispatchDraw paints.
        return true;
    }

    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int height, int footerMaxDragHeight) {
        // Repeated calls while the animation is running keep the first start time, so the pulse
        // doesn't jump back to its beginning.
        if (isAnimating) {
            return;
        }
        invalidate();
        isAnimating = true;
        animationStartTime = System.currentTimeMillis();
    }

    @Override
    public final int onFinish(RefreshLayout refreshLayout, boolean success) {
        isAnimating = false;
        animationStartTime = 0;
        paint.setColor(normalColor);
        // Returning 0 asks for no extra delay before the layout finishes the load.
        return 0;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        if (noMoreData) {
            //没有更多数据
            //画文字
            paint.setColor(0xff898989);
            canvas.drawText(getContext().getString(R.string.footer_string_no_more_data),
                (width - textWidth) / 2f,
                (height - paint.getTextSize()) / 2f,
                paint);
        } else {
            // For a 60px-tall, wide footer with 10px ball spacing, radius = (60 - 20) / 7 ≈ 5.7;
            // the balls are drawn at radius / 3 ≈ 1.9px.
            final float radius = (Math.min(width, height) - ballSpacing * 2f) / 7f;
            final float diameter = radius * 2;
            // Shifts left by one diameter plus one gap so that ball 1 lands exactly at width / 2,
            // with ball 0 and ball 2 one step to each side.
            final float cx = width / 2f - (diameter + ballSpacing);
            final float cy = height / 2f;
            final long now = System.currentTimeMillis();
            for (int i = 0; i < 3; i++) {
                // 每个小球依次延迟120ms跳动
                long time = now - animationStartTime - 120 * (i + 1);
                float t = time > 0 ? (time % 750) / 750f : 0f;
                float f = interpolator.getInterpolation(t);
                canvas.save();
                float x = i * ballSpacing + (diameter * i + cx);
                // The first half lifts the ball from 10px above the centre down to 3px above it;
                // the second half runs from 3px below the centre to 10px below it, so each ball
                // jumps across the centre line at f = 0.5.
                if (f < 0.5) {
                    canvas.translate(x, cy - (1 - f * 2 * 0.7f) * 10);
                } else {
                    canvas.translate(x, (f * 2 * 0.7f - 0.4f) * 10 + cy);
                }
                // The modulo lets one colour serve all three balls once setPrimaryColors has
                // replaced the array with a single entry.
                paint.setColor(animationColors[i % animationColors.length]);
                canvas.drawCircle(0, 0, radius / 3f, paint);
                canvas.restore();
            }
        }

        if (isAnimating) {
            // Each frame posts the next one, so the animation needs no animator object and stops
            // by itself after onFinish.
            postInvalidate();
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // This block runs only when at least two colours are passed, and it then gives every ball
        // the first colour.
        if (!primaryColorSet && colors.length > 1) {
            int color = colors[0];
            animationColors = new int[]{color};
            primaryColorSet = true;
            if (isAnimating) {
                paint.setColor(color);
            }
            primaryColorSet = false;
        }

        if (!accentColorSet) {
            if (colors.length > 1) {
                int color = colors[1];
                normalColor = color;
                accentColorSet = true;
                if (!isAnimating) {
                    paint.setColor(color);
                }
            } else if (colors.length > 0) {
                // With a single colour, the resting colour becomes that colour under 60% white
                // (0x99 / 0xff), which gives a lighter tint.
                int color = ColorUtils.compositeColors(0x99ffffff, colors[0]);
                normalColor = color;
                accentColorSet = true;
                if (!isAnimating) {
                    paint.setColor(color);
                }
            }
            accentColorSet = false;
        }
    }
}
