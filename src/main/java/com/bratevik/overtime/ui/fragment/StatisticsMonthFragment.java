/*
 * Shows monthly overtime statistics: one bar per day of the selected month, a detail list of that
 * month's records, month totals for income and hours, and a summary for one day. onFirstResume
 * sets year, month and day from the current date, stores a shared chart width and creates both
 * adapters. refreshData then reads the month's records from ObjectBoxManager, scales the per-day
 * durations into bar heights, and fills the adapters and texts. onResume calls refreshData every
 * time, and refreshData uses detailAdapter, which exists only after onFirstResume has run. The
 * date layout opens a year-month dialog whose listener wraps this fragment.
 */
package com.bratevik.overtime.ui.fragment;

import image.loader.AppHelper;

import app.dialog.YearMonthDialog;

import callback.OnItemClickListener;
import callback.MonthChartUpdater;

import screen.DisplayMetricsUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calendar.CalendarDate;

import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.BaseFragment;
import com.bratevik.overtime.databinding.FragmentStatisticsMonthBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.adapter.MonthStatisticsBarAdapter;
import com.bratevik.overtime.ui.adapter.StatisticsDetailAdapter;
import com.bratevik.overtime.view.RichTextView;

import calendar.MonthUtil;

import chart.ScreenWidthHolder;

import database.ObjectBoxManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import common.BarItemFactory;

/**
 * 月统计
 *
 */
public class StatisticsMonthFragment extends BaseFragment<BaseActivity<ViewBinding>, FragmentStatisticsMonthBinding> {

    /**
     * Zero serves as the starting sum for a day, as the starting maximum, and as the bar value for
     * days without records.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * The selected date. Only day has an initializer, so year and month stay 0 until onFirstResume
     * sets all three from today.
     */
    public int year, month, day = 1;

    /**
     * Lists the month's records in detailRecyclerView; refreshData calls updateItems on it, so it
     * must be set before the first refresh.
     */
    public StatisticsDetailAdapter detailAdapter;

    /**
     * Adapter on barRecyclerView; refreshData reaches the bars through a posted MonthChartUpdater
     * rather than through this field.
     */
    public MonthStatisticsBarAdapter barAdapter;

    @Override
    public final void onClick(View view) {
        // Only the date layout reacts; clicks on any other view passed here are ignored.
        if (view == binding.dateLayout) {
            // The dialog opens on the currently selected year and month.
            YearMonthDialog dialog = new YearMonthDialog(activity, year, month);
            dialog.listener = new OnItemClickListener(this);
            dialog.showDialog();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Recomputes everything from the database on each resume.
        refreshData();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout and checks each required child id in nested order; id always holds
        // the id under check, so when a lookup returns null the exception below names that first
        // missing view.
        View root = inflater.inflate(2131624020, container, false);
        int id = 2131427751;
        // This view and several below are only checked for presence and are not passed to the
        // binding.
        if (ViewBindings.findChildViewById(root, 2131427751) != null) {
            id = 2131428491;
            LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131428491);
            if (dateLayout != null) {
                id = 2131428738;
                RecyclerView barRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131428738);
                if (barRecyclerView != null) {
                    id = 2131428744;
                    RecyclerView detailRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131428744);
                    if (detailRecyclerView != null) {
                        id = 2131428915;
                        AppCompatTextView startDateText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428915);
                        if (startDateText != null) {
                            id = 2131428916;
                            if (ViewBindings.findChildViewById(root, 2131428916) != null) {
                                id = 2131428917;
                                if (ViewBindings.findChildViewById(root, 2131428917) != null) {
                                    id = 2131428918;
                                    if (ViewBindings.findChildViewById(root, 2131428918) != null) {
                                        id = 2131428919;
                                        if (ViewBindings.findChildViewById(root, 2131428919) != null) {
                                            id = 2131428948;
                                            RichTextView daySummaryText = (RichTextView) ViewBindings.findChildViewById(root,
                                                    2131428948);
                                            if (daySummaryText != null) {
                                                id = 2131428951;
                                                RichTextView monthIncomeText = (RichTextView) ViewBindings.findChildViewById(root,
                                                        2131428951);
                                                if (monthIncomeText != null) {
                                                    id = 2131428952;
                                                    RichTextView monthDurationText = (RichTextView) ViewBindings.findChildViewById(root,
                                                            2131428952);
                                                    if (monthDurationText != null) {
                                                        id = 2131428985;
                                                        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                                                2131428985);
                                                        if (dateText != null) {
                                                            // Reached only when every check passes; the root
                                                            // itself is cast to LinearLayout.
                                                            return new FragmentStatisticsMonthBinding((LinearLayout) root,
                                                                    dateLayout, barRecyclerView, detailRecyclerView,
                                                                    startDateText, daySummaryText, monthIncomeText,
                                                                    monthDurationText, dateText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name so the NullPointerException message shows
        // which view was not found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstResume() {
        // The date layout is registered here, so clicks reach onClick only after the first resume.
        setClickListeners(binding.dateLayout);
        // Today's date fills year, month and day. The chart width shared through ScreenWidthHolder
        // is the screen width minus 20 dp rounded to pixels: with widthPixels 1080 and density
        // 3.0, 20 * 3.0 + 0.5 = 60.5 truncates to 60, giving 1020.
        Date date = new Date();
        CalendarDate calendarDate = new CalendarDate(date);
        this.year = calendarDate.year;
        this.month = calendarDate.month;
        this.day = calendarDate.day;
        // 计算屏幕宽度
        ScreenWidthHolder.width = DisplayMetricsUtil.getDisplayMetrics(getContext()).widthPixels - (int) (20.0F * DisplayMetricsUtil.getDisplayMetrics(getContext()).density + 0.5F);
        // The header shows year and month, and startDateText always shows the first day of the
        // selected month.
        binding.dateText.setText(this.year + "年" + this.month + "月");
        binding.startDateText.setText(this.month + "月1日");
        // Both adapters get their item helpers here and are attached before any refresh, so
        // refreshData can update them.
        detailAdapter = new StatisticsDetailAdapter(getContext(), new AppHelper(17));
        detailAdapter.detailHelper = new OnItemClickListener(this);
        barAdapter = new MonthStatisticsBarAdapter(getContext(), new BarItemFactory(17));
        binding.detailRecyclerView.setAdapter(detailAdapter);
        binding.barRecyclerView.setAdapter(barAdapter);
    }

    // 刷新数据
    public final void refreshData() {
        // Loads every record of the selected month; this one list drives the bars, the detail list
        // and the month totals.
        List<RemunerationEntity> records = ObjectBoxManager.getInstance().findByMonth(this.year, this.month);
        HashMap<Integer, Float> dayDurations = new HashMap<>();
        // Sums hour and overtime durations per day of the month, so several records on one day add
        // up: records on day 5 with 2 + 1 and 3 + 0 hours give 6.
        for (RemunerationEntity item : records) {
            int day = item.getCurDay();
            double duration = item.getHourDuration() + item.getOverTimeDuration();
            dayDurations.put(day, (dayDurations.containsKey(day) ? dayDurations.get(day) : DEFAULT_VALUE) + (float) duration);
        }
        // 计算月天数
        int days = MonthUtil.getDaysOfMonth(this.year, this.month);
        // 计算最大值 用来把所有数据都缩放成0 ～ 1之间
        float max = DEFAULT_VALUE;
        // Finds the largest daily total. If day 5 has 6 and day 9 has 3, max is 6 and those bars
        // become 1.0 and 0.5.
        for (float value : dayDurations.values()) {
            if (value > max) {
                max = value;
            }
        }
        if (max <= DEFAULT_VALUE) { // 防止出现负数或除零
            max = 1;
        }
        // Builds exactly one value per calendar day, starting at day 1; days without records get
        // 0, and totals stored under a day number outside 1..days are left out of the chart.
        ArrayList<Float> bars = new ArrayList<>(days);
        for (int i = 1; i <= days; i++) {
            Float item = dayDurations.get(i);
            if (item == null) {
                bars.add(DEFAULT_VALUE * 1.0f);
            } else {
                bars.add(item / max);
            }
        }
        // The bar update goes onto the RecyclerView's message queue, so it runs later on the UI
        // thread, not inside this call.
        binding.barRecyclerView.post(new MonthChartUpdater(this, bars));
        detailAdapter.updateItems(records);
        // With no entries, fixed "0.0" text is shown and totalIncome and totalHours are not called.
        if (records.isEmpty()) {
            // Label and number are separated by tabs, and highlightText receives the same number
            // string that was appended.
            binding.monthIncomeText.setText("月收入\t\t\t\t0.0");
            binding.monthIncomeText.highlightText("0.0");
            binding.monthDurationText.setText("月工时\t\t0.0");
            binding.monthDurationText.highlightText("0.0");
        } else {
            // Totals come from IncomeUtils over all the month's records; each highlight uses the
            // same string conversion as the text, so the highlighted span matches what is shown.
            double monthIncomes = com.bumptech.glide.IncomeUtils.totalIncome(records);
            binding.monthIncomeText.setText("月收入\t\t\t\t" + (monthIncomes));
            binding.monthIncomeText.highlightText(monthIncomes + "");
            double monthWorkDuration = com.bumptech.glide.IncomeUtils.totalHours(records);
            binding.monthDurationText.setText("月工时\t\t" + monthWorkDuration);
            binding.monthDurationText.highlightText(monthWorkDuration + "");
        }

        // Looks up one record for the selected year, month and stored day; in this class only
        // onFirstResume assigns day.
        RemunerationEntity entity = ObjectBoxManager.getInstance().findByDay(this.year, this.month, this.day);
        if (null != entity) {
            // Income comes from IncomeUtils.income for that single record, while work time is
            // summed here from hour and overtime durations, the same sum used per day for the
            // bars.
            double income = com.bumptech.glide.IncomeUtils.income(entity);
            double workDuration = (entity.getHourDuration() + entity.getOverTimeDuration());
            binding.daySummaryText.setText(this.month + "月" + this.day + "日\t\t收入\t" + income + "\t\t工时\t\t" + workDuration);
            binding.daySummaryText.highlightText(income + "");
            binding.daySummaryText.highlightText(workDuration + "");
        } else {
            // With no record for the day, both figures show as fixed 0.0 and highlightText is
            // called once with that string.
            binding.daySummaryText.setText(this.month + "月" + this.day + "日\t\t收入\t0.0" + "\t\t工时\t\t0.0");
            binding.daySummaryText.highlightText("0.0");
        }
    }
}
