/*
 * Holds a picker's list adapter. Each row is inflated from one layout whose root is a single text
 * view, wrapped in ItemPickerSalaryBinding and handed to WageViewHolder together with the adapter.
 */
package com.bratevik.overtime.ui.dialog;

import image.loader.DiffComparator;

import app.dialog.WageViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemPickerSalaryBinding;

/**
 * The outer class only groups the adapter and cannot be instantiated.
 */
public final class HourlyDailyWageDialog {
    private HourlyDailyWageDialog() {
    }

    /**
     * description: 时薪列表
     */
    public static class PickerAdapter extends MAdapter {

        public int selectedPosition;

        public PickerAdapter(Context context, DiffComparator diffComparator) {
            super(context, diffComparator);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent gives the item RecyclerView layout params, and attachToRoot is false
            // because RecyclerView adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624030, parent, false);
            // A null inflate result fails with NullPointerException before the cast below.
            if (view == null) {
                throw new NullPointerException("rootView");
            }
            // The layout root is the text view itself, so it fills both the root and text slots of the
            // binding.
            AppCompatTextView textView = (AppCompatTextView) view;
            ItemPickerSalaryBinding binding = new ItemPickerSalaryBinding(textView, textView);
            // The adapter is passed along with the binding, so each holder keeps a reference to
            // this adapter.
            return new WageViewHolder(this, binding);
        }
    }
}
