/*
 * Linear layout manager that gates vertical scrolling on a flag, catches exceptions from the
 * superclass layout pass instead of rethrowing them, and scrolls a child that requests focus to
 * the start edge.
 */
package com.bratevik.overtime.helper;

import image.loader.Logs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WLinearLayoutManager extends LinearLayoutManager {

    /**
     * Every constructor sets this true and it is final, so canScrollVertically always returns the
     * superclass result.
     */
    public final boolean verticalScrollEnabled;

    public WLinearLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        verticalScrollEnabled = true;
    }

    public WLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        verticalScrollEnabled = true;
    }

    public WLinearLayoutManager(Context context) {
        super(context);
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
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Logs.logDebug("probe meet a IOOBE in RecyclerView");
            e.printStackTrace();
        }
    }

    // Scrolls the child that requests focus to the start of the list.
    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        // Offset 0 aligns the focused child's start edge with the list's start edge, and this
        // scroll is requested before the superclass handles the focus request.
        int pos = getPosition(child);
        scrollToPositionWithOffset(pos, 0);
        return super.onRequestChildFocus(parent, state, child, focused);
    }
}
