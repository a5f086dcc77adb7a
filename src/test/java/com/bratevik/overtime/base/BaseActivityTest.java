/*
 * Checks the callback form of startActivityForResult on StatisticsTest.Host: the started intent
 * targets AboutActivity, and of two results delivered for that intent only the first reaches the
 * callback, with its result code and extras.
 */
package com.bratevik.overtime.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratevik.overtime.ui.activity.AboutActivity;
import com.bratevik.overtime.ui.fragment.StatisticsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void resultOfAnActivityStartedWithACallbackReachesItOnce() {
        StatisticsTest.Host host = Robolectric.buildActivity(StatisticsTest.Host.class).setup().get();
        List<String> results = new ArrayList<>();
        host.startActivityForResult(AboutActivity.class, (code, data) -> results.add(code + ":" + data.getStringExtra("k")));
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("k", "v"));
        // A second result for the same request must not reach the callback again.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("k", "again"));
        assertEquals(List.of(Activity.RESULT_OK + ":v"), results);
    }
}
