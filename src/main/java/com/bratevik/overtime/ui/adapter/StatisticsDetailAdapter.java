/*
 * Builds the rows of a vertical detail list in which every row needs one inner RelativeLayout and
 * nine text views under a CardView root. onCreateViewHolder looks them up one after another, stops
 * at the first absent view and reports it, and otherwise packs all ten into a binding that goes
 * with this adapter to a StatisticsDetailViewHolder.
 */
package com.bratevik.overtime.ui.adapter;

import image.loader.DiffComparator;

import app.overtime.holder.EntityTextCallback;
import app.overtime.holder.StatisticsDetailViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.base.MAdapter;
import com.bratevik.overtime.databinding.ItemStatisticDetailBinding;
import com.bratevik.overtime.helper.WLinearLayoutManager;

public class StatisticsDetailAdapter extends MAdapter {

    /**
     * Public field of type EntityTextCallback; it stays null unless assigned from outside, since
     * the constructor does not set it.
     */
    public EntityTextCallback detailHelper;

    public StatisticsDetailAdapter(Context context, DiffComparator diffComparator) {
        super(context, diffComparator);
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Rows stack vertically, and the manager is built from getContext() rather than from the
        // passed context.
        return new WLinearLayoutManager(getContext(), RecyclerView.VERTICAL);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(2131624034, parent, false);
        // Id reported when a required child view is missing
        int missingId = 2131428710;
        RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131428710);
        if (layout != null) {
            // Each nesting level proceeds only if the previous view was found; this order decides
            // which error is reported when several views are missing.
            missingId = 2131428929;
            AppCompatTextView text1 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428929);
            if (text1 != null) {
                missingId = 2131428937;
                AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428937);
                if (text2 != null) {
                    missingId = 2131428953;
                    AppCompatTextView text3 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428953);
                    if (text3 != null) {
                        missingId = 2131428956;
                        // Example: if the layout and text1 to text3 are found but this lookup
                        // returns null, missingId already holds this id and the exception names
                        // it, without text5 onward ever being checked.
                        AppCompatTextView text4 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428956);
                        if (text4 != null) {
                            missingId = 2131428957;
                            AppCompatTextView text5 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428957);
                            if (text5 != null) {
                                missingId = 2131428958;
                                AppCompatTextView text6 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428958);
                                if (text6 != null) {
                                    missingId = 2131428962;
                                    AppCompatTextView text7 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428962);
                                    if (text7 != null) {
                                        missingId = 2131428963;
                                        AppCompatTextView text8 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428963);
                                        if (text8 != null) {
                                            missingId = 2131428976;
                                            AppCompatTextView text9 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428976);
                                            if (text9 != null) {
                                                // All ten child views are non-null here; the root
                                                // itself must be a CardView or the cast throws
                                                // ClassCastException.
                                                ItemStatisticDetailBinding binding = new ItemStatisticDetailBinding((CardView) root,
                                                        layout, text1, text2, text3, text4, text5, text6, text7, text8, text9);
                                                return new StatisticsDetailViewHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the failing view
        // identifiable in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
