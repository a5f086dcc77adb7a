/*
 * Base RecyclerView adapter that owns its item list and replaces it wholesale through updateItems.
 * It computes a DiffUtil diff first and then dispatches granular change events.
 */
package com.bratevik.overtime.base;

import app.adapter.DiffCallback;

import image.loader.DiffComparator;

import app.overtime.holder.NavigationItem;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.allesplayer.library.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {
    public final boolean diffEnabled;
    public final DiffComparator listener;
    /**
     * The adapter's only data; getItemCount and the diff callback both read it.
     */
    public final ArrayList<T> items = new ArrayList<>();

    public MAdapter(Context context, DiffComparator diffComparator) {
        super(context);
        diffEnabled = true;
        this.listener = diffComparator;
    }

    public final void addItem(NavigationItem navigationItem) {
        // The new item is added to a copy so the current list stays unchanged while the diff is
        // computed.
        ArrayList arrayList = new ArrayList(this.items);
        arrayList.add(navigationItem);
        updateItems(arrayList);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public final void updateItems(List<T> list) {
        ArrayList<T> arrayList = this.items;
        if (list == null) {
            // A null list is treated as empty, and nothing happens when the list is already empty.
            if (arrayList.isEmpty()) {
                return;
            }
            updateItems(Collections.emptyList());
            return;
        }
        if (this.diffEnabled) {
            // The diff is computed before the list is cleared so the callback can still see the
            // old contents.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(this, list));
            arrayList.clear();
            arrayList.addAll(list);
            // Updates are dispatched after the list is replaced so the adapter already reports the
            // new count.
            diffResult.dispatchUpdatesTo(this);
            return;
        }
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }
}
