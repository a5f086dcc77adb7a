/*
 * Holds a RelativeLayout root and a RecyclerView, both set by the constructor; getRoot returns the
 * root, and callers reach the list through the public field.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityWallpapersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Final and assigned once, so this binding always points at the same list view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityWallpapersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
