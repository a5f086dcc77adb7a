/*
 * Static calendar helpers: a fixed table of seven weekday names, and month lengths taken from
 * java.time.YearMonth.
 */
package calendar;

import java.time.YearMonth;

/**
 * Month lengths and weekday names, Sunday first.
 */
public final class MonthUtil {
    public static final String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private MonthUtil() {
    }

    /** The number of days of a month, month 1 to 12. */
    public static int getDaysOfMonth(int year, int month) {
        // A month outside 1 to 12 throws DateTimeException.
        return YearMonth.of(year, month).lengthOfMonth();
    }
}
