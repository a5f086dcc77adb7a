/*
 * Implements ViewBinding with no view fields; its getRoot returns null rather than a view.
 */
package com.bratevik.overtime.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MediationListitemAdDownloadBtnLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
