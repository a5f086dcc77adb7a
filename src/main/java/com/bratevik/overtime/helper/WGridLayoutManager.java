/*
 * Grid layout manager that gates vertical scrolling on a flag and catches any Exception thrown by
 * the superclass layout pass, printing its stack trace instead of rethrowing it.
 */
package com.bratevik.overtime.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WGridLayoutManager extends GridLayoutManager {
    /**
     * Both constructors set this true and it is final, so canScrollVertically always returns the
     * superclass result.
     */
    public final boolean verticalScrollEnabled;

    public WGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        verticalScrollEnabled = true;
    }

    public WGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        verticalScrollEnabled = true;
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled && super.canScrollVertically();
    }

    // Swallows layout exceptions instead of crashing.
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
