/*
 * Binds a dialog whose root is an AppCompatTextView and keeps a second text-view field, firstText.
 * The constructor takes the two separately, so they may be one view or two.
 */
package com.bratevik.overtime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView firstText;

  public DialogMessageBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
