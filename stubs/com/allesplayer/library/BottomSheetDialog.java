// Stand-in for the bottom sheet dialog of the com.allesplayer.library base module (not served by
// any registry; Material 1.4.0's own BottomSheetDialog keeps its cancelable flag private): the
// content sits in a hideable BottomSheetBehavior sheet; hiding the sheet or the accessibility
// dismiss action cancels the dialog while it is cancelable.
package com.allesplayer.library;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ui.dialog.BottomSheetAccessibilityDelegate;
import ui.dialog.BottomSheetStateCallback;

public class BottomSheetDialog extends Dialog {
    public boolean cancelable = true;
    public final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();

    public BottomSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetStateCallback(this));
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout root = new CoordinatorLayout(getContext());
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.addView(view);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.setBehavior(behavior);
        ViewCompat.setAccessibilityDelegate(sheet, new BottomSheetAccessibilityDelegate(this));
        root.addView(sheet, params);
        super.setContentView(root);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }
}
