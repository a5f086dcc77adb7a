/*
 * Holds a selector dialog's root, its RecyclerView list, its title and its cancel and confirm
 * texts as final fields, each set once in the constructor.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogHourlyDailySelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView titleText;

  public DialogHourlyDailySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list,
      @NonNull TextView cancelView,
      @NonNull TextView confirmView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.list = list;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.titleText = titleText;
  }

  /**
   * Declared to return View, so callers that need the LinearLayout type read rootView directly.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
