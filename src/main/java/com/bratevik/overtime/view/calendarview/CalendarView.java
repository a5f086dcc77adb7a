package com.bratevik.overtime.view.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A month calendar: pages month by month, marks days with a scheme text and reports the selected
 * day. (First declaration: its members are filled in with the calendar's month view.)
 */
public class CalendarView extends FrameLayout {
    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurYear() {
        throw new UnsupportedOperationException();
    }

    public int getCurMonth() {
        throw new UnsupportedOperationException();
    }

    public int getCurDay() {
        throw new UnsupportedOperationException();
    }

    public void scrollToDate(int year, int month, int day) {
        throw new UnsupportedOperationException();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        throw new UnsupportedOperationException();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        throw new UnsupportedOperationException();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        throw new UnsupportedOperationException();
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        throw new UnsupportedOperationException();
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
}
