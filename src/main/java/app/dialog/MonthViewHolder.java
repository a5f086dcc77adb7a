/*
 * Binds one month cell of MonthSelectorDialog's adapter from the Flag at that position, with the
 * month number plus 月 as its text. A selected cell gets white text on the button_bg drawable, and
 * any other cell gets dark text with no background.
 */
package app.dialog;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.ItemYearMonthBinding;
import com.bratevik.overtime.ui.dialog.MonthSelectorDialog;

import app.model.Flag;

/**
 * 月份item样式
 */
public final class MonthViewHolder extends BaseAdapter.ViewHolder {

    public final MonthSelectorDialog.MonthAdapter adapter;
    public final ItemYearMonthBinding binding;

    public MonthViewHolder(MonthSelectorDialog.MonthAdapter adapter, ItemYearMonthBinding binding) {
        // ViewHolder is an inner class of BaseAdapter, so the adapter is passed as its enclosing
        // instance.
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onBindView(int position) {
        Flag entity = (Flag) adapter.items.get(position);
        if (entity == null) {
            return;
        }

        TextView monthText = binding.yearMonthText;
        monthText.setText(entity.position + "月");
        monthText.setTextColor(ContextCompat.getColor(adapter.getContext(), entity.selected ? R.color.white : R.color.color_333333));
        monthText.setBackground(entity.selected ? ContextCompat.getDrawable(adapter.getContext(), R.drawable.button_bg) : null);
    }
}
