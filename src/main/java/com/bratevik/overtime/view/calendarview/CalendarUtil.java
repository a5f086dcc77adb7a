/*
 * Static date arithmetic for a month grid, built on java.time. It counts a month's days, the days
 * of the previous month shown before the 1st and those of the next month after the last day. From
 * these it derives the grid's row count and the list of the 42 days shown.
 */
package com.bratevik.overtime.view.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Month arithmetic for the month view: day counts, the leading and trailing days of the grid.
 */
final class CalendarUtil {
    private CalendarUtil() {
    }

    static int getMonthDaysCount(int year, int month) {
        // YearMonth.of throws DateTimeException for a month outside 1 to 12.
        return java.time.YearMonth.of(year, month).lengthOfMonth();
    }

    /** Days of the previous month shown before the 1st. */
    static int getMonthViewStartDiff(int year, int month, int weekStart) {
        // DayOfWeek: Monday 1 .. Sunday 7; the weekStart 1 grid starts on Sunday, 2 on Monday.
        int dayOfWeek = java.time.LocalDate.of(year, month, 1).getDayOfWeek().getValue() % 7;
        // Example: a month whose 1st is a Friday gives dayOfWeek 5, so 5 leading days with
        // weekStart 1 and (5 - 1 + 7) % 7 = 4 with weekStart 2.
        return (dayOfWeek - (weekStart - 1) + 7) % 7;
    }

    /** Days of the next month shown after the last day to fill its week. */
    static int getMonthEndDiff(int year, int month, int monthDays, int weekStart) {
        // For that 31-day month with weekStart 1: (5 + 31) % 7 = 1, so 7 - 1 = 6 trailing days;
        // the outer % 7 turns an exact fit into 0.
        return (7 - (getMonthViewStartDiff(year, month, weekStart) + monthDays) % 7) % 7;
    }

    static int getMonthViewHeight(int year, int month, int itemHeight, int weekStart, int mode) {
        if (mode == 0) {
            // Mode 0 always gives six rows, matching the 42 days of initCalendarForMonthView.
            return itemHeight * 6;
        }
        int days = getMonthDaysCount(year, month);
        // Any other mode gives only the rows the month needs: a 28-day month starting on the
        // week's first day gives 0 + 28 + 0 = 28 days, so 4 rows.
        return itemHeight * ((getMonthViewStartDiff(year, month, weekStart) + days + getMonthEndDiff(year, month, days, weekStart)) / 7);
    }

    /** The 42 days of a six-row month grid: the tail of the previous month, the month, the head of the next. */
    static List<Calendar> initCalendarForMonthView(int year, int month, Calendar currentDay, int weekStart) {
        java.time.LocalDate date = java.time.LocalDate.of(year, month, 1).minusDays(getMonthViewStartDiff(year, month, weekStart));
        List<Calendar> list = new ArrayList<>(42);
        // There are always 42 entries whatever the mode, and LocalDate carries the month and year
        // over past the month's end.
        for (int i = 0; i < 42; i++, date = date.plusDays(1)) {
            Calendar calendar = new Calendar(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
            calendar.isCurrentMonth = calendar.year == year && calendar.month == month;
            calendar.isCurrentDay = calendar.equals(currentDay);
            list.add(calendar);
        }
        return list;
    }
}
