/*
 * Holds references to one inflated layout's views: the root, an export card, two row containers,
 * and the start and end time labels. The constructor stores each one unchanged, and getRoot
 * returns the root as a View.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivityExportExcelBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView cvExport;
    public final RelativeLayout rlCustom;
    public final RelativeLayout rlMonthly;
    public final AppCompatTextView tvEndTime;
    public final AppCompatTextView tvStartTime;

    /**
     * tvEndTime comes before tvStartTime in the parameter list, so callers must pass the end label
     * before the start label.
     */
    public ActivityExportExcelBinding(RelativeLayout rootView, CardView cvExport, RelativeLayout rlCustom, RelativeLayout rlMonthly, AppCompatTextView tvEndTime, AppCompatTextView tvStartTime) {
        this.rootView = rootView;
        this.cvExport = cvExport;
        this.rlCustom = rlCustom;
        this.rlMonthly = rlMonthly;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
