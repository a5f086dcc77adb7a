package com.bratevik.overtime.view.calendarview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The year view: the twelve months of a year in a grid; a tapped month in range goes to
 * monthSelectedListener.
 */
final class YearRecyclerView extends RecyclerView {
    CalendarViewDelegate delegate;
    final YearViewAdapter adapter;
    OnMonthSelectedListener monthSelectedListener;

    YearRecyclerView(Context context, int year) {
        super(context);
        adapter = new YearViewAdapter(context);
        adapter.yearCallback = new YearRecyclerInit();
        adapter.yearCallback.yearRecyclerView = this;
        for (int i = 1; i <= 12; i++) {
            Month month = new Month();
            month.year = year;
            month.month = i;
            adapter.items.add(month);
        }
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
    }

    interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);
    }

    static final class YearRecyclerInit {
        YearRecyclerView yearRecyclerView;
    }
}
