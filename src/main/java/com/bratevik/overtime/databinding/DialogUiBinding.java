/*
 * Binds a dialog built on a CardView root with a LinearLayout for its content; the constructor
 * keeps both as final fields, and getRoot returns the card.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.view.SmartTextView;

public final class DialogUiBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Child container inside the card; code that fills the dialog adds or changes its content
   * through this field.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public DialogUiBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentLayout, @NonNull SmartTextView titleText,
      @NonNull AppCompatTextView warningText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
