/*
 * Handles clicks on the year view's month cells. It finds the clicked Month through the adapter's
 * yearCallback and drops clicks outside the delegate's min/max year-month range. Otherwise it
 * reports the year and month to the month-selected listener, then notifies the year-view-change
 * listener.
 */
package com.bratevik.overtime.view.calendarview;

import java.util.ArrayList;

class YearItemClickListener extends BaseRecyclerAdapter.OnClickListener {
    public final YearViewAdapter adapter;

    public YearItemClickListener(YearViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int pos, long id) {
        YearRecyclerView.YearRecyclerInit yearCallback = adapter.yearCallback;
        // Any missing link (callback, listener or delegate) turns the click into a no-op.
        if (yearCallback == null) {
            return;
        }

        YearRecyclerView yearRecyclerView = yearCallback.yearRecyclerView;
        if (yearRecyclerView.monthSelectedListener == null || yearRecyclerView.delegate == null) {
            return;
        }
        ArrayList items = yearRecyclerView.adapter.items;
        // An out-of-range position such as -1 yields null, and the click is ignored.
        Month month = (Month) (pos >= 0 && pos < items.size() ? items.get(pos) : null);
        if (month != null) {
            int year = month.year;
            int monthValue = month.month;
            CalendarViewDelegate delegate = yearRecyclerView.delegate;
            //防止选择的年月份的时候,不在设置的范围内
            int minYear = delegate.minYear;
            int minYearMonth = delegate.minYearMonth;
            int maxYear = delegate.maxYear;
            int maxYearMonth = delegate.maxYearMonth;
            // With a range from 2020/3 to 2024/10, a click on 2020/2 is rejected, 2024/10 is
            // accepted and 2025/1 is rejected.
            if (year < minYear || year > maxYear
                    || (year == minYear && monthValue < minYearMonth)
                    || (year == maxYear && monthValue > maxYearMonth)) {
                return;
            }
            // The month is reported first, and only then is the year-view-change listener
            // notified.
            yearRecyclerView.monthSelectedListener.onMonthSelected(year, monthValue);
            CalendarView.OnYearViewChangeListener listener = yearRecyclerView.delegate.yearViewChangeListener;
            if (listener != null) {
                listener.onYearViewChange();
            }
        }
    }
}
