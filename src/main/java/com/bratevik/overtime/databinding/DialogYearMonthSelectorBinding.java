/*
 * Binds the year-and-month picker dialog: a LinearLayout root holding a year panel, a month panel,
 * an option list and cancel, title and confirm text views. inflate expands the layout without
 * attaching it and looks up each required child by id in a fixed order. It then either builds the
 * binding or throws, naming the first id it could not find. The constructor also fills three alias
 * fields from the same view objects, so both names of each view always refer to one instance.
 */
package com.bratevik.overtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.R;

public final class DialogYearMonthSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout yearPanel;

  @NonNull
  public final RelativeLayout monthPanel;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView confirmText;

  /** YearMonthDialog's names: back a year, forward a year, and the year label. */
  public final RelativeLayout previousYearView, nextYearView;
  public final AppCompatTextView yearText;

  public DialogYearMonthSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout yearPanel, @NonNull RelativeLayout monthPanel,
      @NonNull RecyclerView optionList, @NonNull AppCompatTextView cancelText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView confirmText) {
    this.rootView = rootView;
    this.yearPanel = yearPanel;
    this.monthPanel = monthPanel;
    this.optionList = optionList;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.confirmText = confirmText;
    // No lookup happens for the aliases: previousYearView is the yearPanel object, nextYearView is
    // monthPanel, and yearText is titleText.
    this.previousYearView = yearPanel;
    this.nextYearView = monthPanel;
    this.yearText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearMonthSelectorBinding inflate(@NonNull LayoutInflater inflater,
      FrameLayout parent) {
    // With attachToRoot false the view is not added to parent, and parent only supplies layout
    // parameters; the caller must place getRoot() itself.
    View rootView = inflater.inflate(R.layout.dialog_year_month_selector, parent, false);
    // Holds the id of the first required child that is missing, for the error message.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing at the
    // throw with id still set; since checks run in this order, if month_panel and option_list are
    // both absent, month_panel is reported.
    missingId: {
      id = R.id.year_panel;
      RelativeLayout yearPanel = ViewBindings.findChildViewById(rootView, id);
      if (yearPanel == null) {
        break missingId;
      }

      id = R.id.month_panel;
      RelativeLayout monthPanel = ViewBindings.findChildViewById(rootView, id);
      if (monthPanel == null) {
        break missingId;
      }

      id = R.id.option_list;
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogYearMonthSelectorBinding((LinearLayout) rootView, yearPanel, monthPanel,
          optionList, cancelText, titleText, confirmText);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "com.bratevik.overtime:id/month_panel" when month_panel is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
