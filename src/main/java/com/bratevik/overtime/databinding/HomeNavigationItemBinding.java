/*
 * Binds one navigation item: an icon, a title and an inner RelativeLayout inside a RelativeLayout
 * root, all kept as the constructor receives them.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class HomeNavigationItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final AppCompatImageView icon;
  /**
   * layout is a separate field from rootView; the constructor keeps both, and nothing here
   * requires them to be different views.
   */
  @NonNull
  public final RelativeLayout layout;
  @NonNull
  public final AppCompatTextView title;

  public HomeNavigationItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout layout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.title = title;
  }

  /**
   * Returns View; rootView gives the RelativeLayout type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
