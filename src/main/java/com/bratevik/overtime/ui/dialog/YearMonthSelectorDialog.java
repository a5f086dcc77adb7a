/*
 * Provides a month adapter for the year-and-month picker. It builds rows from a RelativeLayout
 * item that holds a text view, binds them with ItemYearMonth2Binding and hands them to
 * YearMonthPickerViewHolder together with the adapter. Its row creation matches WageTypeDialog's
 * adapter except for the layout, binding and holder types.
 */
package com.bratevik.overtime.ui.dialog;

import image.loader.DiffComparator;

import app.dialog.YearMonthPickerViewHolder;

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
import com.bratevik.overtime.databinding.ItemYearMonth2Binding;

public final class YearMonthSelectorDialog {
    private YearMonthSelectorDialog() {
    }

    /**
     * Unlike WageAdapter, this adapter keeps MAdapter's createLayoutManager.
     */
    public static class MonthAdapter extends MAdapter {

        public MonthAdapter(Context context, DiffComparator diffComparator) {
            super(context, diffComparator);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows come from their own layout but need the same text view id as the wage type rows.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624038, parent, false);
            // The lookup searches only the root's children, so a layout whose root is the text
            // view also ends in the exception below.
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428953);
            // A missing text view throws with its resource name, so a broken layout fails on the first
            // row.
            if (textView == null) {
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428953));
                throw new NullPointerException(message);
            }
            // The root must be a RelativeLayout, or the cast throws before the binding is made.
            RelativeLayout layout = (RelativeLayout) view;
            ItemYearMonth2Binding binding = new ItemYearMonth2Binding(layout, textView);
            // The holder and the adapter are linked through the constructor argument.
            return new YearMonthPickerViewHolder(this, binding);
        }
    }
}
