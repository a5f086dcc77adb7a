/*
 * Has the same shape as the multiples input binding: a CardView root with one edit field and
 * label, cancel and confirm texts, all stored unchanged by the constructor.
 */
package com.bratevik.overtime.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogInputNameBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatEditText input;
    public final AppCompatTextView cancelText, confirmText, labelText;

    public DialogInputNameBinding(CardView rootView, AppCompatEditText input, AppCompatTextView cancelText, AppCompatTextView confirmText, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.input = input;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.labelText = labelText;
    }

    /**
     * Covariant override that returns the root typed as CardView.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
