/*
 * Binds a wage type row: a RelativeLayout root containing a wageTypeText label. The constructor
 * stores both references, getRoot returns the root, and callers set the label through
 * wageTypeText.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemWageTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView wageTypeText;

  public ItemWageTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView wageTypeText) {
    this.rootView = rootView;
    this.wageTypeText = wageTypeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
