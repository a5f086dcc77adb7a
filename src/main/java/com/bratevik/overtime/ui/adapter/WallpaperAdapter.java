/*
 * Creates rows made of one image view and two text views under a LinearLayout root; each lookup is
 * checked in order and the finished binding goes with this adapter to a WallpaperViewHolder, with
 * no layout manager override declared here.
 */
package com.bratevik.overtime.ui.adapter;

import image.loader.DiffComparator;

import app.overtime.holder.WallpaperViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemWallpaperBinding;

public class WallpaperAdapter extends MAdapter {

    public WallpaperAdapter(Context context, DiffComparator diffComparator) {
        super(context, diffComparator);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131624036, parent, false);
        // Id reported when a required child view is missing
        int missingId = 2131427749;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131427749);
        if (image != null) {
            missingId = 2131428953;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428953);
            if (firstText != null) {
                missingId = 2131428981;
                // Example: if the image and first text are found but this returns null, missingId
                // is already the second text's id and that name is reported.
                AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428981);
                if (secondText != null) {
                    // The cast requires the inflated root to be a LinearLayout.
                    ItemWallpaperBinding binding = new ItemWallpaperBinding((LinearLayout) root, image, firstText, secondText);
                    return new WallpaperViewHolder(this, binding);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
