/*
 * Checks the bar chart's geometry. Each value is drawn as a bar whose height is that share of the
 * view height, clamped to 0..1, and bars are placed one bar width plus one spacing apart. With
 * wrap_content, the width grows with the number of values.
 */
package com.bratevik.overtime.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarChartViewTest {

    @Test
    public void barsRiseFromTheBottomByTheirShareClampedToTheView() {
        BarChartView chart = new BarChartView(RuntimeEnvironment.getApplication());
        chart.setBarWidthDp(10);
        chart.setBarSpaceDp(5);
        chart.setValues(Arrays.asList(0.5f, 1.5f, -1f));
        float w = BarChartView.dpToPx(10), step = w + BarChartView.dpToPx(5);
        chart.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        // Three bars take 3 × (width + space) pixels, counting the last spacing, truncated to int.
        assertEquals((int) (3 * step), chart.getMeasuredWidth());
        chart.layout(0, 0, chart.getMeasuredWidth(), 200);

        List<RectF> bars = new ArrayList<>();
        // Only drawRect is overridden, so the list collects exactly the rectangles the chart
        // draws, in drawing order.
        chart.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars.add(new RectF(left, top, right, bottom));
            }
        });
        // In a 200-pixel view, 0.5 rises from 100 to the bottom, and 1.5 is clamped to the full
        // height (top 0). −1 is clamped to zero height, with top and bottom both at 200. Each
        // bar's left edge is its index times step.
        assertEquals(Arrays.asList(new RectF(0, 100, w, 200), new RectF(step, 0, step + w, 200), new RectF(2 * step, 200, 2 * step + w, 200)), bars);
    }

    @Test
    public void wrapContentWidthFollowsTheNumberOfBars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BarChartView chart = new BarChartView(activity);
        activity.addContentView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        float step = chart.barWidth + chart.barSpace;
        chart.setValues(Arrays.asList(0.5f, 1f));
        shadowOf(Looper.getMainLooper()).idle();
        // setValues leads to a new layout pass: after idling, two bars give a width of 2 × step
        // and five give 5 × step.
        assertEquals((int) (2 * step), chart.getWidth());
        chart.setValues(Arrays.asList(0.5f, 1f, 0.2f, 0.7f, 0.1f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals((int) (5 * step), chart.getWidth());
    }
}
