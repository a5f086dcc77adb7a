// Stand-in for the WheelPicker view of com.aigestudio.wheelpicker (not served by any registry): a
// vertical wheel of text rows, the current row in the middle; a drag moves it row by row and, when
// the finger lifts, it settles on the nearest row and tells the OnItemSelectedListener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Height of one row; a drag of this many pixels moves the wheel by one row. */
    private final int itemHeight;
    private final List<Object> data = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int currentPosition;
    private float scrollOffset;
    private float downY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Unlike the library's WheelPicker, which keeps the current position when it still fits the
     * new list, this stub always returns to the first row.
     */
    public void setData(List data) {
        this.data.clear();
        this.data.addAll(data);
        currentPosition = 0;
        scrollOffset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        float shift = scrollOffset / itemHeight;
        for (int i = 0; i < data.size(); i++) {
            float rows = i - currentPosition + shift;
            if (Math.abs(rows) > VISIBLE_ITEMS / 2f + 1) {
                continue;
            }
            paint.setColor(Math.abs(rows) < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            float y = center + rows * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging upwards brings the later rows into the middle.
                float min = (currentPosition - (data.size() - 1)) * (float) itemHeight;
                float max = currentPosition * (float) itemHeight;
                scrollOffset = Math.max(min, Math.min(max, event.getY() - downY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the dragged distance counts here. Unlike the library's WheelPicker, there
                // is no fling, so a quick swipe stops at the row nearest to where the finger
                // lifted.
                int moved = Math.round(-scrollOffset / itemHeight);
                scrollOffset = 0;
                if (moved != 0 && !data.isEmpty()) {
                    currentPosition = Math.max(0, Math.min(data.size() - 1, currentPosition + moved));
                    if (listener != null) {
                        listener.onItemSelected(this, data.get(currentPosition), currentPosition);
                    }
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
