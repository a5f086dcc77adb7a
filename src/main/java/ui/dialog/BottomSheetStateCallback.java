/*
 * Bottom-sheet behavior callback that cancels the BottomSheetDialog it holds once the sheet
 * reaches the hidden state.
 */
package ui.dialog;

import android.view.View;

import com.allesplayer.library.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialog dialog;

    public BottomSheetStateCallback(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only the hidden state cancels the dialog; other states and sliding are ignored.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    /**
     * Slide progress needs no handling here.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
