/*
 * Binds one axis label. The item at the position is cast to String, so the adapter's list must
 * hold only strings.
 */
package app.overtime.holder;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemDayItemBinding;
import com.bratevik.overtime.ui.adapter.DayItemAdapter;

/** An axis label under the custom range's bars. */
public final class DayItemViewHolder extends BaseAdapter.ViewHolder {
    public final DayItemAdapter adapter;
    public final ItemDayItemBinding binding;

    public DayItemViewHolder(DayItemAdapter adapter, ItemDayItemBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onBindView(int position) {
        binding.dayText.setText((String) adapter.items.get(position));
    }
}
