/*
 * Binds one navigation item by comparing its position with the adapter's selectedIndex. The
 * comparison happens only at bind time, so after selectedIndex changes, the old and new rows show
 * the change only once they are bound again.
 */
package app.overtime.holder;

import androidx.core.content.ContextCompat;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.HomeNavigationItemBinding;
import com.bratevik.overtime.ui.adapter.NavigationAdapter;

/**
 * A bottom navigation item: its icon and title, in the accent colour when it is the selected page.
 */
public final class NavigationViewHolder extends BaseAdapter.ViewHolder {
    public final NavigationAdapter adapter;
    public final HomeNavigationItemBinding binding;

    public NavigationViewHolder(NavigationAdapter adapter, HomeNavigationItemBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onBindView(int position) {
        NavigationItem item = (NavigationItem) adapter.items.get(position);
        boolean selected = adapter.selectedIndex == position;
        binding.icon.setImageDrawable(item.drawable);
        // The selected item's icon is fully opaque; all others are dimmed to 0.4.
        binding.icon.setAlpha(selected ? 1f : 0.4f);
        binding.title.setText(item.title);
        binding.title.setTextColor(ContextCompat.getColor(adapter.getContext(), selected ? R.color.colorAccent : R.color.color_999999));
    }
}
