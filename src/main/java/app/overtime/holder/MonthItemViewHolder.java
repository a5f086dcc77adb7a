/*
 * Binds one month label. String.valueOf accepts any item type, so numbers print as they are and a
 * null item prints "null".
 */
package app.overtime.holder;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemMonthItemBinding;
import com.bratevik.overtime.ui.adapter.MonthItemAdapter;

/** A month label of the horizontal month list. */
public final class MonthItemViewHolder extends BaseAdapter.ViewHolder {
    public final MonthItemAdapter adapter;
    public final ItemMonthItemBinding binding;

    public MonthItemViewHolder(MonthItemAdapter adapter, ItemMonthItemBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onBindView(int position) {
        binding.monthText.setText(String.valueOf(adapter.items.get(position)));
    }
}
