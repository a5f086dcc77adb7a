/*
 * Shows the wallpaper list in a RecyclerView and handles the reward-ad callbacks. A tap opens a
 * WallpaperDialog for that entry. applyWallpaper saves the chosen wallpaper's title, posts its
 * icon in a Tagged event and reloads the list. onAdEvent runs applyWallpaper when the ad reports
 * "arrived", so selectedWallpaper must be set before then.
 */
package com.bratevik.overtime.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.bratevik.overtime.R;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityWallpapersBinding;
import com.bratevik.overtime.ui.adapter.WallpaperAdapter;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.RewardCallback;
import app.dialog.WallpaperDialog;
import app.model.IconEntry;
import app.model.Tagged;
import app.ui.callback.TaggedPayload;
import image.loader.AppHelper;
import image.loader.Logs;
import util.ToastUtil;

/**
 * The ten wallpapers of Home's header: a tap previews one, and applying it (after a reward ad when
 * ads are on) stores it as currentWallpaper and tells Home (event 7001).
 */
public class WallpapersActivity extends BaseActivity<ActivityWallpapersBinding> implements RewardCallback {

    /**
     * Nothing in this class assigns it; it must hold the chosen entry before applyWallpaper runs,
     * which reads its title and icon.
     */
    public IconEntry selectedWallpaper;
    public WallpaperAdapter adapter;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with a null parent and no attach, so the root's XML layout params are not
        // applied; the cast below needs the root to be a RelativeLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_wallpapers, null, false);
        return new ActivityWallpapersBinding((RelativeLayout) view, view.findViewById(R.id.recyclerView));
    }

    @Override
    public final void initView() {
        adapter = new WallpaperAdapter(this, new AppHelper(11));
        // position indexes adapter.items, and each entry is cast to IconEntry, so every item the
        // adapter holds must be one.
        adapter.setListener(position -> {
            IconEntry entry = (IconEntry) adapter.items.get(position);
            WallpaperDialog dialog = new WallpaperDialog(this, entry);
            // The dialog's listener is a TaggedPayload that carries this activity and the tapped
            // entry.
            dialog.listener = new TaggedPayload(this, entry, 0);
            dialog.show();
        });
        binding.recyclerView.setAdapter(adapter);
        // The list is filled after the adapter is attached, and applyWallpaper reloads it the same
        // way.
        adapter.updateItems(AppHelper.getWallpaperItems(this));
    }

    public final void applyWallpaper() {
        // Storage keeps the title under currentWallpaper, while the event below carries code 7001
        // and the icon.
        AppHelper.storage().putString("currentWallpaper", selectedWallpaper.title);
        Tagged event = new Tagged();
        event.code = 7001;
        event.payload = selectedWallpaper.icon;
        com.bumptech.glide.EventBusUtil.post(event);
        // Reloading rebuilds the items from AppHelper after the new title is stored.
        adapter.updateItems(AppHelper.getWallpaperItems(this));
        ToastUtil.showText("壁纸已更换");
    }

    @Override
    public final void onAdEvent(String event) {
        // Only "arrived" applies the wallpaper; any other event string is ignored, and putting the
        // constant first also copes with a null event.
        if ("arrived".equals(event)) {
            applyWallpaper();
        }
    }

    @Override
    public final void onAdLoaded(TTRewardVideoAd ad) {
        // Loading only logs the ad; nothing is shown or applied at this point.
        Logs.logDebug("wallpaper reward ad " + ad);
    }

    @Override
    public final void onAdDisplayed(TTRewardVideoAd ad) {
    }
}
