/*
 * Shows one MonthView per month between the delegate's first and last months, building each page
 * on demand from its position and removing it when the pager lets it go. One formula ties position
 * to month, and instantiateItem, onPageSelected and positionOf all use it, so all three must
 * change together. Page selection feeds the delegate's month and year listeners. refreshViews
 * pushes delegate changes to the pages that currently exist.
 */
package com.bratevik.overtime.view.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages month views, one page per month from the delegate's first to its last month, and reports
 * month and year changes.
 */
final class MonthViewPager extends ViewPager {
    final CalendarViewDelegate delegate;
    private int lastYear;

    MonthViewPager(Context context, CalendarViewDelegate delegate) {
        super(context);
        this.delegate = delegate;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Counts the months from first to last, both included. For example 2020/11 to
                // 2021/02 gives 1*12 + 2 - 11 + 1 = 4 pages.
                return (delegate.maxYear - delegate.minYear) * 12 + delegate.maxYearMonth - delegate.minYearMonth + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthView view = new MonthView(getContext());
                view.viewPager = MonthViewPager.this;
                view.delegate = delegate;
                // A zero-based month count from January of minYear. For example minYear 2020,
                // minYearMonth 11 and position 3 give index 13, so year 2021 and month 2.
                int index = position + delegate.minYearMonth - 1;
                view.year = delegate.minYear + index / 12;
                view.month = index % 12 + 1;
                view.updateLayoutInfo();
                view.updateItemHeight();
                view.setTag(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int index = position + delegate.minYearMonth - 1;
                int year = delegate.minYear + index / 12;
                if (delegate.monthChangeListener != null) {
                    delegate.monthChangeListener.onMonthChange(year, index % 12 + 1);
                }
                // lastYear starts at 0, so the first selected page always reports its year.
                if (year != lastYear && delegate.yearChangeListener != null) {
                    delegate.yearChangeListener.onYearChange(year);
                }
                lastYear = year;
            }
        });
    }

    /**
     * The inverse of the mapping in instantiateItem: 2021/02 with a 2020/11 start gives 12 + 2 -
     * 11 = 3.
     */
    int positionOf(int year, int month) {
        return (year - delegate.minYear) * 12 + month - delegate.minYearMonth;
    }

    /** Re-reads marks and selection on the month views that exist. */
    void refreshViews() {
        for (int i = 0; i < getChildCount(); i++) {
            MonthView view = (MonthView) getChildAt(i);
            view.onItemsChanged();
            view.setSelectedCalendar(delegate.selectedCalendar);
            view.invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always six rows of calendarItemHeight, whatever the parent offers; the
        // width follows the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(delegate.calendarItemHeight * 6, MeasureSpec.EXACTLY));
    }
}
