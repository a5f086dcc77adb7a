package com.bratevik.overtime.view.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Month cells of the year view. */
final class YearViewAdapter extends BaseRecyclerAdapter<Month> {
    YearViewAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
        clickListener = new YearItemClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (56 * context.getResources().getDisplayMetrics().density));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        ((TextView) holder.itemView).setText(((Month) item).month + "月");
    }
}
