/*
 * A plain holder whose package-level fields callers set. It creates nothing itself, and
 * YearRecyclerInit only carries a reference to one instance.
 */
package com.bratevik.overtime.view.calendarview;

/**
 * The year view as YearItemClickListener reads it: a tapped month in range goes to
 * monthSelectedListener.
 */
final class YearRecyclerView {
    CalendarViewDelegate delegate;
    YearViewAdapter adapter;
    OnMonthSelectedListener monthSelectedListener;

    interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);
    }

    static final class YearRecyclerInit {
        YearRecyclerView yearRecyclerView;
    }
}
