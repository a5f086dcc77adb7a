/*
 * Binds one row of the year list built by DayPickerDialog.onClick. The row's Flag is read from the
 * adapter's items list, so that list must hold only Flag objects.
 */
package app.dialog;

import androidx.core.content.ContextCompat;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.ItemYearMonth2Binding;
import com.bratevik.overtime.ui.dialog.YearMonthSelectorDialog;

import app.model.Flag;

/**
 * A year row of the day picker's year list: "N年", in the accent colour when it is the shown year.
 */
public final class YearMonthPickerViewHolder extends BaseAdapter.ViewHolder {
    public final YearMonthSelectorDialog.MonthAdapter adapter;
    public final ItemYearMonth2Binding binding;

    public YearMonthPickerViewHolder(YearMonthSelectorDialog.MonthAdapter adapter, ItemYearMonth2Binding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onBindView(int position) {
        Flag flag = (Flag) adapter.items.get(position);
        // The Flag's position value is printed with "年" after it.
        binding.yearMonthText.setText(flag.position + "年");
        // Both colours are set on every bind, so a recycled row drops an old highlight.
        binding.yearMonthText.setTextColor(ContextCompat.getColor(adapter.getContext(), flag.selected ? R.color.colorAccent : R.color.color_333333));
    }
}
