package app.overtime.holder;

import android.view.ViewGroup;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemStatisticBarBinding;
import com.bratevik.overtime.ui.adapter.YearStatisticsBarAdapter;

import app.model.Coordinates;
import chart.ScreenWidthHolder;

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
        ViewGroup.LayoutParams root = binding.rootView.getLayoutParams();
        root.width = ScreenWidthHolder.width / adapter.getItemCount();
        binding.rootView.setLayoutParams(root);
        ViewGroup.LayoutParams bar = binding.barView.getLayoutParams();
        bar.height = adapter.barScale > 0 ? (int) (month.latitude / adapter.barScale * MonthStatisticsBarViewHolder.BAR_AREA_DP * binding.rootView.getResources().getDisplayMetrics().density) : 0;
        binding.barView.setLayoutParams(bar);
    }
}
