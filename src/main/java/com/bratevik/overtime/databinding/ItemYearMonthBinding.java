/*
 * Binds a year-month row with a RelativeLayout root and a yearMonthText label. inflate expands the
 * item layout, checks that the label exists, and wraps both views; getRoot returns the root.
 */
package com.bratevik.overtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.R;

public final class ItemYearMonthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView yearMonthText;

  public ItemYearMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView yearMonthText) {
    this.rootView = rootView;
    this.yearMonthText = yearMonthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // With attachToRoot false the returned view is not added to parent; parent still supplies
    // layout parameters for the root.
    View rootView = inflater.inflate(R.layout.item_year_month, parent, false);
    AppCompatTextView yearMonthText = ViewBindings.findChildViewById(rootView, R.id.year_month_text);
    // A missing label aborts with a NullPointerException whose message ends in the resource name,
    // such as com.bratevik.overtime:id/year_month_text.
    if (yearMonthText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.year_month_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemYearMonthBinding((RelativeLayout) rootView, yearMonthText);
  }
}
