/*
 * Checks DialogManager's queue for one activity: addShow shows the first dialog and holds the rest
 * until the showing one is dismissed, destroying the activity dismisses what remains and removes
 * it from DialogManager.registry, and a dialog already showing when queued counts as the current
 * one.
 */
package com.bratevik.overtime.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.allesplayer.library.BaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    private static BaseDialog dialog(ComponentActivity activity) {
        BaseDialog dialog = new BaseDialog(activity);
        dialog.setContentView(new TextView(activity));
        return dialog;
    }

    @Test
    public void queuedDialogsShowOneAfterAnotherUntilTheOwnerIsDestroyed() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        BaseDialog first = dialog(activity), second = dialog(activity), third = dialog(activity);
        DialogManager manager = DialogManager.getInstance(activity);
        manager.addShow(first);
        manager.addShow(second);
        manager.addShow(third);
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());

        first.dismiss();
        // The next dialog appears only after the main looper runs, so the hand-over is posted
        // rather than done inside dismiss.
        ShadowLooper.idleMainLooper();
        assertTrue(second.isShowing());
        assertFalse(third.isShowing());

        // Destroying the owner must hide the showing dialog and never show the queued third one.
        controller.destroy();
        assertFalse(second.isShowing());
        assertFalse(third.isShowing());
        assertNull(DialogManager.registry.get(activity));
    }

    @Test
    public void dialogAlreadyShowingWhenQueuedHandsOverWhenDismissed() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        BaseDialog showing = dialog(activity), next = dialog(activity);
        showing.show();
        DialogManager manager = DialogManager.getInstance(activity);
        // Queueing a dialog that is already visible must not show the next one on top of it.
        manager.addShow(showing);
        manager.addShow(next);
        assertFalse(next.isShowing());

        showing.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(next.isShowing());
    }
}
