/*
 * Binds one row of the wage type list. The row's TypedItem is read from the adapter's shared items
 * list at the bound position. The enclosing adapter instance is passed to the inner ViewHolder
 * constructor.
 */
package app.dialog;

import androidx.core.content.ContextCompat;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.ItemWageTypeBinding;
import com.bratevik.overtime.ui.dialog.WageTypeDialog;

import app.model.TypedItem;

/**
 * A wage type row: its title, in the accent colour when it is the current type.
 */
public final class WageTypeViewHolder extends BaseAdapter.ViewHolder {
    public final WageTypeDialog.WageAdapter adapter;
    public final ItemWageTypeBinding binding;

    public WageTypeViewHolder(WageTypeDialog.WageAdapter adapter, ItemWageTypeBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onBindView(int position) {
        TypedItem item = (TypedItem) adapter.items.get(position);
        binding.wageTypeText.setText(item.title);
        // The colour is set on every bind, so a recycled row never keeps the accent colour of its
        // previous item.
        binding.wageTypeText.setTextColor(ContextCompat.getColor(adapter.getContext(), item.enabled ? R.color.colorAccent : R.color.color_333333));
    }
}
