/*
 * Binds one row of the wage picker: the text depends on the entry's type, and the row at the
 * adapter's selectedPosition gets a different text color.
 */
package app.dialog;

import androidx.core.content.ContextCompat;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemPickerSalaryBinding;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.ui.dialog.HourlyDailyWageDialog;

public final class WageViewHolder extends BaseAdapter.ViewHolder {
    public final HourlyDailyWageDialog.PickerAdapter adapter;
    public final ItemPickerSalaryBinding binding;

    public WageViewHolder(HourlyDailyWageDialog.PickerAdapter pickerAdapter, ItemPickerSalaryBinding itemPickerSalaryBinding) {
        pickerAdapter.super(itemPickerSalaryBinding.rootView);
        adapter = pickerAdapter;
        binding = itemPickerSalaryBinding;
    }

    @Override
    public final void onBindView(int i) {
        HourlyDailyWageDialog.PickerAdapter pickerAdapter = adapter;
        HourlyDailyWageEntity wage = (HourlyDailyWageEntity) pickerAdapter.items.get(i);
        // A null item returns before any text or color is set, so the row keeps whatever it showed
        // before.
        if (wage == null) {
            return;
        }
        ItemPickerSalaryBinding binding = this.binding;
        int type = wage.getType();
        // Type 0 shows only the name. Types 1, 2 and 3 show the wage per hour, day and month, and
        // 4 shows the overtime wage per hour. Any other type leaves the text as it was.
        if (0 == type) {
            binding.primaryText.setText(wage.getName());
        } else if (1 == type) {
            binding.primaryText.setText(String.format("%s (%s元/时)", wage.getName(), wage.getWage()));
        } else if (2 == type) {
            binding.primaryText.setText(String.format("%s (%s元/天)", wage.getName(), wage.getWage()));
        } else if (3 == type) {
            binding.primaryText.setText(String.format("%s (%s元/月)", wage.getName(), wage.getWage()));
        } else if (4 == type) {
            binding.primaryText.setText(String.format("%s (%s元/时)", wage.getName(), wage.getOvertimeWage()));
        }

        // Both branches set a color, so a row that loses the selection is recolored when it is
        // bound again.
        if (pickerAdapter.selectedPosition == i) {
            binding.primaryText.setTextColor(ContextCompat.getColor(pickerAdapter.getContext(), 2131099653));
        } else {
            binding.primaryText.setTextColor(ContextCompat.getColor(pickerAdapter.getContext(), 2131099715));
        }

    }
}
