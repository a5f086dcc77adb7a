/*
 * Stores the root LinearLayout and three child views of one inflated layout in final fields that
 * the constructor sets once. getRoot returns the root as a View.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_feedback: the submit card and the two text fields.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final CardView cardSubmit;
  public final AppCompatEditText etContact;
  public final AppCompatEditText etFeedback;

  /**
   * etContact comes before etFeedback. Both are AppCompatEditText, so a swapped pair compiles but
   * binds each field to the other input.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, CardView cardSubmit, AppCompatEditText etContact, AppCompatEditText etFeedback) {
    this.rootView = rootView;
    this.cardSubmit = cardSubmit;
    this.etContact = etContact;
    this.etFeedback = etFeedback;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
