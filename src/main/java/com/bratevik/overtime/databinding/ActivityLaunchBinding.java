/*
 * Holds one inflated layout's root RelativeLayout, a splash container FrameLayout, and the title
 * and subtitle labels. The constructor stores each one unchanged, and getRoot returns the root as
 * a View.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final FrameLayout flSplashContainer;
  @NonNull
  public final AppCompatTextView tvSubtitle;
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * tvSubtitle comes before tvTitle here, and both share a type, so reversing them compiles but
   * swaps the two labels.
   */
  public ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flSplashContainer,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flSplashContainer = flSplashContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
