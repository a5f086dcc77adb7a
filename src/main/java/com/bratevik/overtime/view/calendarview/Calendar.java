/*
 * A value object for one day, compared and hashed by year, month and day only, so the scheme and
 * the flags never affect equality.
 */
package com.bratevik.overtime.view.calendarview;

import java.io.Serializable;
import java.util.Locale;

/**
 * A day of the calendar, with the scheme text and colour it is marked with.
 */
public final class Calendar implements Serializable {
    public int year;
    public int month;
    public int day;
    public int schemeColor;
    public String scheme;
    /** Drawing flags: the day belongs to the shown month / is today. */
    public boolean isCurrentMonth, isCurrentDay;

    public Calendar() {
    }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        // Example: year 7, month 4, day 9 hashes to (700 + 4) * 100 + 9 = 70409, and toString
        // gives 00070409.
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of a day's scheme. */
    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII whatever the default locale is, so the keys match the
        // scheme map.
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
