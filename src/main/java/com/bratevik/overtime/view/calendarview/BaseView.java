/*
 * Base for a day-grid view. It keeps the days in items, sizes its columns from the width and
 * remembers where a touch went down. On a click it asks the subclass, through getIndex, which day
 * was hit, stores that day as the delegate's selection and notifies the select listener. delegate
 * must be set before the view is sized, updated or clicked, since each of these reads it.
 */
package com.bratevik.overtime.view.calendarview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of days: items, their size, the last touch, and the selection a tap makes.
 */
public abstract class BaseView extends View implements View.OnClickListener {
    CalendarViewDelegate delegate;
    List items = new ArrayList<>();
    int itemWidth, itemHeight;
    float touchX, touchY;
    /**
     * -1 means nothing is selected; onClick sets it to the clicked day's index in items.
     */
    int currentItem = -1;

    public BaseView(Context context) {
        super(context);
        // The view registers itself, so every tap ends in onClick.
        setOnClickListener(this);
    }

    public abstract Calendar getIndex();

    public void updateItemHeight() {
        itemHeight = delegate.calendarItemHeight;
    }

    /** Copies each day's mark from the delegate's scheme map, and clears the marks of other days. */
    final void onItemsChanged() {
        for (Object item : items) {
            Calendar calendar = (Calendar) item;
            Calendar scheme = delegate.schemeDatesMap == null ? null : delegate.schemeDatesMap.get(calendar.toString());
            calendar.scheme = scheme == null ? null : scheme.scheme;
            calendar.schemeColor = scheme == null ? 0 : scheme.schemeColor;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division: a width of 720 with no padding gives 102 per column, and the remaining
        // 6 pixels are left over at the right.
        itemWidth = (w - delegate.calendarPaddingLeft - delegate.calendarPaddingRight) / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The down point is kept because onClick receives no coordinates; getIndex can use
            // these values.
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = getIndex();
        if (calendar == null || !calendar.isCurrentMonth) {
            return;
        }
        delegate.selectedCalendar = calendar;
        // indexOf uses Calendar.equals, so an equal date matches even when it is another object;
        // the result is -1 if items lacks the day.
        currentItem = items.indexOf(calendar);
        if (delegate.selectListener != null) {
            delegate.selectListener.onCalendarSelect(calendar, true);
        }
        invalidate();
    }
}
