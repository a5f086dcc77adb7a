/*
 * Holds direct references to one inflated layout's views: the root RelativeLayout, a save card, a
 * wage text field, three row containers, a title bar and two labels. The constructor only stores
 * each argument in its final field.
 */
package com.bratevik.overtime.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.titlebar.TitleBar;

public final class ActivityAddHourlyDailyWageBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView btnSave;
    public final AppCompatEditText etWage;
    public final RelativeLayout rlName, rlWage, rlType;
    public final TitleBar titleBar;
    public final AppCompatTextView tvName, tvTypeName;

    /**
     * Several parameters share a type. Swapping two RelativeLayout or two text view arguments
     * still compiles, but it wires the wrong views.
     */
    public ActivityAddHourlyDailyWageBinding(RelativeLayout rootView, CardView btnSave, AppCompatEditText etWage, RelativeLayout rlName,
            RelativeLayout rlWage, RelativeLayout rlType, TitleBar titleBar, AppCompatTextView tvName, AppCompatTextView tvTypeName) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etWage = etWage;
        this.rlName = rlName;
        this.rlWage = rlWage;
        this.rlType = rlType;
        this.titleBar = titleBar;
        this.tvName = tvName;
        this.tvTypeName = tvTypeName;
    }

    /**
     * Returns RelativeLayout, a covariant narrowing of ViewBinding's View.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
