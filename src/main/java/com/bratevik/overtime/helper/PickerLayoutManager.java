/*
 * Lays out a vertical picker list that shows a fixed number of items, snaps the nearest one to the
 * centre, and shrinks and fades the others by their distance from it. onMeasure sizes the view to
 * visibleItems item heights and pads the RecyclerView so the end items can reach the centre.
 * Layout and each scroll step rescale the children, and when scrolling stops the snapped position
 * is written to the host dialog's adapter. The attached RecyclerView is held in recyclerView from
 * attach to detach, and onMeasure reads it for minimum size and padding.
 */
package com.bratevik.overtime.helper;

import app.dialog.HourlyDailyWagePickerDialog;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.overtime.ui.dialog.HourlyDailyWageDialog.PickerAdapter;

public final class PickerLayoutManager extends LinearLayoutManager {

    public final int visibleItems;
    public final int orientation;
    public final boolean alphaEnabled;
    public final float minScale;

    /**
     * Snaps the item nearest the centre after a drag or fling; onScrollStateChanged asks it which
     * view that is.
     */
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public RecyclerView recyclerView;

    /**
     * Receives the selected position when scrolling settles; while it is null, scroll stops update
     * nothing.
     */
    public HourlyDailyWagePickerDialog host;

    public PickerLayoutManager(Context context) {
        super(context, VERTICAL, false);
        visibleItems = 3;
        orientation = VERTICAL;
        alphaEnabled = true;
        minScale = 0.6f;
    }

    public void scaleChildrenHorizontally() {
        final float mid = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                final float childMid = (
                        getDecoratedLeft(child)
                        + getDecoratedRight(child)
                ) / 2f;
                // Scale falls linearly from 1 at the centre to minScale at the edge.
                final float slope = (1f - minScale) * -1f;
                // Distance is clamped to mid, so scale never drops below minScale, and alpha
                // reuses the same value.
                final float scale = Math.min(mid, Math.abs(mid - childMid)) * slope / mid + 1f;
                child.setScaleX(scale);
                child.setScaleY(scale);
                if (alphaEnabled) {
                    child.setAlpha(scale);
                }
            }
        }
    }

    public void scaleChildrenVertically() {
        final float mid = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                final float childMid = (
                        getDecoratedTop(child)
                        + getDecoratedBottom(child)
                ) / 2f;
                // Scale falls linearly from 1 at the centre to minScale at the edge.
                final float slope = (1f - minScale) * -1f;
                // Example with minScale 0.6 and mid 300: a child centred at 300 gets 1, one 150
                // away gets 1 - 0.4*150/300 = 0.8, and any 300 or more away is clamped to 0.6.
                final float scale = Math.min(mid, Math.abs(mid - childMid)) * slope / mid + 1f;
                child.setScaleX(scale);
                child.setScaleY(scale);
                if (alphaEnabled) {
                    child.setAlpha(scale);
                }
            }
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With visibleItems 3 this returns false, so RecyclerView leaves measuring to this class's
        // onMeasure rather than auto-measuring.
        return visibleItems == 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Without this, the padding set in onMeasure would clip items drawn above and below the
        // centre slot.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling is skipped in pre-layout and applied once children sit at their real positions;
        // orientation is always VERTICAL here, so the vertical branch runs.
        if (getItemCount() >= 0 && !state.isPreLayout()) {
            switch (orientation) {
                case HORIZONTAL:
                    scaleChildrenHorizontally();
                    break;
                case VERTICAL:
                    scaleChildrenVertically();
                    break;
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int width = chooseSize(widthSpec, horizontalPadding, ViewCompat.getMinimumWidth(recyclerView));
        final int verticalPadding = getPaddingTop() + getPaddingBottom();
        int height = chooseSize(heightSpec, verticalPadding, ViewCompat.getMinimumHeight(recyclerView));

        boolean nothingToMeasure = state.getItemCount() == 0 || visibleItems == 0;
        if (!nothingToMeasure) {
            View child = recycler.getViewForPosition(0);
            measureChildWithMargins(child, widthSpec, heightSpec);
            switch (orientation) {
                case HORIZONTAL:
                    width = child.getMeasuredWidth();
                    final int padW = (visibleItems - 1) / 2 * width;
                    recyclerView.setPadding(padW, 0, padW, 0);
                    width *= visibleItems;
                    break;
                case VERTICAL:
                    height = child.getMeasuredHeight();
                    // With visibleItems 3 and a 100 px item, padH is (3-1)/2*100 = 100, so the
                    // first and last items can rest in the middle slot and the measured height is
                    // 300; only item 0 is measured, so every item is taken to be as tall as it.
                    final int padH = (visibleItems - 1) / 2 * height;
                    recyclerView.setPadding(0, padH, 0, padH);
                    height *= visibleItems;
                    break;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // When scrolling settles, the centred item's position, or 0 if none is found, becomes the
        // adapter's selection, and the whole list rebinds to show it.
        if (state == RecyclerView.SCROLL_STATE_IDLE && host != null) {
            View snapView = snapHelper.findSnapView(this);
            int position = (snapView == null ? 0 : this.getPosition(snapView));
            PickerAdapter adapter = host.adapter;
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scaleChildrenHorizontally();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs before super moves the children, so it reflects their positions from before
        // this step.
        scaleChildrenVertically();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * Holds only a Context and builds nothing.
     */
    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

    }

}
