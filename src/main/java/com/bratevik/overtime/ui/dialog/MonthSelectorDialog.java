/*
 * Provides the month list adapter. Each row binds an ItemYearMonthBinding inflated against the
 * RecyclerView and is wrapped in a MonthViewHolder that also receives this adapter.
 */
package com.bratevik.overtime.ui.dialog;

import image.loader.DiffComparator;

import app.dialog.MonthViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemYearMonthBinding;

/**
 * Only groups the adapter; the private constructor blocks instances.
 */
public final class MonthSelectorDialog {
    private MonthSelectorDialog() {
    }

    /**
     * Month list adapter; it shares ItemYearMonthBinding with YearSelectorDialog's adapter, but its
     * rows use MonthViewHolder.
     */
    public static class MonthAdapter extends MAdapter {

        /**
         * Passes the context and DiffComparator to MAdapter unchanged.
         */
        public MonthAdapter(Context context, DiffComparator diffComparator) {
            super(context, diffComparator);
        }

        /**
         * viewType is ignored, so every row gets the same holder type.
         */
        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row gets a new binding inflated against parent.
            return new MonthViewHolder(this, ItemYearMonthBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
    }
}
