/*
 * Checks GridSpaceItemDecoration spacing in a four-column WGridLayoutManager and the alpha
 * FadePageTransformer gives a page from its position.
 */
package com.bratevik.overtime.helper;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridHelpersTest {

    /** The year/month grids: 4 columns, WGridLayoutManager, GridSpaceItemDecoration(20). */
    @Test
    public void gridSpacingSplitsEveryGapAndSpacesLaterRows() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new WGridLayoutManager(list.getContext(), 4));
        list.addItemDecoration(new GridSpaceItemDecoration(20));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 12;
            }
        });
        // Three rows of 50 px fit in 800 px, so all 12 items become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(12, list.getChildCount());
        Rect r = new Rect();
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(1), r);
        // The expected values share a row's three 20 px gaps so each item gives up 15 px: column 1
        // gets left 20 × 1 / 4 = 5 and right 20 − 20 × 2 / 4 = 10, and the first row gets no top.
        assertEquals(new Rect(5, 0, 10, 0), r);
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(7), r);
        // Item 7 is column 3 of the second row: left 20 × 3 / 4 = 15, right 20 − 20 = 0, top 20.
        assertEquals(new Rect(15, 20, 0, 0), r);
    }

    @Test
    public void homePagesFadeWithTheirDistance() {
        View page = new View(RuntimeEnvironment.getApplication());
        FadePageTransformer fade = new FadePageTransformer();
        fade.transformPage(page, -0.25f);
        // Alpha falls with distance: -0.25 gives 0.75, and 1.5, more than a page away, gives 0.
        assertEquals(0.75f, page.getAlpha(), 0f);
        fade.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }
}
