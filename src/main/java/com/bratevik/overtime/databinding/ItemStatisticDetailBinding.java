/*
 * Binds a statistic detail row: a CardView root, an inner RelativeLayout and nine numbered texts,
 * all passed to the constructor and kept unchanged.
 */
package com.bratevik.overtime.databinding;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemStatisticDetailBinding implements ViewBinding {
    public final CardView rootView;
    public final RelativeLayout layout;
    /**
     * text1 to text9 share one type, so only the constructor's argument order decides which view
     * each number holds, and a swap compiles without warning.
     */
    public final AppCompatTextView text1, text2, text3, text4, text5, text6, text7, text8, text9;

    public ItemStatisticDetailBinding(CardView rootView, RelativeLayout layout, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, AppCompatTextView text7, AppCompatTextView text8, AppCompatTextView text9) {
        this.rootView = rootView;
        this.layout = layout;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
    }

    /**
     * Returns the root typed as CardView.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
