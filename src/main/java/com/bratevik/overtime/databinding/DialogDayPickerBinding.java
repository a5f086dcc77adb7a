/*
 * Keeps the views of a picker dialog: a CalendarView, a RecyclerView of years, an arrow image and
 * a header view under a LinearLayout root. The constructor only stores what it is given; no lookup
 * or inflation happens here.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratevik.overtime.view.calendarview.CalendarView;

public final class DialogDayPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CalendarView calendarView;
    public final RecyclerView yearListView;
    public final ImageView arrowView;
    public final View headerView;

    public DialogDayPickerBinding(LinearLayout rootView, CalendarView calendarView, RecyclerView yearListView, ImageView arrowView, View headerView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.yearListView = yearListView;
        this.arrowView = arrowView;
        this.headerView = headerView;
    }

    /**
     * Covariant override that returns the root as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
