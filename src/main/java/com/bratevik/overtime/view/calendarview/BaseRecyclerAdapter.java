/*
 * A RecyclerView adapter over the untyped items list: subclasses supply createViewHolder and
 * bindItem, and the adapter binds each item by position. Each new holder is stored as its
 * itemView's tag, and the view gets clickListener. OnClickListener.onClick then reads the holder
 * back from the clicked view and reports its adapter position and item id.
 */
package com.bratevik.overtime.view.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    public ArrayList items;
    public Context context;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = createViewHolder();
        // The tag has to be the holder, because OnClickListener.onClick casts getTag() back to a
        // ViewHolder.
        holder.itemView.setTag(holder);
        // clickListener is read when each holder is created, so it has to be set before the first
        // layout; holders created earlier keep the old value.
        holder.itemView.setOnClickListener(clickListener);
        return holder;
    }

    //创建ViewHolder
    public abstract RecyclerView.ViewHolder createViewHolder();

    // 设置item绑定 数据部分
    public abstract void bindItem(RecyclerView.ViewHolder holder, Object item);

    //点击事件
    public YearItemClickListener clickListener;

    public YearRecyclerView.YearRecyclerInit yearCallback;

    public BaseRecyclerAdapter() {}

    public abstract static class OnClickListener implements View.OnClickListener {

        public abstract void onItemClick(int position, long id);

        @Override
        public final void onClick(View v) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            // The position can be -1 if the item was removed before the click was handled, so
            // receivers have to range-check it.
            int adapterPosition = holder.getAdapterPosition();
            long id = holder.getItemId();
            onItemClick(adapterPosition, id);
        }
    }
    public interface OnItemClickListener {

    }
}
