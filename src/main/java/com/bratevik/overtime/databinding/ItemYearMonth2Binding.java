/*
 * Binds a year-month row made of a RelativeLayout root and a yearMonthText label; the constructor
 * stores both, getRoot returns the root, and the label is reached through its field.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemYearMonth2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView yearMonthText;

  public ItemYearMonth2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView yearMonthText) {
    this.rootView = rootView;
    this.yearMonthText = yearMonthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
