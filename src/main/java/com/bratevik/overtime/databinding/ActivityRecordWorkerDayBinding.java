/*
 * Holds sixteen views of one inflated record layout: the root RelativeLayout, a save card, an
 * arrow icon, eight row containers and six text labels. The constructor copies each argument into
 * the final field of the same name. getRoot returns the root as a plain View, so a binding always
 * points at the same views for its whole life.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Rows: rlMonthly/tvFirstTime on-work, rlCustom/tvSecondTime off-work, rlLunchStart/tvThirdTime and
 * rlLunchEnd/tvFourthTime the lunch break behind rlToggle; tvName holds the remark.
 */
public final class ActivityRecordWorkerDayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlLunchEnd;

  @NonNull
  public final RelativeLayout rlLunchStart;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlWage;

  @NonNull
  public final RelativeLayout rlToggle;

  @NonNull
  public final RelativeLayout rlMonthly;

  @NonNull
  public final AppCompatTextView tvFourthTime;

  @NonNull
  public final AppCompatTextView tvThirdTime;

  @NonNull
  public final AppCompatTextView tvSecondTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvWage;

  @NonNull
  public final AppCompatTextView tvFirstTime;

  public ActivityRecordWorkerDayBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnSave,
      @NonNull AppCompatImageView ivArrow,
      @NonNull RelativeLayout rlLunchEnd,
      @NonNull RelativeLayout rlLunchStart,
      @NonNull RelativeLayout rlCustom,
      @NonNull RelativeLayout rlRemark,
      @NonNull RelativeLayout rlWage,
      @NonNull RelativeLayout rlToggle,
      @NonNull RelativeLayout rlMonthly,
      @NonNull AppCompatTextView tvFourthTime,
      @NonNull AppCompatTextView tvThirdTime,
      @NonNull AppCompatTextView tvSecondTime,
      @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvWage,
      @NonNull AppCompatTextView tvFirstTime) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivArrow = ivArrow;
    this.rlLunchEnd = rlLunchEnd;
    this.rlLunchStart = rlLunchStart;
    this.rlCustom = rlCustom;
    this.rlRemark = rlRemark;
    this.rlWage = rlWage;
    this.rlToggle = rlToggle;
    this.rlMonthly = rlMonthly;
    this.tvFourthTime = tvFourthTime;
    this.tvThirdTime = tvThirdTime;
    this.tvSecondTime = tvSecondTime;
    this.tvName = tvName;
    this.tvWage = tvWage;
    this.tvFirstTime = tvFirstTime;
  }

  /**
   * Callers that need RelativeLayout methods should use rootView, since getRoot is typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
