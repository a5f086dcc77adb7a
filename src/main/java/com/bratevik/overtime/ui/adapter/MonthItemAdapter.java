/*
 * Provides a horizontally scrolling list whose rows hold one required text view; each row is
 * inflated, checked and wrapped in a binding given with this adapter to a MonthItemViewHolder.
 */
package com.bratevik.overtime.ui.adapter;

import app.overtime.holder.MonthItemViewHolder;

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
import com.bratevik.overtime.databinding.ItemMonthItemBinding;
import com.bratevik.overtime.helper.WLinearLayoutManager;

public class MonthItemAdapter extends MAdapter {

    /**
     * Only subclasses or same-package code can construct it, and it supplies null for both
     * base-class arguments.
     */
    protected MonthItemAdapter() {
        super(null, null);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The list scrolls sideways, unlike the vertical managers returned by the neighbouring
        // adapters.
        return new WLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131624028, parent, false);
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428947);
        // If the text view lookup fails, the exception message carries that id's resource name.
        if (textView == null) {
            String resourceName = root.getResources().getResourceName(2131428947);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ItemMonthItemBinding binding = new ItemMonthItemBinding((RelativeLayout) root, textView);
        return new MonthItemViewHolder(this, binding);
    }
}
