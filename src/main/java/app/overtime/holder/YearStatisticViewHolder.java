/*
 * Binds one month row of the year summary from a Coordinates item, using its zoom, latitude and
 * longitude fields as they stand.
 */
package app.overtime.holder;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemYearStatisticBinding;
import com.bratevik.overtime.ui.adapter.YearStatisticAdapter;

import app.model.Coordinates;

/** A month of the year: month, income (latitude) and hours (longitude). */
public final class YearStatisticViewHolder extends BaseAdapter.ViewHolder {
    public final YearStatisticAdapter adapter;
    public final ItemYearStatisticBinding binding;

    public YearStatisticViewHolder(YearStatisticAdapter adapter, ItemYearStatisticBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onBindView(int position) {
        Coordinates month = (Coordinates) adapter.items.get(position);
        // zoom is printed as the month number, followed by "月".
        binding.firstText.setText(month.zoom + "月");
        binding.secondText.setText("收入 " + month.latitude);
        binding.thirdText.setText("工时 " + month.longitude);
    }
}
