/*
 * Creates bar rows the same way as the month bar adapter, inflating ItemStatisticBarBinding
 * directly and handing it with this adapter to a YearStatisticsBarViewHolder; it also declares a
 * public barScale double.
 */
package com.bratevik.overtime.ui.adapter;

import image.loader.DiffComparator;

import app.overtime.holder.YearStatisticsBarViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemStatisticBarBinding;

public class YearStatisticsBarAdapter extends MAdapter {

    /**
     * Starts at 0.0, since no constructor or initializer sets it.
     */
    public double barScale;

    public YearStatisticsBarAdapter(Context context, DiffComparator diffComparator) {
        super(context, diffComparator);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStatisticBarBinding binding = ItemStatisticBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new YearStatisticsBarViewHolder(this, binding);
    }

}
