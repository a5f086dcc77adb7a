// Stand-in for the RecyclerView base adapter of the com.allesplayer.library base module (not served
// by any registry): holders bind by position, and a row click reaches the item click callback.
package com.allesplayer.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.dialog.IntCallback;

public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Context context;
    private IntCallback itemClickListener;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public void setOnItemClickListener(IntCallback listener) {
        this.itemClickListener = listener;
    }

    public final void setListener(IntCallback listener) {
        setOnItemClickListener(listener);
    }

    /** The layout manager given to a RecyclerView that has none when this adapter is attached. */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(createLayoutManager(context));
        }
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.onBindView(position);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onValue(position);
            }
        }
    }
}
