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
 * Home tab: b calendar, c header image, d wallpaper button, k record button, e month label,
 * n income, g overtime pay, l overtime hours, f days worked, h month range, i/j previous/next
 * month, m welcome text.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;
  public final CalendarView b;
  public final AppCompatImageView c;
  public final AppCompatTextView d, e, f, g, h, i, j, k, l, m, n;

  public FragmentHomeBinding(@NonNull LinearLayout a, CalendarView b, AppCompatImageView c, AppCompatTextView d,
      AppCompatTextView e, AppCompatTextView f, AppCompatTextView g, AppCompatTextView h, AppCompatTextView i,
      AppCompatTextView j, AppCompatTextView k, AppCompatTextView l, AppCompatTextView m, AppCompatTextView n) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View v = inflater.inflate(R.layout.fragment_home, parent, attach);
    return new FragmentHomeBinding((LinearLayout) v, v.findViewById(R.id.calendarView), v.findViewById(R.id.headerImage),
        v.findViewById(R.id.wallpaperText), v.findViewById(R.id.incomeLabel), v.findViewById(R.id.daysText),
        v.findViewById(R.id.overtimePayText), v.findViewById(R.id.rangeText), v.findViewById(R.id.previousMonthText),
        v.findViewById(R.id.nextMonthText), v.findViewById(R.id.recordText), v.findViewById(R.id.overtimeHoursText),
        v.findViewById(R.id.welcomeText), v.findViewById(R.id.totalIncomeText));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return a;
  }
}
