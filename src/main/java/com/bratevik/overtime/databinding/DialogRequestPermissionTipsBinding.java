/*
 * Holds a CardView tip dialog's root and its cancel and confirm texts, each set once by the
 * constructor.
 */
package com.bratevik.overtime.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogRequestPermissionTipsBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatTextView cancelText;
    public final AppCompatTextView confirmText;

    public DialogRequestPermissionTipsBinding(CardView rootView, AppCompatTextView cancelText, AppCompatTextView confirmText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * Unlike several other CardView bindings, this one returns plain View, so callers who want the
     * card use rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
