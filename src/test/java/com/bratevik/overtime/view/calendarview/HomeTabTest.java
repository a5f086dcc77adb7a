/*
 * Boots HomeActivity and saves one record on the 3rd of the current month straight into the store,
 * then posts a Tagged with code 5003. It checks the calendar mark and the month summary that the
 * home fragment then shows, and that the record button opens the worker-select screen. Marks are
 * found by walking the view tree for BaseView items whose Calendar carries a scheme.
 */
package com.bratevik.overtime.view.calendarview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bratevik.overtime.databinding.FragmentHomeBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.activity.HomeActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerSelectActivity;
import com.bratevik.overtime.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import app.model.Tagged;
import database.ObjectBoxManager;
import io.objectbox.BoxStore;

/**
 * Home's calendar tab (in the calendar's package to read the marks its month view draws).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Depth-first search: a BaseView's own items are checked before its children, and the first
     * non-null scheme for that month and day wins. It returns null when no view marks the day.
     * Only month and day are compared, not year.
     */
    private static String markOn(View view, int month, int day) {
        if (view instanceof BaseView) {
            for (Object item : ((BaseView) view).items) {
                Calendar calendar = (Calendar) item;
                if (calendar.month == month && calendar.day == day && calendar.scheme != null) {
                    return calendar.scheme;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String mark = markOn(((ViewGroup) view).getChildAt(i), month, day);
                if (mark != null) {
                    return mark;
                }
            }
        }
        return null;
    }

    @Test
    public void recordOnThe3rdShowsItsHoursOnTheDayAndInTheMonthSummary() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeFragment tab = (HomeFragment) (Fragment) home.fragmentAdapter.fragments.get(0);
        FragmentHomeBinding binding = tab.binding;
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月收入", binding.incomeLabel.getText().toString());
        // The summary starts at 0.0, so the test needs a store holding no record for the current
        // month when the activity starts.
        assertEquals("0.0", binding.totalIncomeText.getText().toString());

        // 8 h at 25 plus 2 h overtime at 30 × 1.5, saved on the 3rd, then the record screens' 5003
        RemunerationEntity record = new RemunerationEntity(8, 25, 1, 1, 2, 30, 1.5, "");
        record.setCurYear(today.getYear());
        record.setCurMonth(today.getMonthValue());
        record.setCurDay(3);
        ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(RemunerationEntity.class).put(record);
        Tagged saved = new Tagged();
        saved.code = 5003;
        // The mark and summary are checked right after the post without idling, so the fragment
        // has refreshed from the store by the time post returns.
        com.bumptech.glide.EventBusUtil.post(saved);

        // 10.0h is the 8 normal plus 2 overtime hours. Income is 290 = 8 × 25 + 2 × 30 × 1.5, of
        // which the overtime pay is 2 × 30 × 1.5 = 90.
        assertEquals("10.0h", markOn(binding.calendarView, today.getMonthValue(), 3));
        assertEquals("290.0", binding.totalIncomeText.getText().toString());
        assertEquals("90.0", binding.overtimePayText.getText().toString());
        assertEquals("2.0", binding.overtimeHoursText.getText().toString());
        assertEquals("1", binding.daysText.getText().toString());

        binding.recordText.performClick();
        // getNextStartedActivity returns the intent the click started, without running the target
        // screen.
        assertEquals(RecordWorkerSelectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
