/*
 * The base for a month grid that maps touches to day cells and sizes itself to the month's rows.
 * updateLayoutInfo must run after year and month are set. It builds the month's Calendar items
 * with CalendarUtil, picks the highlighted index, works out numRows and then calls onItemsChanged.
 * updateItemHeight stores the month height, and onMeasure forces that height once numRows is
 * non-zero. getIndex turns the last touch point into a cell index, with 7 cells to a row.
 */
package com.bratevik.overtime.view.calendarview;

import android.content.Context;

public abstract class BaseMonthView extends BaseView {

    public MonthViewPager viewPager;
    public int numRows;
    public int year;
    public int month;
    public int startOffset;
    public int monthHeight;

    public void onPreviewHook() {

    }

    public Calendar getIndex() {
        // The check avoids dividing by zero before the cells have been sized.
        if (itemWidth == 0 || itemHeight == 0) {
            return null;
        }
        if (touchX > delegate.calendarPaddingLeft && touchX < getWidth() - delegate.calendarPaddingRight) {
            // With paddingLeft 20 and itemWidth 100, a touch at x=370 gives column 3; with
            // itemHeight 120, a touch at y=250 gives row 2, so the position is 3 + 2 * 7 = 17.
            // Column 7 or higher is clamped to 6.
            int x = (int) (touchX - delegate.calendarPaddingLeft) / itemWidth;
            x = x >= 7 ? 6 : x;
            int y = (int) touchY / itemHeight;
            int position = x + y * 7;
            if (position >= 0 && position < items.size()) {
                return (Calendar) items.get(position);
            } else {
                return null;
            }
        } else {
            // 点击了左右边距区域
            if (delegate.paddingClickListener != null) {
                int x = (int) (touchX - delegate.calendarPaddingLeft) / itemWidth;
                x = x >= 7 ? 6 : x;
                int y = (int) touchY / itemHeight;
                int position = x + y * 7;
                Calendar calendar = null;
                if (position >= 0 && position < items.size()) {
                    calendar = (Calendar) items.get(position);
                }
                if (calendar != null) {
                    delegate.paddingClickListener.onPaddingClick();
                }
            }
            return null;
        }
    }

    public BaseMonthView(Context context) {
        super(context);
    }

    @Override
    public final void updateItemHeight() {
        super.updateItemHeight();
        monthHeight = CalendarUtil.getMonthViewHeight(year, month, itemHeight, delegate.weekStart, delegate.monthViewShowMode);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (numRows != 0) {
            // numRows stays 0 until updateLayoutInfo has run; until then the parent's height spec
            // is used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(monthHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 根据年月计算本月的日期、选中项和行数
    public final void updateLayoutInfo() {
        startOffset = CalendarUtil.getMonthEndDiff(year, month, CalendarUtil.getMonthDaysCount(year, month), delegate.weekStart);
        int startDiff = CalendarUtil.getMonthViewStartDiff(year, month, delegate.weekStart);
        //月份天数
        int monthDays = CalendarUtil.getMonthDaysCount(year, month);
        items = CalendarUtil.initCalendarForMonthView(year, month, delegate.currentDay, delegate.weekStart);
        // Today's cell wins over the stored selection when the month contains it; if the month
        // holds neither, indexOf leaves currentItem at -1.
        boolean containsCurrentDay = items.contains(delegate.currentDay);
        if (containsCurrentDay) {
            currentItem = items.indexOf(delegate.currentDay);
        } else {
            currentItem = items.indexOf(delegate.selectedCalendar);
        }
        if (currentItem > 0
                && delegate.calendarInterceptListener != null
                && delegate.calendarInterceptListener.onCalendarIntercept()) {
            // -1 means no cell is highlighted.
            currentItem = -1;
        }

        if (delegate.monthViewShowMode == 0) {
            //固定显示6行
            numRows = 6;
        } else {
            // For example, 2 leading cells, 30 days and 3 trailing cells give 35 / 7 = 5 rows;
            // mode 0 always uses 6 rows.
            numRows = (startDiff + monthDays + startOffset) / 7;
        }

        onItemsChanged();

        invalidate();
    }

    public final void setSelectedCalendar(Calendar calendar) {
        // Only the index changes here; the caller has to ask for a redraw.
        currentItem = items.indexOf(calendar);
    }
}
