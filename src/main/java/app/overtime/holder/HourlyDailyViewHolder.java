/*
 * Binds one wage row. secondText always shows the name. firstText shows the wage with the unit for
 * types 1 to 3; any other type, 4 included, shows the overtime wage per hour instead.
 */
package app.overtime.holder;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemHourlyDailyBinding;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.ui.adapter.HourlyDailyAdapter;

/**
 * A wage row: its name, and the amount with the unit of its type (1 元/时, 2 元/天, 3 元/月, 4 the
 * overtime wage in 元/时).
 */
public final class HourlyDailyViewHolder extends BaseAdapter.ViewHolder {
    public final HourlyDailyAdapter adapter;
    public final ItemHourlyDailyBinding binding;

    public HourlyDailyViewHolder(HourlyDailyAdapter adapter, ItemHourlyDailyBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onBindView(int position) {
        HourlyDailyWageEntity entity = (HourlyDailyWageEntity) adapter.items.get(position);
        binding.secondText.setText(entity.getName());
        switch (entity.getType()) {
            case 1 -> binding.firstText.setText(entity.getWage() + "元/时");
            case 2 -> binding.firstText.setText(entity.getWage() + "元/天");
            case 3 -> binding.firstText.setText(entity.getWage() + "元/月");
            // The default branch covers every type other than 1, 2 and 3, not only 4.
            default -> binding.firstText.setText("加班 " + entity.getOvertimeWage() + "元/时");
        }
    }
}
