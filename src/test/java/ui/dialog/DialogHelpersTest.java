/*
 * Drives dialog and popup helpers through a Robolectric activity's lifecycle. It checks how window
 * animations, closing on destroy, accessibility dismiss and the bottom-sheet state callback follow
 * the activity's state and the dialog's cancelability. It also checks that the soft listener
 * wrappers pass show and dismiss calls on to the listener they hold.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.allesplayer.library.BasePopupWindow;
import com.allesplayer.library.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogHelpersTest {

    @Test
    public void dialogMutesItsAnimationWhilePausedAndGoesAwayWithItsActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        com.allesplayer.library.BaseDialog.Builder<?> builder = new com.allesplayer.library.BaseDialog.Builder<>(activity)
                .setContentView(new TextView(activity)).setAnimStyle(android.R.style.Animation_Dialog);
        builder.showDialog();
        // The looper runs so that work posted by showDialog is done before the activity pauses.
        ShadowLooper.idleMainLooper();
        controller.pause();
        assertEquals(0, builder.dialog.getWindow().getAttributes().windowAnimations);
        controller.resume();
        // The looper is advanced 100 ms, so a restore posted on resume with a delay up to that has
        // run before the check.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(android.R.style.Animation_Dialog, builder.dialog.getWindow().getAttributes().windowAnimations);
        // Destroying the activity alone must close the dialog, without the test calling dismiss.
        controller.pause().stop().destroy();
        assertFalse(builder.dialog.isShowing());
    }

    @Test
    public void popupGoesAwayWithItsActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        BasePopupWindow.Builder<?> builder = new BasePopupWindow.Builder<>(activity);
        builder.d = new TextView(activity);
        builder.showAsDropDown(activity.getWindow().getDecorView());
        // The popup counts as showing right after showAsDropDown, without running the looper.
        assertTrue(builder.c.isShowing());
        controller.pause().stop().destroy();
        assertFalse(builder.c.isShowing());
    }

    @Test
    public void bottomSheetDismissActionAndHidingCancelOnlyWhileCancelable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View sheet = new TextView(activity);
        // The delegate is made before cancelability changes, and its results below follow each
        // change. So it reads the dialog's flag at each call, not at construction.
        BottomSheetAccessibilityDelegate delegate = new BottomSheetAccessibilityDelegate(dialog);
        dialog.setCancelable(false);
        dialog.show();
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
        delegate.onInitializeAccessibilityNodeInfo(sheet, info);
        assertFalse(info.isDismissable());
        // A refused action returns false and leaves the dialog showing.
        assertFalse(delegate.performAccessibilityAction(sheet, AccessibilityNodeInfoCompat.ACTION_DISMISS, null));
        assertTrue(dialog.isShowing());

        dialog.setCancelable(true);
        assertTrue(delegate.performAccessibilityAction(sheet, AccessibilityNodeInfoCompat.ACTION_DISMISS, null));
        assertFalse(dialog.isShowing());

        dialog.show();
        ShadowLooper.idleMainLooper();
        // The dialog is still cancelable from the earlier setCancelable(true). State 4 leaves it
        // showing and state 5 closes it.
        new BottomSheetStateCallback(dialog).onStateChanged(sheet, 4);
        assertTrue(dialog.isShowing());
        new BottomSheetStateCallback(dialog).onStateChanged(sheet, 5);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void softListenersForwardToALiveReferent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        DialogInterface.OnDismissListener dismissOnly = d -> calls.add("dismiss");
        com.allesplayer.library.BaseDialog dialog = new com.allesplayer.library.BaseDialog(activity);
        dialog.setContentView(new TextView(activity));
        // The cast gives the lambda a functional interface type. Both lambdas record their call in
        // calls.
        dialog.showCallbacks.add(new SoftShowHolder((DialogInterface.OnShowListener) d -> calls.add("show")));
        dialog.dismissCallbacks.add(new SoftDismissHolder(dismissOnly));
        dialog.show();
        dialog.dismiss();
        // Dialog delivers its show and dismiss listeners through main-thread messages, so the
        // looper runs before the list is checked.
        ShadowLooper.idleMainLooper();
        // Calling the wrapper directly, outside any dialog, adds the third entry. The referent is
        // still held by dismissOnly at that point.
        new SoftDialogListener(dismissOnly).onDismiss(dialog);
        assertEquals(List.of("show", "dismiss", "dismiss"), calls);
    }
}
