/*
 * Sizes one bar of the month chart. onBindView passes the item count and the row's Float to the
 * static size helper. YearStatisticsBarViewHolder uses the same helper, so both charts share one
 * width and height rule.
 */
package app.overtime.holder;

import android.view.ViewGroup;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemStatisticBarBinding;
import com.bratevik.overtime.ui.adapter.MonthStatisticsBarAdapter;

import chart.ScreenWidthHolder;

/** A day's bar: its value 0..1 of the bar area's height; the bars share the chart width. */
public final class MonthStatisticsBarViewHolder extends BaseAdapter.ViewHolder {
    public final MonthStatisticsBarAdapter adapter;
    /** The height of a full bar; the bar area (barRecyclerView) is a little taller. */
    static final int BAR_AREA_DP = 110;
    public final ItemStatisticBarBinding binding;

    public MonthStatisticsBarViewHolder(MonthStatisticsBarAdapter adapter, ItemStatisticBarBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onBindView(int position) {
        // The adapter's items must be non-null Floats; they are unboxed to double here.
        size(binding, adapter.getItemCount(), (Float) adapter.items.get(position));
    }

    /** Gives a bar its share of the chart width and the fraction 0..1 of a full bar's height. */
    static void size(ItemStatisticBarBinding binding, int count, double fraction) {
        ViewGroup.LayoutParams root = binding.rootView.getLayoutParams();
        // Integer division: a width of 1080 px with 7 bars gives 154 px per bar. The leftover 2 px
        // stay unused.
        root.width = ScreenWidthHolder.width / count;
        binding.rootView.setLayoutParams(root);
        ViewGroup.LayoutParams bar = binding.barView.getLayoutParams();
        // The fraction is turned into pixels through the density. For example, 0.5 at density 3
        // gives 0.5 × 110 × 3 = 165 px.
        bar.height = (int) (fraction * BAR_AREA_DP * binding.rootView.getResources().getDisplayMetrics().density);
        binding.barView.setLayoutParams(bar);
    }
}
