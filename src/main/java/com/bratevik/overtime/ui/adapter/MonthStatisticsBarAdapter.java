/*
 * Creates each bar row through ItemStatisticBarBinding.inflate instead of manual view lookups,
 * passing the binding and this adapter to a MonthStatisticsBarViewHolder; no layout manager
 * override is declared here.
 */
package com.bratevik.overtime.ui.adapter;

import image.loader.DiffComparator;

import app.overtime.holder.MonthStatisticsBarViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemStatisticBarBinding;

public class MonthStatisticsBarAdapter extends MAdapter {

    public MonthStatisticsBarAdapter(Context context, DiffComparator diffComparator) {
        super(context, diffComparator);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the sibling adapters, no child lookups or null checks are done here; the parent
        // goes straight to the binding's inflate.
        ItemStatisticBarBinding binding = ItemStatisticBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new MonthStatisticsBarViewHolder(this, binding);
    }
}
