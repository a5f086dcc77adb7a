/*
 * Exercises the statistics tab and its month, year and custom-range pages against five records in
 * the ObjectBox store. Each page fragment is added to a bare Host activity, and its picker dialog
 * is driven by clicks on the real views. The totals, labels and chart adapters are then compared
 * with sums worked out from the records set up before each test. The custom page is also checked
 * after a detail row is deleted, and the store's range query is called directly with its ends in
 * both orders.
 */
package com.bratevik.overtime.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bratevik.overtime.R;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.BaseFragment;
import com.bratevik.overtime.databinding.FragmentStatisticsBinding;
import com.bratevik.overtime.databinding.FragmentStatisticsCustomBinding;
import com.bratevik.overtime.databinding.FragmentStatisticsMonthBinding;
import com.bratevik.overtime.databinding.FragmentStatisticsYearBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.view.calendarview.CalendarView;

import database.ObjectBoxManager;
import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /** A bare screen for hosting one page. */
    public static class Host extends BaseActivity<ViewBinding> {
        @Override
        public ViewBinding createBinding() {
            FrameLayout root = new FrameLayout(this);
            root.setId(R.id.layout);
            // ViewBinding has only getRoot, so a lambda can stand in for a generated binding. The
            // root carries R.id.layout so host() can add fragments into it.
            return () -> root;
        }

        @Override
        public void initView() {
        }

        @Override
        public void onClick(View view) {
        }
    }

    private static Box<RemunerationEntity> box() {
        return ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(RemunerationEntity.class);
    }

    private static void record(int year, int month, int day, double hours, double wage, int type, double overtime) {
        RemunerationEntity entity = new RemunerationEntity(hours, wage, overtime > 0 ? 1 : 0, type, overtime, 30, 1.5, "");
        entity.setCurYear(year);
        entity.setCurMonth(month);
        entity.setCurDay(day);
        box().put(entity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commitNow adds the fragment synchronously, so its binding exists on return. The idle
     * afterwards runs whatever was posted to the main looper while the fragment was being added.
     */
    private static <F extends BaseFragment<?, ?>> F host(F fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.layout, fragment).commitNow();
        idle();
        return fragment;
    }

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView creates view holders only after layout, so the list is measured at a
        // fixed 1080 width and up to 2000 high, then laid out before the row is looked up. A row
        // outside that height has no holder, and findViewHolderForAdapterPosition answers null for
        // it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static View view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Before
    public void records() {
        // Clearing first keeps each test at exactly these five records, whatever earlier tests
        // saved. March 2025 adds up to 690 and 14 hours, the year 2025 to 890, and 4–6 March to
        // 590 and 10 hours.
        box().removeAll();
        record(2025, 3, 5, 8, 25, 1, 2);    // 8 × 25 + 2 × 30 × 1.5 = 290
        record(2025, 3, 5, 0, 300, 2, 0);   // a day's wage: 300
        record(2025, 3, 10, 4, 25, 1, 0);   // 100
        record(2025, 4, 2, 0, 200, 2, 0);   // 200
        record(2024, 12, 31, 10, 20, 1, 0); // 200
    }

    @Test
    public void statisticsTabHasThreeUnswipeablePages() {
        StatisticsFragment fragment = host(new StatisticsFragment());
        FragmentStatisticsBinding binding = fragment.binding;
        assertEquals(3, binding.tabLayout.getChildCount());
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        binding.tabLayout.getChildAt(2).performClick();
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertTrue(binding.tabLayout.getChildAt(2).isSelected());
        MotionEvent swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 100, 0);
        // A down event returns false from onTouchEvent, so the pager ignores swipes and only the
        // tabs change pages.
        assertEquals(false, binding.viewPager.onTouchEvent(swipe));
    }

    @Test
    public void monthPageSumsTheChosenMonth() {
        StatisticsMonthFragment fragment = host(new StatisticsMonthFragment());
        fragment.binding.dateLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each click on year_panel steps the picker one year back, here from the current year to
        // 2025. Row 2 of the option list is then the third month, March.
        for (int year = LocalDate.now().getYear(); year > 2025; year--) {
            view(dialog, R.id.year_panel).performClick();
        }
        clickRow((RecyclerView) view(dialog, R.id.option_list), 2);
        view(dialog, R.id.confirm_text).performClick();
        idle();
        FragmentStatisticsMonthBinding binding = fragment.binding;
        assertEquals("2025年3月", binding.dateText.getText().toString());
        assertEquals("3月1日", binding.startDateText.getText().toString());
        // 690 = 290 + 300 + 100 for the three March records. The hours, 14, are 8 + 2 on the 5th
        // plus 4 on the 10th; the day-wage record adds no hours.
        assertEquals("月收入\t\t\t\t690.0", binding.monthIncomeText.getText().toString());
        assertEquals("月工时\t\t14.0", binding.monthDurationText.getText().toString());
        assertEquals(3, fragment.detailAdapter.getItemCount());
        // March has 31 bars, each holding a day's hours divided by the busiest day's hours. The
        // 5th (index 4) has 10 hours and reads 1; the 10th (index 9) has 4 and reads 4 / 10 = 0.4.
        assertEquals(31, fragment.barAdapter.getItemCount());
        assertEquals(1f, (Float) fragment.barAdapter.items.get(4), 0);
        assertEquals(0.4f, (Float) fragment.barAdapter.items.get(9), 0.001);
    }

    @Test
    public void yearPageSumsTheChosenYear() {
        StatisticsYearFragment fragment = host(new StatisticsYearFragment());
        fragment.binding.dateLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int first = LocalDate.now().getYear();
        // The year dialog opens on twelve years starting at the current one, named in its title.
        assertEquals(first + "年-" + (first + 11) + "年", ((android.widget.TextView) view(dialog, R.id.title_text)).getText().toString());
        // page by 12 years, back or forward, until the page first..first + 11 holds 2025
        for (; first > 2025; first -= 12) {
            view(dialog, R.id.year_panel).performClick();
        }
        for (; first + 11 < 2025; first += 12) {
            view(dialog, R.id.month_panel).performClick();
        }
        // Rows count years from the page's first year, so 2025 sits at row 2025 − first.
        clickRow((RecyclerView) view(dialog, R.id.option_list), 2025 - first);
        view(dialog, R.id.confirm_text).performClick();
        idle();
        FragmentStatisticsYearBinding binding = fragment.binding;
        assertEquals("2025年", binding.dateText.getText().toString());
        assertEquals("年收入\t\t\t\t890.0", binding.yearIncomeText.getText().toString());
        assertEquals("年工时\t\t14.0", binding.yearDurationText.getText().toString());
        // barScale is the largest month's income, March's 690 against April's 200. The year's 890
        // adds both, and April's day wage adds no hours to the 14.
        assertEquals(690.0, fragment.barAdapter.barScale, 0);
        assertEquals(12, fragment.yearAdapter.getItemCount());
    }

    @Test
    public void customRangeSumsThePickedDaysAndDeleteLowersIt() {
        StatisticsCustomFragment fragment = host(new StatisticsCustomFragment());
        fragment.binding.dateLayout.performClick();
        Dialog rangeDialog = ShadowDialog.getLatestDialog();
        pickDay(rangeDialog, R.id.startLayout, 2025, 3, 4);
        pickDay(rangeDialog, R.id.endLayout, 2025, 3, 6);
        assertEquals("2025年3月4日", ((android.widget.TextView) view(rangeDialog, R.id.startText)).getText().toString());
        view(rangeDialog, R.id.confirmView).performClick();
        idle();
        FragmentStatisticsCustomBinding binding = fragment.binding;
        assertEquals("2025年3月4日-2025年3月6日", binding.dateText.getText().toString());
        // The 4th to the 6th catch only the two records on the 5th: 290 + 300 = 590 income and 8 +
        // 2 = 10 hours. The bar list has one entry per day, so three.
        assertEquals("收入\t\t\t\t590.0", binding.incomeText.getText().toString());
        assertEquals("工时\t\t10.0", binding.hoursText.getText().toString());
        assertEquals(3, fragment.barAdapter.getItemCount());

        RecyclerView details = binding.detailRecyclerView;
        details.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        details.layout(0, 0, 1080, details.getMeasuredHeight());
        ((ViewGroup) details.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.dialog_del_delete_action_textview).performClick();
        idle();
        assertEquals("收入\t\t\t\t290.0", binding.incomeText.getText().toString());
        // Five records less the deleted one.
        assertEquals(4, box().count());
    }

    /** Opens the day picker from a row of the range dialog and taps the day on its calendar. */
    private static void pickDay(Dialog rangeDialog, int row, int year, int month, int day) {
        view(rangeDialog, row).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        CalendarView calendar = (CalendarView) view(picker, R.id.calendarView);
        calendar.scrollToDate(year, month, day);
        idle();
        ViewPager pager = (ViewPager) calendar.getChildAt(0);
        View monthView = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps several month pages alive. The page on screen is the child whose tag
            // equals the current item's index.
            if (Integer.valueOf(pager.getCurrentItem()).equals(pager.getChildAt(i).getTag())) {
                monthView = pager.getChildAt(i);
            }
        }
        // getValue runs from Monday 1 to Sunday 7, so % 7 makes Sunday column 0 and the grid's
        // weeks start on Sunday. Adding day − 1 gives the cell index. For example, 1 March 2025 is
        // a Saturday (6), so the 4th is cell 6 + 3 = 9: column 2, row 1.
        int index = LocalDate.of(year, month, 1).getDayOfWeek().getValue() % 7 + day - 1;
        // Touches aim at the centre of a cell in a grid of 7 columns and 6 rows. Width and height
        // are divided as ints before the multiply.
        float x = (index % 7 + 0.5f) * (monthView.getWidth() / 7), y = (index / 7 + 0.5f) * (monthView.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make the tap the month view takes as
        // choosing that day.
        monthView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        monthView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void rangeQueryIncludesBothEndsInEitherOrder() {
        List<RemunerationEntity> forward = ObjectBoxManager.getInstance().queryRange(2024, 12, 31, 2025, 3, 5);
        List<RemunerationEntity> backward = ObjectBoxManager.getInstance().queryRange(2025, 3, 5, 2024, 12, 31);
        // Both ends are inclusive: 31 Dec 2024 and the two records on 5 March 2025 make 3, while
        // 10 March and 2 April fall outside. Swapped ends return the same three, with the 31st
        // first.
        assertEquals(3, forward.size());
        assertEquals(3, backward.size());
        assertEquals(31, forward.get(0).getCurDay());
    }
}
