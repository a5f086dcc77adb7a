/*
 * Stores a CardView dialog's icon image and its cancel and confirm texts, all given to the
 * constructor and never changed afterwards.
 */
package com.bratevik.overtime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogSetWallpaperBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;
  @NonNull
  public final AppCompatImageView iconView;
  @NonNull
  public final AppCompatTextView cancelText;
  @NonNull
  public final AppCompatTextView confirmText;

  public DialogSetWallpaperBinding(@NonNull CardView rootView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView confirmText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  /**
   * Typed as View; read rootView to get the CardView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
