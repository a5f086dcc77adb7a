/*
 * Plain shared state with no logic; every field is package-private and is set by CalendarView or
 * read by the day views.
 */
package com.bratevik.overtime.view.calendarview;

import java.util.Map;

/**
 * The settings and state a calendar's views share: range, today, the selected day, day marks and
 * listeners.
 */
final class CalendarViewDelegate {
    int calendarPaddingLeft, calendarPaddingRight;
    /** 1 = weeks start on Sunday. */
    int weekStart = 1;
    /** 0 = always six rows. */
    int monthViewShowMode;
    /**
     * Year and month bounds of the range, with months counted 1 to 12.
     */
    int minYear = 1971, minYearMonth = 1, maxYear = 2100, maxYearMonth = 12;
    int calendarItemHeight;
    /**
     * currentDay is today; selectedCalendar is set by clicks and by scrollToDate, and may be the
     * same object as currentDay.
     */
    Calendar currentDay, selectedCalendar;
    /**
     * Null until setSchemeDate is called; onItemsChanged treats null as no marks at all.
     */
    Map<String, Calendar> schemeDatesMap;
    PaddingClickListener paddingClickListener;
    CalendarInterceptListener calendarInterceptListener;
    CalendarView.OnYearViewChangeListener yearViewChangeListener;
    CalendarView.OnCalendarSelectListener selectListener;
    CalendarView.OnMonthChangeListener monthChangeListener;
    CalendarView.OnYearChangeListener yearChangeListener;

    interface PaddingClickListener {
        void onPaddingClick();
    }

    interface CalendarInterceptListener {
        boolean onCalendarIntercept();
    }
}
