/*
 * Keeps a dialog's two WheelPicker views, one for hours and one for minutes, plus cancel and
 * confirm texts under a LinearLayout root, all stored by the constructor.
 */
package com.bratevik.overtime.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aigestudio.wheelpicker.WheelPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTimeSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This class does not link the two pickers; each is a separate view that is read on its own.
   */
  @NonNull
  public final WheelPicker hoursPicker;

  @NonNull
  public final WheelPicker minutesPicker;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  public DialogTimeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker hoursPicker,
      @NonNull WheelPicker minutesPicker,
      @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  /**
   * Returns the LinearLayout root typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
