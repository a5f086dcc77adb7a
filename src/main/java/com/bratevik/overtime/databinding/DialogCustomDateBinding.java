/*
 * Stores the views of a dialog with start and end rows, their labels and cancel and confirm texts,
 * and hands them to callers as final fields. It inflates nothing: whoever builds the layout passes
 * each view to the constructor, which only keeps them.
 */
package com.bratevik.overtime.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DialogCustomDateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout endLayout, startLayout;
    public final AppCompatTextView cancelView, confirmView, endText, startText;

    public DialogCustomDateBinding(LinearLayout rootView, RelativeLayout endLayout, RelativeLayout startLayout, AppCompatTextView cancelView, AppCompatTextView confirmView, AppCompatTextView endText, AppCompatTextView startText) {
        this.rootView = rootView;
        this.endLayout = endLayout;
        this.startLayout = startLayout;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.endText = endText;
        this.startText = startText;
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the concrete root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
