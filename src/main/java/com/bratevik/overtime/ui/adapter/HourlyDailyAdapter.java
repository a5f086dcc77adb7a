/*
 * Supplies a vertical list whose rows each need two text views under a card root;
 * onCreateViewHolder inflates the row, verifies both views in order and hands the resulting
 * binding, together with this adapter, to an HourlyDailyViewHolder.
 */
package com.bratevik.overtime.ui.adapter;

import image.loader.DiffComparator;

import app.overtime.holder.HourlyDailyViewHolder;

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
import com.bratevik.overtime.databinding.ItemHourlyDailyBinding;
import com.bratevik.overtime.helper.WLinearLayoutManager;

public class HourlyDailyAdapter extends MAdapter {

    public HourlyDailyAdapter(Context context, DiffComparator diffComparator) {
        super(context, diffComparator);
    }

    /**
     * Rows stack top to bottom; the manager is built from the adapter's own getContext() rather
     * than the context argument.
     */
    @Override
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131624027, parent, false);
        // Id reported when a required child view is missing
        int missingId = 2131428946;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428946);
        if (firstText != null) {
            // missingId is advanced before each lookup, so if the first text view exists but the
            // second does not, the exception names the second id rather than the first.
            missingId = 2131428953;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428953);
            if (secondText != null) {
                // The cast assumes the inflated layout's root is a CardView; any other root type
                // fails with ClassCastException.
                ItemHourlyDailyBinding binding = new ItemHourlyDailyBinding((CardView) root, firstText, secondText);
                return new HourlyDailyViewHolder(this, binding);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
