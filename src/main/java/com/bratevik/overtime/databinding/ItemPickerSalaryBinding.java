/*
 * Binds a salary picker item whose root is an AppCompatTextView, plus a primaryText field; both
 * are passed to the constructor separately, so they may be one view or two.
 */
package com.bratevik.overtime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemPickerSalaryBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView primaryText;

  public ItemPickerSalaryBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
