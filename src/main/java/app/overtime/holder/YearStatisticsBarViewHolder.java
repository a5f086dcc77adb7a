/*
 * Sizes one bar of the year chart through MonthStatisticsBarViewHolder.size.
 */
package app.overtime.holder;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemStatisticBarBinding;
import com.bratevik.overtime.ui.adapter.YearStatisticsBarAdapter;

import app.model.Coordinates;

/** A month's bar: its income over the year's largest month income (the adapter's barScale). */
public final class YearStatisticsBarViewHolder extends BaseAdapter.ViewHolder {
    public final YearStatisticsBarAdapter adapter;
    public final ItemStatisticBarBinding binding;

    public YearStatisticsBarViewHolder(YearStatisticsBarAdapter adapter, ItemStatisticBarBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onBindView(int position) {
        Coordinates month = (Coordinates) adapter.items.get(position);
        // For example, a latitude of 3000 with a barScale of 6000 gives a half-height bar. A
        // barScale of 0 or less gives a flat bar instead of a division by zero.
        MonthStatisticsBarViewHolder.size(binding, adapter.getItemCount(), adapter.barScale > 0 ? month.latitude / adapter.barScale : 0);
    }
}
