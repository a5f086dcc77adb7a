/*
 * A ViewPager whose page changes only through code: it never intercepts or handles touches and
 * ignores key events. As a result the user can't swipe between pages.
 */
package com.bratevik.overtime.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 只有在相邻的页面直接切换时使用动画切换，否则不需要
 */
public final class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setCurrentItem(int item) {
        int current = getCurrentItem();
        int offset = Math.abs(current - item);
        // Moving from page 2 to page 3 animates, while moving from page 2 to page 5 (offset 3)
        // jumps straight there.
        boolean smoothChange = (offset == 1);
        super.setCurrentItem(item, smoothChange);
    }
    //去掉按键事件
    @Override
    public final boolean executeKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
