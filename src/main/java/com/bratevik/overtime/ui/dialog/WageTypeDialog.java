/*
 * Provides the wage type list adapter, which lays out its rows with a vertical
 * WLinearLayoutManager. Each row is built by inflating a RelativeLayout item, finding its text
 * view by id and wrapping both in ItemWageTypeBinding for a WageTypeViewHolder. A layout without
 * the text view, or with another root type, fails when the first row is created.
 */
package com.bratevik.overtime.ui.dialog;

import image.loader.DiffComparator;

import app.dialog.WageTypeViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemWageTypeBinding;
import com.bratevik.overtime.helper.WLinearLayoutManager;

public final class WageTypeDialog {
    private WageTypeDialog() {
    }

    public static class WageAdapter extends MAdapter {

        public WageAdapter(Context context, DiffComparator diffComparator) {
            super(context, diffComparator);
        }

        /**
         * Ignores the passed context and builds the vertical WLinearLayoutManager from the adapter's
         * getContext().
         */
        @Override
        public final RecyclerView.LayoutManager createLayoutManager(@NonNull Context context) {
            return new WLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL);
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with parent for layout params and not attached, since RecyclerView adds rows
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131624035, parent, false);
            // ViewBindings.findChildViewById searches only the root's children and their
            // descendants, so the text view must sit inside the row and cannot be its root.
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428953);
            // A row without the text view fails at creation, and the message carries its resource
            // name.
            if (textView == null) {
                // getResourceName throws Resources.NotFoundException if the id is unknown to the
                // resources, so the NullPointerException is reached only for a known id.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(2131428953));
                throw new NullPointerException(message);
            }
            // Assumes the row root is a RelativeLayout; another root throws ClassCastException.
            RelativeLayout layout = (RelativeLayout) view;
            ItemWageTypeBinding binding = new ItemWageTypeBinding(layout, textView);
            // The holder also receives this adapter.
            return new WageTypeViewHolder(this, binding);
        }
    }
}
