/*
 * Covers the wage management tab and its editors. ManagementFragment lists hourly and daily wages
 * from the ObjectBox store; its add button and row clicks open AddHourlyDailyWageActivity, and the
 * title bar's right view opens AddNormalSalaryActivity. The helpers drive the app's dialogs the
 * way a user does (click a row, type into the dialog's input, confirm) and idle the main looper
 * after each step. Started intents are read from the host's queue and replayed into freshly built
 * editors. row() binds an item directly to read its texts.
 */
package com.bratevik.overtime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevik.overtime.R;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.objectbox.SalaryEntity;
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity;
import com.bratevik.overtime.ui.activity.AddNormalSalaryActivity;
import com.bratevik.overtime.ui.fragment.ManagementFragment;
import com.bratevik.overtime.ui.fragment.StatisticsTest;

import database.ObjectBoxManager;
import io.objectbox.Box;
import io.objectbox.BoxStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Fragments are hosted in StatisticsTest.Host, whose R.id.layout container receives them.
 */
@RunWith(RobolectricTestRunner.class)
public class WageManagementTest {
    /** Starts fail, as on a device, for activities that the manifest does not declare. */
    @Before
    public void checkActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Box<HourlyDailyWageEntity> wages() {
        // The store field is cast to BoxStore to reach the hourly/daily wage box, which tests
        // clear and count.
        return ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(HourlyDailyWageEntity.class);
    }

    /** Types text into the input dialog that the row opens, and confirms it. */
    private static void input(Activity activity, int row, String text) {
        // The row opens an input dialog; idling lets it show before it is fetched as the latest
        // dialog.
        activity.findViewById(row).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.confirmText).performClick();
        idle();
    }

    /** Fills the hourly/daily editor started by the intent, picking the type row, and saves it. */
    private static void saveWage(Intent intent, String name, int typeRow, String wage) {
        AddHourlyDailyWageActivity editor = Robolectric.buildActivity(AddHourlyDailyWageActivity.class, intent).setup().get();
        input(editor, R.id.rlName, name);
        // The type row opens an options dialog whose list has no size until it is measured and
        // laid out. Rows 0 and 1 pick the two types whose units the list test checks.
        editor.binding.rlType.performClick();
        idle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.optionList);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        types.findViewHolderForAdapterPosition(typeRow).itemView.performClick();
        idle();
        editor.binding.etWage.setText(wage);
        editor.binding.btnSave.performClick();
        idle();
        // A successful save finishes the editor; if validation rejects the input, the editor stays
        // open and this assertion fails.
        assertTrue(editor.isFinishing());
    }

    /** The texts of the row the list's adapter binds for a position. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder by hand reads a row without laying the list out, and
        // reflects the adapter's data at the moment of the call.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        View item = holder.itemView;
        // Joins the name and the firstText label with a space. For example, a wage typed as 25
        // comes back as "白班 25.0元/时", showing that it is shown as a double.
        return ((TextView) item.findViewById(R.id.tvName)).getText() + " " + ((TextView) item.findViewById(R.id.firstText)).getText();
    }

    @Test
    public void wagesAddedAndEditedShowOnTheList() {
        // The box outlives single tests, so it is emptied for the empty view to show.
        wages().removeAll();
        StatisticsTest.Host host = Robolectric.buildActivity(StatisticsTest.Host.class).setup().get();
        ManagementFragment fragment = new ManagementFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.layout, fragment).commitNow();
        idle();
        assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());

        fragment.binding.addView.performClick();
        Intent add = shadowOf(host).getNextStartedActivity();
        assertEquals(AddHourlyDailyWageActivity.class.getName(), add.getComponent().getClassName());
        // Both saves reuse the same add intent; each builds a new editor and adds a separate row.
        saveWage(add, "白班", 0, "25");
        saveWage(add, "日结", 1, "300");
        RecyclerView list = fragment.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("白班 25.0元/时", row(list, 0));
        assertEquals("日结 300.0元/天", row(list, 1));

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Clicking the laid-out row starts the editor for that wage, which shows 300.0 filled in
        // from the stored double.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = shadowOf(host).getNextStartedActivity();
        AddHourlyDailyWageActivity editor = Robolectric.buildActivity(AddHourlyDailyWageActivity.class, edit).setup().get();
        assertEquals("300.0", editor.binding.etWage.getText().toString());
        editor.binding.etWage.setText("320");
        editor.binding.btnSave.performClick();
        idle();
        // The count stays at 2, so editing updates the existing entity rather than adding one;
        // binding the row again shows the new value.
        assertEquals(2, wages().count());
        assertEquals("日结 320.0元/天", row(list, 1));
    }

    @Test
    public void savingChecksFieldsAndLeavingWithInputAsksFirst() {
        AddHourlyDailyWageActivity editor = Robolectric.buildActivity(AddHourlyDailyWageActivity.class).setup().get();
        // Only the wage is filled in, so the name check fails first.
        editor.binding.etWage.setText("25");
        editor.binding.btnSave.performClick();
        idle();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        // Because there is unsaved input, back asks first, and confirming the dialog finishes the
        // editor.
        editor.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.confirmText).performClick();
        assertTrue(editor.isFinishing());

        // An editor with nothing typed closes on the first back.
        AddHourlyDailyWageActivity empty = Robolectric.buildActivity(AddHourlyDailyWageActivity.class).setup().get();
        empty.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void normalSalaryIsOpenedFromTheTitleBarAndSaved() {
        StatisticsTest.Host host = Robolectric.buildActivity(StatisticsTest.Host.class).setup().get();
        ManagementFragment fragment = new ManagementFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.layout, fragment).commitNow();
        // a tab page has nowhere to go back to
        assertEquals(View.GONE, fragment.binding.titleBar.leftView.getVisibility());
        // The title bar's right view opens the normal salary editor.
        fragment.binding.titleBar.rightView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AddNormalSalaryActivity.class.getName(), intent.getComponent().getClassName());

        AddNormalSalaryActivity salary = Robolectric.buildActivity(AddNormalSalaryActivity.class, intent).setup().get();
        input(salary, R.id.rlName, "基本工资");
        salary.binding.etSalary.setText("5000");
        salary.binding.btnSave.performClick();
        // The box is read with no idle in between, so the save has already been written by the
        // time the click returns.
        SalaryEntity saved = ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(SalaryEntity.class).getAll().get(0);
        assertEquals("基本工资", saved.getTitle());
        // A delta of 0 requires the typed 5000 to be stored exactly.
        assertEquals(5000, saved.getSalary(), 0);
        assertTrue(salary.isFinishing());
    }
}
