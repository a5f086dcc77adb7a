/*
 * Binds a statistics page with a date row and label, three RecyclerViews (bar, day and detail) and
 * three RichTextViews for today, income and hours. The constructor takes all nine views in
 * declaration order and keeps them; no inflation or lookup happens here.
 */
package com.bratevik.overtime.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bratevik.overtime.view.RichTextView;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticsCustomBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout dateLayout;
    /**
     * The three lists share one type, so only their constructor order (bar, day, detail) tells
     * them apart.
     */
    public final RecyclerView barRecyclerView, dayRecyclerView, detailRecyclerView;
    public final RichTextView todayText, incomeText, hoursText;
    public final AppCompatTextView dateText;

    public FragmentStatisticsCustomBinding(LinearLayout rootView, LinearLayout dateLayout, RecyclerView barRecyclerView, RecyclerView dayRecyclerView, RecyclerView detailRecyclerView, RichTextView todayText, RichTextView incomeText, RichTextView hoursText, AppCompatTextView dateText) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
        this.barRecyclerView = barRecyclerView;
        this.dayRecyclerView = dayRecyclerView;
        this.detailRecyclerView = detailRecyclerView;
        this.todayText = todayText;
        this.incomeText = incomeText;
        this.hoursText = hoursText;
        this.dateText = dateText;
    }

    /**
     * Returns the root typed as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
