/*
 * Paints the day grid row by row from items, seven days per row, using the cell size kept by the
 * base view. One shared Paint is reconfigured for each piece of text it draws.
 */
package com.bratevik.overtime.view.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a month: day numbers, today, the selected day, and each day's scheme text below its number.
 */
final class MonthView extends BaseMonthView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    MonthView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = (Calendar) items.get(i);
            // Example: i = 9 is column 2, row 1, so cx is the left padding plus 2.5 item widths,
            // and top is one item height.
            float cx = delegate.calendarPaddingLeft + (i % 7 + 0.5f) * itemWidth;
            float top = (i / 7) * itemHeight;
            if (i == currentItem) {
                paint.setColor(0xFF3EA6FF);
                // The circle is drawn first, so the day number lands on top of it.
                canvas.drawCircle(cx, top + itemHeight / 2f, Math.min(itemWidth, itemHeight) / 2.2f, paint);
            }
            // The text size is reset for each day because the scheme text below shrinks it.
            paint.setTextSize(15 * density);
            paint.setColor(i == currentItem ? Color.WHITE : calendar.isCurrentDay ? 0xFF3EA6FF : calendar.isCurrentMonth ? 0xFF333333 : 0xFFCCCCCC);
            canvas.drawText(String.valueOf(calendar.day), cx, top + itemHeight * 0.5f, paint);
            // Marks show only for days of the shown month, drawn at 85% of the cell height.
            if (calendar.scheme != null && calendar.isCurrentMonth) {
                paint.setTextSize(10 * density);
                paint.setColor(i == currentItem ? Color.WHITE : calendar.schemeColor);
                canvas.drawText(calendar.scheme, cx, top + itemHeight * 0.85f, paint);
            }
        }
    }
}
