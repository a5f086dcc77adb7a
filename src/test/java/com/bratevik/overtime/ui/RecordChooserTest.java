/*
 * Checks RecordWorkerSelectActivity: its day and hour tiles start RecordWorkerDayActivity and
 * RecordWorkerHourActivity, and a Tagged event with code 5003 posted through EventBusUtil finishes
 * it; a second test repeats the day tile with ScreenWidthHolder.adEnabled on.
 */
package com.bratevik.overtime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bratevik.overtime.ui.activity.RecordWorkerDayActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerHourActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.Tagged;
import config.ScreenWidthHolder;

@RunWith(RobolectricTestRunner.class)
public class RecordChooserTest {

    @Test
    public void tilesOpenTheRecordScreensAndASavedRecordClosesIt() {
        RecordWorkerSelectActivity chooser = Robolectric.buildActivity(RecordWorkerSelectActivity.class).setup().get();
        chooser.binding.rflDay.performClick();
        assertEquals(RecordWorkerDayActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        chooser.binding.rflHour.performClick();
        assertEquals(RecordWorkerHourActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        // Starting a record screen leaves the chooser open; the 5003 event is what closes it.
        assertFalse(chooser.isFinishing());
        Tagged saved = new Tagged();
        saved.code = 5003;
        com.bumptech.glide.EventBusUtil.post(saved);
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void chooserWithAdsOnStillOpensTheRecordScreen() {
        // adEnabled is static, so it is reset in finally to keep ads off for other tests even when
        // an assert fails.
        ScreenWidthHolder.adEnabled = true;
        try {
            ActivityController<RecordWorkerSelectActivity> controller = Robolectric.buildActivity(RecordWorkerSelectActivity.class).setup();
            controller.get().binding.rflDay.performClick();
            assertEquals(RecordWorkerDayActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            // Destroying the activity also covers its teardown with ads on.
            controller.destroy();
        } finally {
            ScreenWidthHolder.adEnabled = false;
        }
    }
}
