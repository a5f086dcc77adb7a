/*
 * Feeds DiffUtil a comparison between the adapter's current items, as the old list, and a supplied
 * new list, passing identity and content checks to the adapter's listener. The old side is read
 * live from adapter.items on every call, so that field must still hold the old items while the
 * diff is computed.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bratevik.overtime.base.MAdapter;

import java.util.List;

public final class DiffCallback extends DiffUtil.Callback {
    public final MAdapter adapter;
    public final List list;

    public DiffCallback(MAdapter adapter, List newList) {
        super();
        this.adapter = adapter;
        this.list = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object item = adapter.items.get(oldItemPosition);
        Object item2 = this.list.get(newItemPosition);
        return adapter.listener.areItemsSame(item, item2);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks this for pairs that areItemsTheSame has already matched.
        Object item = adapter.items.get(oldItemPosition);
        Object item2 = this.list.get(newItemPosition);
        return adapter.listener.areContentsSame(item, item2);
    }

    @Override
    public int getOldListSize() {
        return adapter.items.size();
    }

    @Override
    public int getNewListSize() {
        return this.list.size();
    }
}
