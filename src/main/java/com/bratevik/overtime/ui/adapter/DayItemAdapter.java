/*
 * Builds RecyclerView rows by inflating one layout, checking that its single required text view
 * exists, and wrapping both in a binding that goes with this adapter to a DayItemViewHolder; the
 * constructor hands context and comparator straight to the base class.
 */
package com.bratevik.overtime.ui.adapter;

import image.loader.DiffComparator;

import app.overtime.holder.DayItemViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemDayItemBinding;

public class DayItemAdapter extends MAdapter {

    public DayItemAdapter(Context context, DiffComparator diffComparator) {
        super(context, diffComparator);
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attach step to RecyclerView.
        View root = LayoutInflater.from(parent.getContext()).inflate(2131624026, parent, false);
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428930);
        // A missing text view fails at once with the resource's name instead of producing a
        // binding that would hold null.
        if (textView == null) {
            String resourceName = root.getResources().getResourceName(2131428930);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ItemDayItemBinding binding = new ItemDayItemBinding((RelativeLayout) root, textView);
        return new DayItemViewHolder(this, binding);
    }
}
