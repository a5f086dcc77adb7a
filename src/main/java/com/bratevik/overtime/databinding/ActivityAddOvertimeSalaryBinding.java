/*
 * Holds direct references to one inflated layout's thirteen views: the root, a save card, two wage
 * text fields, four row containers, a title bar and four labels. The constructor stores each
 * argument unchanged in its final field, and getRoot returns the root as a RelativeLayout.
 */
package com.bratevik.overtime.databinding;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.allesplayer.library.titlebar.TitleBar;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddOvertimeSalaryBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView cardSave;
    public final AppCompatEditText etFlatWage, etBaseWage;
    public final RelativeLayout rlMultiples, rlFlatWage, rlBaseWage, rlWageName;
    public final TitleBar titleBar;
    public final AppCompatTextView tvMultiples, tvMultiplierMode, tvFlatMode, tvWageName;

    /**
     * The arguments are positional and repeat types: two text fields, four layouts and four
     * labels. A swapped pair compiles, yet it binds fields such as etFlatWage and etBaseWage to
     * each other's views.
     */
    public ActivityAddOvertimeSalaryBinding(RelativeLayout rootView, CardView cardSave, AppCompatEditText etFlatWage, AppCompatEditText etBaseWage, RelativeLayout rlMultiples, RelativeLayout rlFlatWage, RelativeLayout rlBaseWage, RelativeLayout rlWageName, TitleBar titleBar, AppCompatTextView tvMultiples, AppCompatTextView tvMultiplierMode, AppCompatTextView tvFlatMode, AppCompatTextView tvWageName) {
        this.rootView = rootView;
        this.cardSave = cardSave;
        this.etFlatWage = etFlatWage;
        this.etBaseWage = etBaseWage;
        this.rlMultiples = rlMultiples;
        this.rlFlatWage = rlFlatWage;
        this.rlBaseWage = rlBaseWage;
        this.rlWageName = rlWageName;
        this.titleBar = titleBar;
        this.tvMultiples = tvMultiples;
        this.tvMultiplierMode = tvMultiplierMode;
        this.tvFlatMode = tvFlatMode;
        this.tvWageName = tvWageName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
