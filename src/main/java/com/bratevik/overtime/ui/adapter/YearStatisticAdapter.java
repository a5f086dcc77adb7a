/*
 * Supplies a vertical list of card-rooted rows that each need three text views; onCreateViewHolder
 * inflates the row, verifies the three views in a fixed order and passes the resulting binding
 * with this adapter to a YearStatisticViewHolder.
 */
package com.bratevik.overtime.ui.adapter;

import image.loader.DiffComparator;

import app.overtime.holder.YearStatisticViewHolder;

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
import com.bratevik.overtime.databinding.ItemYearStatisticBinding;
import com.bratevik.overtime.helper.WLinearLayoutManager;

public class YearStatisticAdapter extends MAdapter {

    public YearStatisticAdapter(Context context, DiffComparator diffComparator) {
        super(context, diffComparator);
    }


    @Override
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Vertical layout, constructed with the adapter's getContext() instead of the method
        // argument.
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131624039, parent, false);
        // Id reported when a required child view is missing
        int missingId = 2131428937;
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428937);
        if (firstText != null) {
            missingId = 2131428946;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428946);
            if (secondText != null) {
                // Setting the id before the third lookup means a null thirdText is reported under
                // its own id, not secondText's.
                missingId = 2131428947;
                AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428947);
                if (thirdText != null) {
                    // Only reached with all three views present; the root must be a CardView for
                    // the cast.
                    ItemYearStatisticBinding binding = new ItemYearStatisticBinding((CardView) root, firstText, secondText,
                            thirdText);
                    return new YearStatisticViewHolder(this, binding);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
