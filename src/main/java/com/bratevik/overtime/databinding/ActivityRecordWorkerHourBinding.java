/*
 * Holds fifteen views of one inflated record layout: the root RelativeLayout, a save card, an
 * arrow icon, six row containers, a title bar and five text labels. The constructor copies each
 * argument into the final field of the same name. getRoot returns the root as a plain View, so a
 * binding keeps the same views for its whole life.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.allesplayer.library.titlebar.TitleBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * tvName holds the remark; the overtime rows (rlOvertimeDuration, rlOvertimeWage) show behind rlToggle.
 */
public final class ActivityRecordWorkerHourBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlWage;

  @NonNull
  public final RelativeLayout rlOvertimeWage;

  @NonNull
  public final RelativeLayout rlToggle;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final RelativeLayout rlOvertimeDuration;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNormalWage;

  @NonNull
  public final AppCompatTextView tvOvertimeWage;

  @NonNull
  public final AppCompatTextView tvNormalDuration;

  @NonNull
  public final AppCompatTextView tvOvertimeDuration;

  public ActivityRecordWorkerHourBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnSave,
      @NonNull AppCompatImageView ivArrow,
      @NonNull RelativeLayout rlRemark,
      @NonNull RelativeLayout rlWage,
      @NonNull RelativeLayout rlOvertimeWage,
      @NonNull RelativeLayout rlToggle,
      @NonNull RelativeLayout rlDuration,
      @NonNull RelativeLayout rlOvertimeDuration,
      @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNormalWage,
      @NonNull AppCompatTextView tvOvertimeWage,
      @NonNull AppCompatTextView tvNormalDuration,
      @NonNull AppCompatTextView tvOvertimeDuration) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivArrow = ivArrow;
    this.rlRemark = rlRemark;
    this.rlWage = rlWage;
    this.rlOvertimeWage = rlOvertimeWage;
    this.rlToggle = rlToggle;
    this.rlDuration = rlDuration;
    this.rlOvertimeDuration = rlOvertimeDuration;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvNormalWage = tvNormalWage;
    this.tvOvertimeWage = tvOvertimeWage;
    this.tvNormalDuration = tvNormalDuration;
    this.tvOvertimeDuration = tvOvertimeDuration;
  }

  /**
   * getRoot is typed as View; use rootView for RelativeLayout methods.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
