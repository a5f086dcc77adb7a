/*
 * Binds one wallpaper row from an IconEntry in the adapter's items.
 */
package app.overtime.holder;

import com.allesplayer.library.BaseAdapter;
import com.bratevik.overtime.databinding.ItemWallpaperBinding;
import com.bratevik.overtime.ui.adapter.WallpaperAdapter;

import app.model.IconEntry;

/**
 * A wallpaper row: the image, its name and a mark on the one in use.
 */
public final class WallpaperViewHolder extends BaseAdapter.ViewHolder {
    public final WallpaperAdapter adapter;
    public final ItemWallpaperBinding binding;

    public WallpaperViewHolder(WallpaperAdapter adapter, ItemWallpaperBinding binding) {
        adapter.super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onBindView(int position) {
        IconEntry entry = (IconEntry) adapter.items.get(position);
        binding.image.setImageDrawable(entry.icon);
        binding.firstText.setText(entry.title);
        // Only the entry in use gets "使用中". Other rows get empty text, which clears a recycled
        // row's mark.
        binding.secondText.setText(entry.visible ? "使用中" : "");
    }
}
