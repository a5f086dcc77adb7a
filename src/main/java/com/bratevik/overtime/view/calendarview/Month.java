/*
 * A plain holder of a year and a month number, with no logic.
 */
package com.bratevik.overtime.view.calendarview;

/** A month of the year view. */
final class Month {
    int year, month;
}
