/*
 * Supplies a vertical list of card-rooted rows, each needing two text views; rows are inflated,
 * checked in order, and wrapped in a binding handed with this adapter to a RemunerationViewHolder.
 */
package com.bratevik.overtime.ui.adapter;

import app.overtime.holder.RemunerationViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemRemunerationBinding;
import com.bratevik.overtime.helper.WLinearLayoutManager;

public class RemunerationAdapter extends MAdapter {

    /**
     * Restricted to subclasses and same-package code; both base-class arguments are passed as
     * null.
     */
    protected RemunerationAdapter() {
        super(null, null);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131624032, parent, false);
        // Id reported when a required child view is missing
        int missingId = 2131428946;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428946);
        if (firstText != null) {
            // Advancing missingId before the second lookup makes the error name whichever view was
            // absent: the first id if the first lookup failed, the second otherwise.
            missingId = 2131428953;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428953);
            if (secondText != null) {
                // The root must be a CardView for this cast to succeed.
                ItemRemunerationBinding binding = new ItemRemunerationBinding((CardView) root, firstText, secondText);
                return new RemunerationViewHolder(this, binding);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
