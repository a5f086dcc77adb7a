/*
 * Holds the root RelativeLayout, a navigation RecyclerView and a ViewPager2 of one inflated
 * layout, each stored unchanged by the constructor. getRoot returns the root as a View.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final RecyclerView rvNavigation;
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvNavigation,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvNavigation = rvNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
