/*
 * Binds one cell of the year selector grid: it shows the Flag's position as a year and marks the
 * selected cell with its own text color and background.
 */
package app.dialog;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemYearMonthBinding;
import com.bratevik.overtime.ui.dialog.YearSelectorDialog;

import app.model.Flag;

public final class YearMonthViewHolder extends BaseAdapter.ViewHolder {
    public final ItemYearMonthBinding binding;
    public final YearSelectorDialog.YearAdapter adapter;

    public YearMonthViewHolder(YearSelectorDialog.YearAdapter adapter, ItemYearMonthBinding binding) {
        adapter.super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onBindView(int i) {
        YearSelectorDialog.YearAdapter adapter = this.adapter;
        // Flag.position is the year itself; YearSelectorDialog reads the same field as the chosen
        // year.
        Flag flag = (Flag) adapter.items.get(i);
        if (flag == null) {
            return;
        }
        AppCompatTextView yearMonthText = binding.yearMonthText;
        yearMonthText.setText(String.format("%s年", flag.position));
        boolean selected = flag.selected;
        yearMonthText.setTextColor(ContextCompat.getColor(adapter.getContext(), selected ? 2131100944 : 2131099713));
        // Unselected cells get a null background, which clears a highlight left by an earlier
        // bind.
        yearMonthText.setBackground(selected ? ContextCompat.getDrawable(adapter.getContext(), 2131230960) : null);
    }
}
