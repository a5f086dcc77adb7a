/*
 * Carries a CardView dialog root with cancel and confirm texts, kept as final fields from the
 * constructor.
 */
package com.bratevik.overtime.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogSaveTipsBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatTextView cancelText, confirmText;

    public DialogSaveTipsBinding(CardView rootView, AppCompatTextView cancelText, AppCompatTextView confirmText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * Returns the root typed as CardView.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
