/*
 * Binds one wallpaper list item: an image and two texts under a LinearLayout root, stored once by
 * the constructor.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final AppCompatImageView image;
  @NonNull
  public final AppCompatTextView firstText;
  @NonNull
  public final AppCompatTextView secondText;

  public ItemWallpaperBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Typed as View; read rootView to get the LinearLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
