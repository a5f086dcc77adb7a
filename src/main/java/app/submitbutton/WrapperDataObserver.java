/*
 * Listens to an inner adapter and raises each change again on the HeaderViewAdapter given at
 * construction, so the RecyclerView sees the wrapped items at their positions after the headers.
 */
package app.submitbutton;

import androidx.recyclerview.widget.RecyclerView;

// Forwards changes of the wrapped adapter, shifting positions past the header items
public final class WrapperDataObserver extends RecyclerView.AdapterDataObserver {

    public final HeaderViewAdapter wrapper;

    public WrapperDataObserver(HeaderViewAdapter adapter) {
        this.wrapper = adapter;
    }

    @Override
    public final void onChanged() {
        // A full refresh needs no offset, since every position is rebound.
        this.wrapper.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        HeaderViewAdapter adapter = this.wrapper;
        // The header count is read on every call, so the offset follows headers that are added or
        // removed later; with 2 headers, a change at 0 of 3 items is reported at 2.
        adapter.notifyItemRangeChanged(adapter.headers.size() + positionStart, itemCount);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        HeaderViewAdapter adapter = this.wrapper;
        // The payload passes through unchanged, so partial rebinds still work.
        adapter.notifyItemRangeChanged(adapter.headers.size() + positionStart, itemCount, payload);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        HeaderViewAdapter adapter = this.wrapper;
        adapter.notifyItemRangeInserted(adapter.headers.size() + positionStart, itemCount);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        HeaderViewAdapter adapter = this.wrapper;
        // Both ends move by the same header offset; only a single-item move is forwarded, which
        // matches notifyItemMoved reporting an item count of one.
        adapter.notifyItemMoved(adapter.headers.size() + fromPosition, adapter.headers.size() + toPosition);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        HeaderViewAdapter adapter = this.wrapper;
        adapter.notifyItemRangeRemoved(adapter.headers.size() + positionStart, itemCount);
    }
}
