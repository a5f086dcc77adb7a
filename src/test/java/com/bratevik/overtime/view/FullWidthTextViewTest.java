/*
 * Checks that setting new text on a FullWidthTextView causes exactly one further global layout
 * once the main looper runs what was posted.
 */
package com.bratevik.overtime.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FullWidthTextViewTest {

    @Test
    public void newTextIsLaidOutAgainOnceThePostedCheckRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullWidthTextView view = new FullWidthTextView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(200, 60));
        ShadowLooper.idleMainLooper();
        // The counter is attached only after the first idle, so the content view's initial layout
        // is not counted. The one-element array lets the lambda change it.
        int[] layouts = {0};
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> layouts[0]++);
        view.setText("8.0h");
        ShadowLooper.idleMainLooper();
        assertEquals(1, layouts[0]);
    }
}
