/*
 * Computes per-item offsets so a RecyclerView grid or staggered grid gets gaps of spacing pixels
 * between columns and rows, with none on the outer edges. For each item it reads the column and
 * column count from the layout manager. It splits the horizontal spacing across left and right so
 * each gap between neighbours sums to spacing. It then adds top spacing to items below the first
 * row. columnCount and firstItemPosition are fields written during these calls, so their values
 * carry over from one item to the next.
 */
package com.bratevik.overtime.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Adds even spacing between the items of a grid or staggered grid.
 */

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public int columnCount;
    public int firstItemPosition = -1;

    public GridSpaceItemDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Index of the last item; a position beyond it, or NO_POSITION (-1) for a view not bound
        // to the adapter, gets no offsets set.
        final int totalItemCount = state.getItemCount() - 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || position > totalItemCount) return;

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int column;
        int spanGroupCount = -1;
        boolean isFullLine = false;
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            final int spanCount = gridLayoutManager.getSpanCount();
            final int spanSize = spanSizeLookup.getSpanSize(position);
            // With spanCount 4 and an item spanning 2, a row holds 2 such items, and span index 2
            // maps to column 1.
            columnCount = spanCount / spanSize;
            column = spanSizeLookup.getSpanIndex(position, spanCount) / spanSize;
            spanGroupCount = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            isFullLine = layoutParams.isFullSpan();
            column = layoutParams.getSpanIndex();
            columnCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            column = 0;
        }

        // Add left-right offset
        if (isFullLine) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // Example with spacing 12 and 3 columns: column 0 gets left 0 and right 8, column 1
            // gets 4 and 4, and column 2 gets 8 and 0, so each gap between neighbours is 8+4=12.
            outRect.left = spacing * column / columnCount;
            outRect.right = spacing - (column + 1) * spacing / columnCount;
        }

        // Add top offset
        if (spanGroupCount > -1) {
            // Grid rows are span groups; every group after the first gets top spacing, and the
            // first gets none.
            if (spanGroupCount >= 1) {
                outRect.top = spacing;
            }
        } else {
            // Staggered grids have no span groups, so the first row is judged by position; a
            // full-span item among the first columnCount positions is remembered, and once one is,
            // every item but position 0 gets top spacing.
            if (firstItemPosition == -1 && position < columnCount && isFullLine) {
                firstItemPosition = position;
            }
            if (position >= columnCount
                    || (isFullLine && position != 0)
                    || (firstItemPosition != -1 && position != 0)) {
                outRect.top = spacing;
            }
        }
    }

}
