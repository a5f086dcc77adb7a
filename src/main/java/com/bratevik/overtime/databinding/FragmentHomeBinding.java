/*
 * Binds the home screen layout, so the fragment reaches its calendar, its header image and eleven
 * text views through fields. inflate is the entry point: it inflates fragment_home, looks up each
 * view by id in the order of the constructor's parameters, and passes them in. Only rootView is
 * marked @NonNull; the other fields hold whatever the lookups return.
 */
package com.bratevik.overtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bratevik.overtime.R;
import com.bratevik.overtime.view.calendarview.CalendarView;

/**
 * Home tab: the calendar, header image, wallpaper and record buttons, month income label and total,
 * overtime pay and hours, days worked, month range, previous/next month and the welcome text.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final CalendarView calendarView;
  public final AppCompatImageView headerImage;
  /**
   * These fields are public and final, so callers can change what a view shows but not which view
   * a field points to.
   */
  public final AppCompatTextView wallpaperText, incomeLabel, daysText, overtimePayText, rangeText, previousMonthText,
      nextMonthText, recordText, overtimeHoursText, welcomeText, totalIncomeText;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, CalendarView calendarView, AppCompatImageView headerImage,
      AppCompatTextView wallpaperText, AppCompatTextView incomeLabel, AppCompatTextView daysText,
      AppCompatTextView overtimePayText, AppCompatTextView rangeText, AppCompatTextView previousMonthText,
      AppCompatTextView nextMonthText, AppCompatTextView recordText, AppCompatTextView overtimeHoursText,
      AppCompatTextView welcomeText, AppCompatTextView totalIncomeText) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.headerImage = headerImage;
    this.wallpaperText = wallpaperText;
    this.incomeLabel = incomeLabel;
    this.daysText = daysText;
    this.overtimePayText = overtimePayText;
    this.rangeText = rangeText;
    this.previousMonthText = previousMonthText;
    this.nextMonthText = nextMonthText;
    this.recordText = recordText;
    this.overtimeHoursText = overtimeHoursText;
    this.welcomeText = welcomeText;
    this.totalIncomeText = totalIncomeText;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attach is passed straight to the inflater, and the result is cast to LinearLayout, which the
    // layout root must be.
    View v = inflater.inflate(R.layout.fragment_home, parent, attach);
    // The lookup order must match the constructor's parameter order exactly; all the text views
    // share one type, so a swapped pair would compile and bind the wrong views.
    return new FragmentHomeBinding((LinearLayout) v, v.findViewById(R.id.calendarView), v.findViewById(R.id.headerImage),
        v.findViewById(R.id.wallpaperText), v.findViewById(R.id.incomeLabel), v.findViewById(R.id.daysText),
        v.findViewById(R.id.overtimePayText), v.findViewById(R.id.rangeText), v.findViewById(R.id.previousMonthText),
        v.findViewById(R.id.nextMonthText), v.findViewById(R.id.recordText), v.findViewById(R.id.overtimeHoursText),
        v.findViewById(R.id.welcomeText), v.findViewById(R.id.totalIncomeText));
  }

  /**
   * Returns View, so callers that need the LinearLayout read rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
