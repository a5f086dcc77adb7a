/*
 * Holds a yearly statistics page's date row and text, its bar and detail lists, and three
 * RichTextViews for the month summary, year income and year duration. It mirrors the month binding
 * without the start-date text, and the constructor takes its eight views in field order.
 */
package com.bratevik.overtime.databinding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bratevik.overtime.view.RichTextView;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticsYearBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout dateLayout;
    public final RecyclerView barRecyclerView, detailRecyclerView;
    /**
     * These three share the RichTextView type, so the constructor's order (summary, income,
     * duration) decides which view each field gets.
     */
    public final RichTextView monthSummaryText, yearIncomeText, yearDurationText;
    public final AppCompatTextView dateText;

    public FragmentStatisticsYearBinding(LinearLayout rootView, LinearLayout dateLayout, RecyclerView barRecyclerView, RecyclerView detailRecyclerView, RichTextView monthSummaryText, RichTextView yearIncomeText, RichTextView yearDurationText, AppCompatTextView dateText) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
        this.barRecyclerView = barRecyclerView;
        this.detailRecyclerView = detailRecyclerView;
        this.monthSummaryText = monthSummaryText;
        this.yearIncomeText = yearIncomeText;
        this.yearDurationText = yearDurationText;
        this.dateText = dateText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
