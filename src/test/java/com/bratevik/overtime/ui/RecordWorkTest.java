/*
 * Drives the hour and day record screens end to end under Robolectric. Wages are put into the
 * ObjectBox store, the current day is set through AppHelper, and rows are clicked to open their
 * picker dialogs, which are dragged, scrolled and confirmed as a user would. The saved
 * RemunerationEntity, the EventBus code posted on save, toasts and the finishing of the activity
 * are then checked. A last test calls AppHelper.computeHours directly, with shifts past midnight
 * and breaks inside and outside the shift.
 */
package com.bratevik.overtime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Tagged;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.ActivityRecordWorkerDayBinding;
import com.bratevik.overtime.databinding.ActivityRecordWorkerHourBinding;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerDayActivity;
import com.bratevik.overtime.ui.activity.RecordWorkerHourActivity;

import database.ObjectBoxManager;
import image.loader.AppHelper;
import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordWorkTest {

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(Tagged event) {
            codes.add(event.code);
        }
    }

    private static <T> Box<T> box(Class<T> type) {
        return ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(type);
    }

    /**
     * Runs every task posted to the main looper, so dialogs, toasts and posted work have taken
     * effect before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest dialog, which is the one the click opened.
     */
    private static Dialog open(View row) {
        row.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Drags the hours wheel of a row's time dialog up by that many rows (40dp each) and confirms. */
    private static void pickHours(View row, int hours) {
        Dialog dialog = open(row);
        View wheel = dialog.findViewById(R.id.hoursPicker);
        // Converts rows to pixels: 8 rows at density 1.0 is 40 × 8 = 320 px, so the finger moves
        // from y 100 to y -220; a negative offset is upward.
        float dy = -hours * 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 100 + dy, 0));
        dialog.findViewById(R.id.confirmText).performClick();
        idle();
    }

    /** Snaps a row's wage picker to the first stored wage (below "添加薪酬") and confirms. */
    private static void pickFirstWage(View row) {
        Dialog dialog = open(row);
        ((RecyclerView) dialog.findViewById(R.id.detailRecyclerView)).scrollToPosition(1);
        idle();
        dialog.findViewById(R.id.confirmView).performClick();
        idle();
    }

    /**
     * The saved record is expected to carry exactly these date values.
     */
    private static void setDay(int year, int month, int day) {
        AppHelper.putInt("curYear", year);
        AppHelper.putInt("curMonth", month);
        AppHelper.putInt("curDay", day);
    }

    @Test
    public void recordHoursWithOvertimeSavesBothWagesOnTheChosenDay() {
        // The normal wage picker should offer the type 1 wage of 25 and the overtime picker the
        // type 4 wage, 25 × 1.5 = 37.5.
        box(HourlyDailyWageEntity.class).put(new HourlyDailyWageEntity(1, "时薪", "白班", 25, 0, 0),
                new HourlyDailyWageEntity(4, "加班", "周末", 25, 1.5, 37.5));
        setDay(2026, 12, 3);
        Events events = new Events();
        // Registering before the activity starts catches the event posted on save.
        EventBus.getDefault().register(events);
        RecordWorkerHourActivity activity = Robolectric.setupActivity(RecordWorkerHourActivity.class);
        ActivityRecordWorkerHourBinding b = activity.binding;

        pickHours(b.rlDuration, 8);
        pickFirstWage(b.rlWage);
        // The toggle turns overtime on, which the saved record reports as overTime 1.
        b.rlToggle.performClick();
        pickHours(b.rlOvertimeDuration, 2);
        pickFirstWage(b.rlOvertimeWage);
        b.btnSave.performClick();
        EventBus.getDefault().unregister(events);

        List<RemunerationEntity> saved = box(RemunerationEntity.class).getAll();
        assertEquals(1, saved.size());
        RemunerationEntity r = saved.get(0);
        assertEquals(1, r.getType());
        assertEquals(8.0, r.getHourDuration(), 0);
        assertEquals(25.0, r.getHourSalary(), 0);
        assertEquals("白班", r.getSalaryTitle());
        assertEquals(1, r.getOverTime());
        assertEquals(2.0, r.getOverTimeDuration(), 0);
        assertEquals(37.5, r.getOverTimeSalary(), 0);
        assertEquals(1.5, r.getMultiples(), 0);
        assertEquals("周末", r.getSalaryOvertimeTitle());
        // Joining the date parts lets one assert show the whole day set by setDay.
        assertEquals("2026-12-3", r.getCurYear() + "-" + r.getCurMonth() + "-" + r.getCurDay());
        // Exactly one 5003 event is posted on save, the code that also finishes the chooser
        // screen.
        assertEquals(List.of(5003), events.codes);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aZeroDurationIsRefused() {
        RecordWorkerHourActivity activity = Robolectric.setupActivity(RecordWorkerHourActivity.class);
        // Confirming with the wheel untouched leaves the duration at zero.
        Dialog dialog = open(activity.binding.rlDuration);
        dialog.findViewById(R.id.confirmText).performClick();
        idle();
        assertEquals("请选择时长", ShadowToast.getTextOfLatestToast());
        // A refused value neither closes the dialog nor reaches the row's text.
        assertTrue(dialog.isShowing());
        assertEquals("", activity.binding.tvNormalDuration.getText().toString());
    }

    @Test
    public void leavingWithInputAsksFirstAndConfirmingSavesNothing() {
        RecordWorkerHourActivity activity = Robolectric.setupActivity(RecordWorkerHourActivity.class);
        pickHours(activity.binding.rlDuration, 8);
        // Leaving after a duration is picked must show a confirmation dialog instead of closing.
        activity.binding.titleBar.leftView.performClick();
        idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertFalse(activity.isFinishing());
        // Confirming leaves without saving, so nothing reaches the store.
        tips.findViewById(R.id.confirmText).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, box(RemunerationEntity.class).count());
    }

    @Test
    public void theAddRowOpensTheWageEditorAndTheListReloadsWhenAWageIsAdded() {
        // checkActivities(true) makes Robolectric fail a start of an activity missing from the
        // manifest, so the editor start below is a real one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RecordWorkerHourActivity activity = Robolectric.setupActivity(RecordWorkerHourActivity.class);
        RecyclerView list = open(activity.binding.rlWage).findViewById(R.id.detailRecyclerView);
        // Child 0 of the wage list is the add row, present even with no wages stored.
        list.getChildAt(0).performClick();
        assertEquals(AddHourlyDailyWageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        box(HourlyDailyWageEntity.class).put(new HourlyDailyWageEntity(1, "时薪", "夜班", 30, 0, 0));
        Tagged changed = new Tagged();
        changed.code = 6001;
        // Code 6001 makes the open list reload from the store; after idling it holds the add row
        // and the new wage.
        EventBus.getDefault().post(changed);
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void recordADayWithALunchBreakSavesEightHours() {
        // One type 2 daily wage of 200, the only choice the wage picker offers.
        box(HourlyDailyWageEntity.class).put(new HourlyDailyWageEntity(2, "日薪", "日结", 200, 0, 0));
        RecordWorkerDayActivity activity = Robolectric.setupActivity(RecordWorkerDayActivity.class);
        ActivityRecordWorkerDayBinding b = activity.binding;

        pickFirstWage(b.rlWage);
        // rlMonthly and rlCustom get 9 and 18 on the hour wheel, a 9-hour span; the break from 12
        // to 13 inside it takes one hour, leaving the 8 asserted below.
        pickHours(b.rlMonthly, 9);
        pickHours(b.rlCustom, 18);
        // The toggle enables the lunch rows before they are picked.
        b.rlToggle.performClick();
        pickHours(b.rlLunchStart, 12);
        pickHours(b.rlLunchEnd, 13);
        Dialog remark = open(b.rlRemark);
        ((EditText) remark.findViewById(R.id.input)).setText("工地");
        remark.findViewById(R.id.confirmText).performClick();
        b.btnSave.performClick();

        RemunerationEntity r = box(RemunerationEntity.class).getAll().get(0);
        assertEquals(2, r.getType());
        assertEquals(8.0, r.getHourDuration(), 0);
        assertEquals(200.0, r.getHourSalary(), 0);
        assertEquals("日结", r.getSalaryTitle());
        assertEquals("工地", r.getRemark());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hoursCrossMidnightAndSubtractOnlyTheBreakInsideTheShift() {
        // With no break times the night shift counts 24 − 22 + 6 = 8 hours.
        assertEquals(8.0, AppHelper.computeHours("22:00", "06:00", "", ""), 0);
        // A break from 02:00 to 03:00 lies after midnight but inside the shift, so one hour comes
        // off.
        assertEquals(7.0, AppHelper.computeHours("22:00", "06:00", "02:00", "03:00"), 0);
        // A break that itself crosses midnight, 23:30 to 00:30, also takes one hour off.
        assertEquals(7.0, AppHelper.computeHours("22:00", "06:00", "23:30", "00:30"), 0);
        // Only the overlap counts: 08:00 to 09:30 shares 30 minutes with a 09:00 start, so 9 − 0.5
        // = 8.5.
        assertEquals(8.5, AppHelper.computeHours("09:00", "18:00", "08:00", "09:30"), 0);
        // A break outside the shift subtracts nothing; 1 h 40 min is 1.666…, given to two decimals
        // as 1.67.
        assertEquals(1.67, AppHelper.computeHours("09:00", "10:40", "12:00", "13:00"), 0);
    }
}
