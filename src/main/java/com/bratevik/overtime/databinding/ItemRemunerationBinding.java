/*
 * Has the same shape as the hourly-daily item: a CardView holding two texts, both stored once by
 * the constructor.
 */
package com.bratevik.overtime.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRemunerationBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatTextView firstText, secondText;

    public ItemRemunerationBinding(CardView rootView, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Covariant override that returns the CardView root.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
