/*
 * Binds one record with all its details. Fields that a record may lack are set to empty text, so a
 * recycled row never shows an earlier record's values.
 */
package app.overtime.holder;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemStatisticDetailBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.adapter.StatisticsDetailAdapter;

/**
 * A work record: date, income, wage, hours, overtime and remark. A long press hands the record to
 * the adapter's detailHelper.
 */
public final class StatisticsDetailViewHolder extends BaseAdapter.ViewHolder {
    public final StatisticsDetailAdapter adapter;
    public final ItemStatisticDetailBinding binding;

    public StatisticsDetailViewHolder(StatisticsDetailAdapter adapter, ItemStatisticDetailBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onBindView(int position) {
        RemunerationEntity entity = (RemunerationEntity) adapter.items.get(position);
        binding.text1.setText(entity.getCurYear() + "年" + entity.getCurMonth() + "月" + entity.getCurDay() + "日");
        binding.text2.setText("收入 " + com.bumptech.glide.IncomeUtils.income(entity) + "元");
        binding.text3.setText(entity.getSalaryTitle());
        binding.text4.setText("工时 " + entity.getHourDuration() + "小时");
        // The overtime hours and the overtime rate line appear only when getOverTime is 1.
        binding.text5.setText(entity.getOverTime() == 1 ? "加班 " + entity.getOverTimeDuration() + "小时" : "");
        binding.text6.setText(entity.getOverTime() == 1 ? entity.getOverTimeSalary() + "元/时 × " + entity.getMultiples() + "倍" : "");
        binding.text7.setText(entity.getRemark());
        // Type 1 shows the base wage per hour; every other type shows it per day.
        binding.text8.setText(entity.getType() == 1 ? entity.getHourSalary() + "元/时" : entity.getHourSalary() + "元/天");
        // The total adds the base and overtime hours. For example, 8 and 2 give the total of 10.
        binding.text9.setText("共 " + (entity.getHourDuration() + entity.getOverTimeDuration()) + "小时");
        // A new listener is set on each bind, replacing the old one, so it always refers to the
        // record now shown.
        binding.layout.setOnLongClickListener(v -> {
            if (adapter.detailHelper != null) {
                adapter.detailHelper.onEntityLongPress(entity, binding.text1);
            }
            // The press counts as handled even when no detailHelper is set.
            return true;
        });
    }
}
