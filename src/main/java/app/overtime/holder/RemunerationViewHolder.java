/*
 * Binds one record row. The income is computed by IncomeUtils.income from the entity, not stored
 * on the row.
 */
package app.overtime.holder;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemRemunerationBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.adapter.RemunerationAdapter;

/** A work record: its day's income and its wage's name. */
public final class RemunerationViewHolder extends BaseAdapter.ViewHolder {
    public final RemunerationAdapter adapter;
    public final ItemRemunerationBinding binding;

    public RemunerationViewHolder(RemunerationAdapter adapter, ItemRemunerationBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onBindView(int position) {
        RemunerationEntity entity = (RemunerationEntity) adapter.items.get(position);
        // "元" is appended to the computed income.
        binding.firstText.setText(com.bumptech.glide.IncomeUtils.income(entity) + "元");
        binding.secondText.setText(entity.getSalaryTitle());
    }
}
