/*
 * The top-level calendar widget. It holds one CalendarViewDelegate shared with a MonthViewPager
 * child, seeds it with today as both the current and the selected day and with a row height of 48
 * dp, and opens on today's month. Later calls change the delegate first and then ask the pager to
 * refresh, so the redrawn views read the new selection or marks.
 */
package com.bratevik.overtime.view.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.time.LocalDate;
import java.util.Map;

/**
 * A month calendar: pages month by month, marks days with a scheme text and reports the selected
 * day.
 */
public class CalendarView extends FrameLayout {
    /**
     * Created here and passed to the pager, so the pager and this view read and write the same
     * state.
     */
    private final CalendarViewDelegate delegate = new CalendarViewDelegate();
    private final MonthViewPager monthViewPager;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LocalDate today = LocalDate.now();
        delegate.currentDay = new Calendar(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        // selectedCalendar starts as the same object as currentDay, so today is selected at first.
        delegate.selectedCalendar = delegate.currentDay;
        // 48 dp in pixels, truncated to an int: at density 2.75 this is 132.
        delegate.calendarItemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        // The delegate is filled before the pager is built, since the pager receives it in its
        // constructor.
        monthViewPager = new MonthViewPager(context, delegate);
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthViewPager.setCurrentItem(monthViewPager.positionOf(getCurYear(), getCurMonth()), false);
    }

    public int getCurYear() {
        return delegate.currentDay.year;
    }

    public int getCurMonth() {
        return delegate.currentDay.month;
    }

    public int getCurDay() {
        return delegate.currentDay.day;
    }

    /** Shows the month of the given day and selects it; the select listener hears it as not a click. */
    public void scrollToDate(int year, int month, int day) {
        // The selection is set before paging and refreshing, so the redrawn month shows it.
        delegate.selectedCalendar = new Calendar(year, month, day);
        monthViewPager.setCurrentItem(monthViewPager.positionOf(year, month), false);
        monthViewPager.refreshViews();
        if (delegate.selectListener != null) {
            delegate.selectListener.onCalendarSelect(delegate.selectedCalendar, false);
        }
    }

    /** Marks days: the keys are yyyyMMdd, the values carry the scheme text and colour. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        // Keys must be Calendar.toString strings, eight zero-padded digits, or no day finds its
        // mark.
        delegate.schemeDatesMap = schemes;
        monthViewPager.refreshViews();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        // Passing null turns selection callbacks off, since BaseView.onClick and scrollToDate
        // check for null first.
        delegate.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        delegate.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        delegate.yearChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange();
    }
}
