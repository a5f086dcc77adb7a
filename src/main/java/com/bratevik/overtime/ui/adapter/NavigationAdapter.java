/*
 * Shows navigation items in a one-row grid and acts on a chosen position: as the IntCallback,
 * onValue switches the home activity's view pager for positions 0 to 3, possibly calling loadAd
 * first, then stores selectedIndex and redraws the list. Each row needs an icon and a title,
 * wrapped with this adapter in a NavigationViewHolder.
 */
package com.bratevik.overtime.ui.adapter;

import app.overtime.holder.NavigationViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ActivityHomeBinding;
import com.bratevik.overtime.databinding.HomeNavigationItemBinding;
import com.bratevik.overtime.ui.activity.HomeActivity;

import ui.dialog.IntCallback;

import ad.InterstitialAdManager;

import config.ScreenWidthHolder;

import image.loader.DiffComparator;

public final class NavigationAdapter extends MAdapter implements IntCallback {

    /**
     * Index last accepted by onValue; it stays unchanged when onValue gets a value outside 0-3
     * while homeActivity is set.
     */
    public int selectedIndex;
    /**
     * Target for page switching; while it is null, onValue stores any value, with no range check.
     */
    public HomeActivity homeActivity;

    public NavigationAdapter(Context context, DiffComparator diffComparator) {
        super(context, diffComparator);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The span count equals the item count so every item shares one row; GridLayoutManager
        // rejects a span count below 1, so items must be non-empty when this runs.
        return new GridLayoutManager(context, items.size(), RecyclerView.VERTICAL, false);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131624022, parent, false);
        // Id reported when a required child view is missing
        int missingId = 2131427753;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131427753);
        if (icon != null) {
            RelativeLayout rootLayout = (RelativeLayout) root;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428974);
            if (title != null) {
                HomeNavigationItemBinding binding = new HomeNavigationItemBinding(rootLayout, icon, rootLayout, title);
                return new NavigationViewHolder(this, binding);
            }
            missingId = 2131428974;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onValue(int value) {
        BaseActivity activity = homeActivity;
        if (activity == null) {
            selectedIndex = value;
            notifyDataSetChanged();
            return;
        }

        // Positions 0-3 switch home pages; 3 is the settings page
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                // loadAd is called before the page changes and only when the ad flag is on; e.g.
                // value 2 calls loadAd if enabled, moves the pager to page 2, then sets
                // selectedIndex to 2 and redraws.
                if (ScreenWidthHolder.adEnabled) InterstitialAdManager.getInstance().loadAd(activity);
                ((ActivityHomeBinding) (activity.binding)).viewPager.setCurrentItem(value);
                break;
            default:
                // Any other value leaves page, selection and list untouched, e.g. value 5 changes
                // nothing.
                return;
        }
        // The selection is stored and the list redrawn only after the page has switched.
        selectedIndex = value;
        notifyDataSetChanged();
    }
}
