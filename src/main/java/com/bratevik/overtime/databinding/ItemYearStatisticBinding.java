/*
 * Holds a yearly statistic item's CardView and its first, second and third texts, each set once by
 * the constructor.
 */
package com.bratevik.overtime.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemYearStatisticBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatTextView firstText, secondText, thirdText;

    public ItemYearStatisticBinding(CardView rootView, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Returns the root as CardView.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
