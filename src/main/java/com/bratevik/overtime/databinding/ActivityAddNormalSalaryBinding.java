/*
 * Holds direct references to one inflated layout's views: the root, a save card, a salary text
 * field, two row containers, a title bar and a name label. The constructor stores each one
 * unchanged.
 */
package com.bratevik.overtime.databinding;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.allesplayer.library.titlebar.TitleBar;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddNormalSalaryBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView btnSave;
    public final AppCompatEditText etSalary;
    public final RelativeLayout rlName, rlSalary;
    public final TitleBar titleBar;
    public final AppCompatTextView tvName;

    /**
     * rlName and rlSalary are both RelativeLayout, so passing them in the wrong order compiles but
     * swaps the two rows.
     */
    public ActivityAddNormalSalaryBinding(RelativeLayout rootView, CardView btnSave, AppCompatEditText etSalary, RelativeLayout rlName, RelativeLayout rlSalary, TitleBar titleBar, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etSalary = etSalary;
        this.rlName = rlName;
        this.rlSalary = rlSalary;
        this.titleBar = titleBar;
        this.tvName = tvName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
