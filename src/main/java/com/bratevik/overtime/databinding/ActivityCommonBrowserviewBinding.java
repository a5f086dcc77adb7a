/*
 * Stores four views of one inflated layout in final fields that the constructor sets once. getRoot
 * returns the LinearLayout root as a plain View.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.titlebar.TitleBar;

/**
 * Binding of activity_common_browserview: title bar, page progress bar and the web view.
 */
public final class ActivityCommonBrowserviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final ProgressBar progressBar;
  public final TitleBar titleBar;
  public final WebView webView;

  public ActivityCommonBrowserviewBinding(@NonNull LinearLayout rootView, ProgressBar progressBar, TitleBar titleBar, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
