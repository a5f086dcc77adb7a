/*
 * Every added child becomes an equal-width tab with a click handler. currentIndex holds the
 * selection: setCurrentItem updates it and dispatchDraw reads it to place the underline. When
 * delegate is set, a tap only moves the pager, and the tab follows through the delegate's
 * onPageSelected, so selection always takes one path.
 */
package com.bratevik.overtime.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bratevik.overtime.R;

/**
 * A strip of tabs (its child views, equal widths). A tapped tab is selected, or its page is shown
 * when a ViewPager1Delegate links the strip to a pager; the selected tab is coloured and
 * underlined by the indicator.
 */
public class DslTabLayout extends LinearLayout {
    private final TabIndicator tabIndicator = new TabIndicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ViewPager1Delegate delegate;
    int currentIndex = -1;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public TabIndicator getTabIndicator() {
        return tabIndicator;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Width 0 with weight 1 splits the strip evenly among the tabs and replaces whatever
        // layout params the child had.
        child.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        child.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.viewPager.setCurrentItem(indexOfChild(v));
            } else {
                setCurrentItem(indexOfChild(v));
            }
        });
    }

    /**
     * An index outside the children, such as the initial -1, deselects every tab and hides the
     * underline.
     */
    void setCurrentItem(int index) {
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.colorAccent : R.color.color_333333));
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so that the underline sits on top of them.
        super.dispatchDraw(canvas);
        if (currentIndex >= 0 && currentIndex < getChildCount()) {
            View tab = getChildAt(currentIndex);
            // The underline is at least 3dp tall: with density 2 and a drawableBottomHeight of 0
            // it is 6px.
            float height = Math.max(tabIndicator.drawableBottomHeight, 3 * getResources().getDisplayMetrics().density);
            // The inset is capped at a third of the tab width, so a 90px tab with autoRadius 40
            // gets an inset of 30 and a bar 30px wide.
            float inset = Math.min(tabIndicator.autoRadius, tab.getWidth() / 3f);
            canvas.drawRoundRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), tabIndicator.radius, tabIndicator.radius, paint);
        }
    }

    /** The underline of the selected tab: inset at each side, corner radius, height in pixels. */
    public static final class TabIndicator {
        public int autoRadius;
        public int radius;
        public int drawableBottomHeight;
    }
}
