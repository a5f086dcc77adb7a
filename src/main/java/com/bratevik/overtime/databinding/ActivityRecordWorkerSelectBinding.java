/*
 * Holds one inflated layout's root LinearLayout, a FrameLayout container and two RatioFrameLayout
 * tiles. The constructor stores each one unchanged, and getRoot returns the root as a View.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.view.RatioFrameLayout;

/**
 * Record chooser: the feed-ad container, the day tile and the hour tile.
 */
public final class ActivityRecordWorkerSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final RatioFrameLayout rflDay;
  @NonNull
  public final RatioFrameLayout rflHour;

  /**
   * rflDay comes before rflHour. Both share a type, so reversing them compiles but swaps the two
   * tiles.
   */
  public ActivityRecordWorkerSelectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull RatioFrameLayout rflDay, @NonNull RatioFrameLayout rflHour) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.rflDay = rflDay;
    this.rflHour = rflHour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
