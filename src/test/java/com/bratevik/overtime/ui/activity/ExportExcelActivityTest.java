/*
 * Drives the export screen end to end under Robolectric. Records are stored straight into the
 * ObjectBox store, and a date range is chosen by posting the same Tagged events the day picker
 * sends. The export card is then clicked. The first test takes a user who has neither agreed to
 * the storage notice nor holds all-files access through the notice, the settings page and its
 * result, then reads the written workbook back with jxl, cell by cell. The second test starts with
 * both already granted and checks that a range holding no record shows a toast and writes no file.
 */
package com.bratevik.overtime.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;

import app.model.Tagged;

import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.view.calendarview.Calendar;

import database.ObjectBoxManager;
import image.loader.AppHelper;
import io.objectbox.BoxStore;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import support.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExportExcelActivityTest {

    /**
     * Stores one record on the given day of March 2024 at 25 per hour, with 30 per hour and a 1.5
     * factor for overtime. The third argument is 1 only when overtime hours are given. For
     * example, 8 hours plus 2 overtime gives 25 × 8 + 30 × 2 × 1.5 = 290, the total expected in
     * the sheet.
     */
    private static void record(int day, double hours, double overtime, String remark) {
        RemunerationEntity record = new RemunerationEntity(hours, 25, overtime > 0 ? 1 : 0, 1, overtime, 30, 1.5, remark);
        record.setCurYear(2024);
        record.setCurMonth(3);
        record.setCurDay(day);
        ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(RemunerationEntity.class).put(record);
    }

    /** Picks the range as the day picker answers: event 5004 for the start, then for the end. */
    private static void pickRange(int startDay, int endDay) {
        // Both posts share year and month and differ only in day and isStart. isStart is true only
        // for the day equal to startDay, so equal start and end days would post isStart=true
        // twice.
        for (int day : new int[]{startDay, endDay}) {
            Tagged picked = new Tagged();
            picked.code = 5004;
            picked.name = "year=2024&month=3&day=" + day + "&isStart=" + (day == startDay);
            Calendar calendar = new Calendar();
            calendar.year = 2024;
            calendar.month = 3;
            calendar.day = day;
            picked.payload = calendar;
            com.bumptech.glide.EventBusUtil.post(picked);
        }
    }

    private static File[] sheets() {
        // Only files whose names carry the export's prefix and the .xls suffix count. listFiles
        // answers null when the Downloads directory does not exist or cannot be read, and that
        // becomes an empty array so callers can read length.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles((dir, name) -> name.startsWith("工时表_") && name.endsWith(".xls"));
        return files == null ? new File[0] : files;
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package in Robolectric's
        // AppOpsManager shadow; this is how the tests switch all-files access between denied and
        // allowed.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void newUserExportsAWeekAfterTheNoticeAndTheStoragePermission() throws Exception {
        record(4, 8, 2, "早班");
        record(5, 8, 0, "");
        record(10, 6.5, 0, "周日");
        record(11, 8, 0, "下周");
        // The record on the 11th lies after the picked range and must not reach the sheet. Access
        // starts denied, so the export has to ask for it.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        ExportExcelActivity activity = Robolectric.buildActivity(ExportExcelActivity.class).setup().get();
        pickRange(4, 10);
        // Checked without idling the looper, so the posted events have reached the activity's
        // end-time text by the time post returns.
        assertEquals("2024年3月10日", activity.mBinding.tvEndTime.getText().toString());

        activity.mBinding.cvExport.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(com.bratevik.overtime.R.id.confirmText).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the notice persists the agreement in AppHelper's storage; the second test
        // presets this flag to skip the notice.
        assertTrue(AppHelper.storage().getBoolean("isAgreeExternalStorage", false));
        assertFalse(notice.isShowing());

        // the all-files access page opens; the user allows it and comes back
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.getAction());
        // No sheet exists while the permission page is still open, so the export waits for that
        // page's result.
        assertEquals(0, sheets().length);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Access is switched to allowed before RESULT_OK is delivered, as for a user who granted
        // it on the page; idling then lets the export finish.
        shadowOf(activity).receiveResult(page, android.app.Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        File[] files = sheets();
        assertEquals(1, files.length);
        assertEquals("导出成功：" + files[0].getPath(), ShadowToast.getTextOfLatestToast());
        Sheet sheet = Workbook.getWorkbook(files[0]).getSheet("工时表");
        String[][] expected = {
                {"日期", "星期", "备注", "正常工时", "加班工时", "工时", "工资计算明细", "当日总收入(元)"},
                {"2024年3月4日", "星期一", "早班", "8.0", "2.0", "10.0", "25.0元/时×8.0小时+30.0元/时×2.0小时×1.5倍", "290.0"},
                {"2024年3月5日", "星期二", "", "8.0", "0.0", "8.0", "25.0元/时×8.0小时", "200.0"},
                {"2024年3月10日", "星期日", "周日", "6.5", "0.0", "6.5", "25.0元/时×6.5小时", "162.5"}};
        // One header row plus the 4th, 5th and 10th makes 4 rows: the end day is included and the
        // 11th is left out.
        assertEquals(expected.length, sheet.getRows());
        for (int row = 0; row < expected.length; row++) {
            for (int column = 0; column < 8; column++) {
                // jxl's getCell takes the column first, then the row.
                assertEquals(expected[row][column], sheet.getCell(column, row).getContents());
            }
        }
    }

    @Test
    public void agreedNoticeIsNotShownAgainAndAnEmptyRangeWritesNothing() {
        // Only the 4th holds a record, so the range 5..9 picked below is empty.
        record(4, 8, 0, "");
        AppHelper.storage().putBoolean("isAgreeExternalStorage", true);
        // as in a debuggable build: the request's own checks (permission classes, manifest) run
        PermissionHelper.debugMode = true;
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ExportExcelActivity activity = Robolectric.buildActivity(ExportExcelActivity.class).setup().get();
        pickRange(5, 9);

        activity.mBinding.cvExport.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sheets().length);
    }
}
