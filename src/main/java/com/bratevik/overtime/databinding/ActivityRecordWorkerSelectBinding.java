package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.view.RatioFrameLayout;

/**
 * Record chooser: b the feed-ad container, c the day tile, d the hour tile.
 */
public final class ActivityRecordWorkerSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;
  @NonNull
  public final FrameLayout b;
  @NonNull
  public final RatioFrameLayout c;
  @NonNull
  public final RatioFrameLayout d;

  public ActivityRecordWorkerSelectBinding(@NonNull LinearLayout a, @NonNull FrameLayout b,
      @NonNull RatioFrameLayout c, @NonNull RatioFrameLayout d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return a;
  }
}
