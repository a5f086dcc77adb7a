/*
 * Binds one statistics bar, a RelativeLayout root with a plain View child drawn as the bar.
 * inflate expands the item layout detached from parent and requires the bar_view child.
 */
package com.bratevik.overtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.R;

public final class ItemStatisticBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View barView;

  public ItemStatisticBarBinding(@NonNull RelativeLayout rootView, @NonNull View barView) {
    this.rootView = rootView;
    this.barView = barView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_statistic_bar, parent, false);
    // A null result means the inflated layout has no bar_view child; the error below names it by
    // its full resource name.
    View barView = ViewBindings.findChildViewById(rootView, R.id.bar_view);
    if (barView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bar_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root element is not a RelativeLayout.
    return new ItemStatisticBarBinding((RelativeLayout) rootView, barView);
  }
}
