/*
 * Binds a month cell: a RelativeLayout root holding a monthText label. The constructor stores both
 * references, getRoot returns the root, and callers set the month label through monthText.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemMonthItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView monthText;

  public ItemMonthItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView monthText) {
    this.rootView = rootView;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
