/*
 * Stores a date and time of day as six plain ints, with months counted 1 to 12. The values are
 * given directly or read from a java.util.Date through a Calendar in the default zone. addMonths
 * builds a fresh Calendar, moves it by whole months and clamps the day to fit the target month.
 */
package calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * A date with its time of day, month 1 to 12.
 */
public final class CalendarDate {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;

    public CalendarDate(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public CalendarDate(Date date) {
        this(calendarOf(date));
    }

    private CalendarDate(Calendar c) {
        // Calendar.MONTH counts from 0, hence the +1.
        this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    private static Calendar calendarOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /** The same time the given number of months later (earlier when negative); the day is clamped to the month's end. */
    public CalendarDate addMonths(int months) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Starting from day 1 keeps Calendar.add from spilling into the next month. For 31 January
        // plus one month, the Calendar goes from 1 January to 1 February, then the day becomes
        // min(31, 28) = 28 in a non-leap year.
        c.set(year, month - 1, 1, hour, minute, second);
        c.add(Calendar.MONTH, months);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return new CalendarDate(c);
    }
}
