/*
 * Makes a BottomSheetDialog's dismiss action reachable through accessibility services, but only
 * while dialog.cancelable is set. The flag is read each time node info is built and each time an
 * action arrives, so a later change takes effect on the next call.
 */
package ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.allesplayer.library.BottomSheetDialog;

public final class BottomSheetAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BottomSheetDialog dialog;

    public BottomSheetAccessibilityDelegate(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        if (dialog.cancelable) {
            nodeInfo.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
            nodeInfo.setDismissable(true);
        } else {
            nodeInfo.setDismissable(false);
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        // Dismiss requests on a cancelable dialog cancel it and report the action as handled; all
        // other actions go to the default handling.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && dialog.cancelable) {
            dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(view, action, args);
    }
}
