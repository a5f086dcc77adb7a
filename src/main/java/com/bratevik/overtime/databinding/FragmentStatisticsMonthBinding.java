/*
 * Keeps the views of a monthly statistics page: a date row and text, a start-date text, bar and
 * detail lists, and three RichTextViews for the day summary, month income and month duration. All
 * nine arrive through the constructor and are kept unchanged.
 */
package com.bratevik.overtime.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bratevik.overtime.view.RichTextView;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticsMonthBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout dateLayout;
    public final RecyclerView barRecyclerView, detailRecyclerView;
    /**
     * startDateText and dateText are both AppCompatTextView fields, so position tells them apart:
     * the constructor takes startDateText fifth and dateText last.
     */
    public final AppCompatTextView startDateText;
    public final RichTextView daySummaryText, monthIncomeText, monthDurationText;
    public final AppCompatTextView dateText;

    public FragmentStatisticsMonthBinding(LinearLayout rootView, LinearLayout dateLayout, RecyclerView barRecyclerView, RecyclerView detailRecyclerView, AppCompatTextView startDateText, RichTextView daySummaryText, RichTextView monthIncomeText, RichTextView monthDurationText, AppCompatTextView dateText) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
        this.barRecyclerView = barRecyclerView;
        this.detailRecyclerView = detailRecyclerView;
        this.startDateText = startDateText;
        this.daySummaryText = daySummaryText;
        this.monthIncomeText = monthIncomeText;
        this.monthDurationText = monthDurationText;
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
