/*
 * Exercises AddOvertimeSalaryActivity. Saving checks the name first and then the base wage, and a
 * multiplier-mode wage is saved as type 4 in the hourly/daily wage box. Passing the saved entity
 * back as the wageEntity extra reopens it in multiplier mode. Switching that editor to flat mode
 * and saving overwrites the same entity with the flat wage and a multiple of 1.
 */
package com.bratevik.overtime.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bratevik.overtime.R;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;

import database.ObjectBoxManager;
import io.objectbox.Box;
import io.objectbox.BoxStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddOvertimeSalaryTest {
    /**
     * Opens the row's input dialog, types the text and confirms. Unlike the other files' helper it
     * does not idle after confirming, and the tests read the values right away.
     */
    private static void type(int rowOrInput, String text, AddOvertimeSalaryActivity activity) {
        activity.findViewById(rowOrInput).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.confirmText).performClick();
    }

    @Test
    public void overtimeWageAtOneAndAHalfTimesIsSavedAndEditedInItsMode() {
        Box<HourlyDailyWageEntity> box = ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(HourlyDailyWageEntity.class);
        // Emptied so that get(0) and the counts refer only to this test's row.
        box.removeAll();
        AddOvertimeSalaryActivity activity = Robolectric.buildActivity(AddOvertimeSalaryActivity.class).setup().get();
        activity.binding.cardSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(R.id.rlName, "周末加班", activity);
        // A lone "." is not accepted as a wage: the save below shows the wage toast and writes
        // nothing.
        activity.binding.etBaseWage.setText(".");
        type(R.id.rlMultiples, "1.5", activity);
        assertEquals("1.5", activity.binding.tvMultiples.getText().toString());
        activity.binding.cardSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入时薪", ShadowToast.getTextOfLatestToast());
        assertEquals(0, box.count());
        activity.binding.etBaseWage.setText("30");
        activity.binding.cardSave.performClick();
        HourlyDailyWageEntity saved = box.getAll().get(0);
        // The saved row holds type 4, the typed name, the 30 base wage and the 1.5 multiple.
        assertEquals(4, saved.getType());
        assertEquals("周末加班", saved.getName());
        assertEquals(30, saved.getOvertimeWage(), 0);
        assertEquals(1.5, saved.getMultiples(), 0);

        Intent edit = new Intent().putExtra("wageEntity", saved);
        AddOvertimeSalaryActivity editor = Robolectric.buildActivity(AddOvertimeSalaryActivity.class, edit).setup().get();
        // Opened with the saved entity, the editor starts in the multiplier mode the wage was
        // saved with.
        assertEquals(true, editor.useMultiplierMode);
        editor.binding.tvFlatMode.performClick();
        editor.binding.etFlatWage.setText("45");
        type(R.id.rlName, "节假日", editor);
        editor.binding.cardSave.performClick();
        // Still one row, so editing replaced it; flat mode stores 45 as the overtime wage and
        // resets multiples to 1.
        assertEquals(1, box.count());
        assertEquals(45, box.getAll().get(0).getOvertimeWage(), 0);
        assertEquals(1, box.getAll().get(0).getMultiples(), 0);
    }
}
