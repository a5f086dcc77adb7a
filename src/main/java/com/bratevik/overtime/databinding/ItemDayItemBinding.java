/*
 * Binds a day cell whose RelativeLayout root contains a dayText label; the constructor stores both
 * references, getRoot returns the root, and callers show the day through dayText.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemDayItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView dayText;

  public ItemDayItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView dayText) {
    this.rootView = rootView;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
