/*
 * Provides the year list adapter, which inflates an ItemYearMonthBinding for each row and wraps it
 * in a YearMonthViewHolder together with the adapter.
 */
package com.bratevik.overtime.ui.dialog;

import image.loader.DiffComparator;

import app.dialog.YearMonthViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemYearMonthBinding;

/**
 * Holder class only; the private constructor prevents instances.
 */
public final class YearSelectorDialog {
    private YearSelectorDialog() {
    }

    /**
     * Year list adapter; it reuses ItemYearMonthBinding, and its rows go to YearMonthViewHolder.
     */
    public static class YearAdapter extends MAdapter {

        /**
         * The context and DiffComparator go straight to MAdapter.
         */
        public YearAdapter(Context context, DiffComparator diffComparator) {
            super(context, diffComparator);
        }

        /**
         * viewType is ignored; every row gets the same holder type, as in MonthSelectorDialog's
         * adapter.
         */
        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A new binding is inflated for each row against parent; the holder receives this adapter
            // as well.
            return new YearMonthViewHolder(this, ItemYearMonthBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }
}
