/*
 * Shows work statistics for a date range the user picks. On first resume it sets the range from
 * today and the date seven days earlier, sets up three list adapters and calls refreshData.
 * refreshData rebuilds every display from the six date fields, so those fields are the only state
 * shared between the picker and the charts. The date row opens a dialog whose callback overwrites
 * the fields and calls refreshData again. Each refresh queries the records in the range, sums
 * hours per day for a scaled bar chart, fills the detail list and totals, and shows the figures
 * for the start date.
 */
package com.bratevik.overtime.ui.fragment;

import app.dialog.CustomDateDialog;

import app.listener.ActionDispatcher;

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

import com.bumptech.glide.IncomeUtils;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.BaseFragment;
import com.bratevik.overtime.databinding.FragmentStatisticsCustomBinding;
import com.bratevik.overtime.helper.WGridLayoutManager;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.adapter.DayItemAdapter;
import com.bratevik.overtime.ui.adapter.MonthStatisticsBarAdapter;
import com.bratevik.overtime.ui.adapter.StatisticsDetailAdapter;
import com.bratevik.overtime.view.RichTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import database.ObjectBoxManager;

import common.BarItemFactory;

import chart.ScreenWidthHolder;

import image.loader.AppHelper;

import calendar.MonthUtil;

public class StatisticsCustomFragment extends BaseFragment<BaseActivity<ViewBinding>, FragmentStatisticsCustomBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Start date of the range, with months counted 1 to 12. It may be earlier or later than the
     * end fields, because refreshData puts the two dates in order itself.
     */
    public int year, month, day;
    /**
     * Other end of the range. On first resume it holds the date seven days before today, and
     * afterwards whatever end date the dialog returned.
     */
    public int endYear, endMonth, endDay;

    public DayItemAdapter dayAdapter;
    public StatisticsDetailAdapter detailAdapter;
    public MonthStatisticsBarAdapter barAdapter;

    @Override
    public final void onFirstResume() {
        // Registers the date row so that taps on it reach onClick, which opens the range dialog.
        setClickListeners(binding.dateLayout);

        Date now = new Date();
        CalendarDate date = new CalendarDate(now);
        int year = date.year;
        int endYear = date.year;
        int month = date.month;
        int endMonth = month;
        int day = date.day;
        int endDay = day;
        // Dates skipped by the Julian/Gregorian switch in October 1582
        if (year == 1582 && month == 10 && day > 4) {
            endDay -= 10;
        }
        // Step back seven days, borrowing from previous months as needed
        while (endDay <= 7) {
            if (--endMonth < 1) {
                endMonth = 12;
                endYear--;
            }
            endDay += MonthUtil.getDaysOfMonth(endYear, endMonth);
        }
        endDay -= 7;
        // If the result lands after the 4th of October 1582, the ten-day gap is added back,
        // mirroring the subtraction made for the start date.
        if (endYear == 1582 && endMonth == 10 && endDay > 4) {
            endDay += 10;
        }
        // The end date keeps today's hour, minute and second, so only the day part differs from
        // the start date.
        CalendarDate endDate = new CalendarDate(endYear, endMonth, endDay, date.hour, date.minute, date.second);

        this.year = year;
        this.month = month;
        this.day = day;
        this.endYear = endDate.year;
        this.endMonth = endDate.month;
        this.endDay = endDate.day;

        binding.dateText.setText(AppHelper.getPlainInstance().formatDate(date) + "-" + AppHelper.getPlainInstance().formatDate(endDate));

        // Stores, in a static holder shared with other code, the screen width minus 20 dp rounded
        // to whole pixels. For example, density 3.0 gives 20 * 3 + 0.5 = 60.5, which truncates to
        // 60 px.
        ScreenWidthHolder.width = DisplayMetricsUtil.getDisplayMetrics(getContext()).widthPixels
                - (int) (20.0F * DisplayMetricsUtil.getDisplayMetrics(getContext()).density + 0.5F);

        // Four columns, one for each of the four axis labels that refreshData builds.
        binding.dayRecyclerView.setLayoutManager(new WGridLayoutManager(getContext(), 4));
        dayAdapter = new DayItemAdapter(getContext(), new BarItemFactory(15));
        detailAdapter = new StatisticsDetailAdapter(getContext(), new AppHelper(16));
        detailAdapter.detailHelper = new ActionDispatcher(this, 8);
        barAdapter = new MonthStatisticsBarAdapter(getContext(), new BarItemFactory(16));
        binding.dayRecyclerView.setAdapter(dayAdapter);
        binding.detailRecyclerView.setAdapter(detailAdapter);
        binding.barRecyclerView.setAdapter(barAdapter);

        // 初始化数据
        refreshData();
    }

    /**
     * Rebuilds the axis labels, bar chart, detail list, totals and start-date line from the
     * current six date fields. It is safe to call again after the fields change.
     */
    public final void refreshData() {
        // 处理日期
        List<String> dayList = new ArrayList<>();
        Calendar laterCalendar = Calendar.getInstance();
        laterCalendar.set(year, month - 1, day, 0, 0, 0);
        laterCalendar.set(Calendar.MILLISECOND, 0);
        Calendar earlierCalendar = Calendar.getInstance();
        earlierCalendar.set(endYear, endMonth - 1, endDay, 0, 0, 0);
        earlierCalendar.set(Calendar.MILLISECOND, 0);
        // Swaps when the start is not after the end, so earlierCalendar ends up holding the
        // earlier date whichever field pair is later.
        if (!laterCalendar.after(earlierCalendar)) {
            Calendar temp = earlierCalendar;
            earlierCalendar = laterCalendar;
            laterCalendar = temp;
        }
        // Four axis labels: start, a quarter, three quarters and end of the range
        int[] offsets = new int[4];
        offsets[0] = 0;
        // Rounded, so a day made 23 or 25 hours long by a daylight-saving switch still counts as one.
        int dayCount = (int) Math.round((laterCalendar.getTimeInMillis() - earlierCalendar.getTimeInMillis()) / 86400000d);
        // Integer division picks the label positions. A 28-day range gives offsets 0, 7, 21 and
        // 28; a 7-day range gives 0, 1, 5 and 7, since 21 / 4 = 5.
        offsets[1] = dayCount / 4;
        offsets[2] = dayCount * 3 / 4;
        offsets[3] = dayCount;
        for (int index = 0; index < 4; index++) {
            // Each label starts from a clone, so earlierCalendar stays fixed across the four
            // iterations.
            Calendar calendar = (Calendar) earlierCalendar.clone();
            calendar.add(Calendar.DATE, offsets[index]);
            // Only the first label carries the month. The others show the day alone.
            if (index == 0) {
                dayList.add(String.format("%2d月%2d日", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
            } else {
                dayList.add(String.format("%2d日", calendar.get(Calendar.DATE)));
            }
        }
        dayAdapter.updateItems(dayList);

        List<RemunerationEntity> detailList = ObjectBoxManager.getInstance().queryRange(year, month, day, endYear, endMonth, endDay);

        Map<Integer, Float> daySumMap = new HashMap<>();
        for (RemunerationEntity entity : detailList) {
            // Encodes the date as yyyymmdd, so 5 March 2024 becomes 20240305. Several records on
            // the same day add up under one key, counting both normal and overtime hours.
            int key = entity.getCurYear() * 10000 + entity.getCurMonth() * 100 + entity.getCurDay();
            double hours = entity.getHourDuration() + entity.getOverTimeDuration();
            float currentSum = daySumMap.getOrDefault(key, 0f);
            daySumMap.put(key, currentSum + (float) hours);
        }

        // Uses the same yyyymmdd encoding for the range ends. Swapping makes the numbers
        // ascending, and they are then decoded back into calendars by division and remainder.
        int startDateNum = year * 10000 + month * 100 + day;
        int endDateNum = endYear * 10000 + endMonth * 100 + endDay;

        if (startDateNum > endDateNum) {
            int temp = startDateNum;
            startDateNum = endDateNum;
            endDateNum = temp;
        }

        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.set(startDateNum / 10000, (startDateNum / 100) % 100 - 1, startDateNum % 100, 0, 0, 0);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endDateNum / 10000, (endDateNum / 100) % 100 - 1, endDateNum % 100, 0, 0, 0);

        List<Float> statisticsList = new ArrayList<>();
        // The first pass walks every day of the range, ends included, only to find the busiest
        // day's hours.
        Calendar iteratorCalendar = (Calendar) firstCalendar.clone();
        float maxDayHours = 0;
        while (!iteratorCalendar.after(endCalendar)) {
            int key = iteratorCalendar.get(Calendar.YEAR) * 10000 + (iteratorCalendar.get(Calendar.MONTH) + 1) * 100 + iteratorCalendar.get(Calendar.DAY_OF_MONTH);
            float dayHours = daySumMap.getOrDefault(key, 0f);
            if (dayHours > maxDayHours) {
                maxDayHours = dayHours;
            }
            iteratorCalendar.add(Calendar.DATE, 1);
        }
        // Bars are scaled to the busiest day, so each value lies between 0 and 1; with a maximum
        // of 8 hours, a 6-hour day becomes 0.75. When no day has hours, dividing by 1 keeps every
        // bar at 0 instead of dividing by zero.
        float denominator = (maxDayHours > 0f) ? maxDayHours : 1f;
        // The second pass advances firstCalendar itself rather than a clone. It is not read after
        // this loop.
        iteratorCalendar = firstCalendar;
        while (!iteratorCalendar.after(endCalendar)) {
            int key = iteratorCalendar.get(Calendar.YEAR) * 10000 + (iteratorCalendar.get(Calendar.MONTH) + 1) * 100 + iteratorCalendar.get(Calendar.DAY_OF_MONTH);
            float dayHours = daySumMap.getOrDefault(key, 0f);
            statisticsList.add(dayHours / denominator);
            iteratorCalendar.add(Calendar.DATE, 1);
        }
        // Posted to the bar list's message queue, so the adapter update runs on the UI thread
        // after the current work.
        binding.barRecyclerView.post(() -> {
            barAdapter.updateItems(statisticsList);
        });

        detailAdapter.updateItems(detailList);

        // With no records, zeros are shown directly and the IncomeUtils totals are not called.
        if (detailList.isEmpty()) {
            double remuneration = 0.0d;
            binding.incomeText.setText("收入\t\t\t\t" + remuneration);
            binding.incomeText.highlightText(remuneration + "");
            double hourDuration = 0.0d;
            binding.hoursText.setText("工时\t\t" + hourDuration);
            binding.hoursText.highlightText(hourDuration + "");
        } else {
            double remuneration = IncomeUtils.totalIncome(detailList);
            binding.incomeText.setText("收入\t\t\t\t" + remuneration);
            binding.incomeText.highlightText(remuneration + "");
            double hourDuration = IncomeUtils.totalHours(detailList);
            binding.hoursText.setText("工时\t\t" + hourDuration);
            binding.hoursText.highlightText(hourDuration + "");
        }

        // This line looks up the record for the start date held in year, month and day, not for
        // the end date.
        RemunerationEntity entity = ObjectBoxManager.getInstance().findByDay(year, month, day);
        if (null != entity) {
            double remuneration = IncomeUtils.income(entity);
            double hourDuration = entity.getHourDuration() + entity.getOverTimeDuration();
            binding.todayText.setText(month + "月" + day + "日" + "\t\t收入\t" + remuneration + "\t\t工时\t\t" + hourDuration);
            binding.todayText.highlightText(remuneration + "");
            binding.todayText.highlightText(hourDuration + "");
        } else {
            // Both figures read 0.0, so a single highlight string covers them.
            binding.todayText.setText(month + "月" + day + "日" + "\t\t收入\t" + "0.0" + "\t\t工时\t\t" + "0.0");
            binding.todayText.highlightText("0.0");
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.dateLayout) {
            // The dialog opens pre-filled with the current start and end dates.
            CustomDateDialog customDateDialog = new CustomDateDialog(activity, year, month, day, endYear, endMonth, endDay);
            // The callback replaces all six fields before redrawing the range label with midnight
            // times and refreshing, so refreshData sees the new range.
            customDateDialog.dateSelectedListener = (startYear, startMonth, startDay, endYear, endMonth, endDay) -> {
                this.year = startYear;
                this.month = startMonth;
                this.day = startDay;
                this.endYear = endYear;
                this.endMonth = endMonth;
                this.endDay = endDay;
                binding.dateText.setText(AppHelper.getPlainInstance().formatDate(new CalendarDate(startYear, startMonth, startDay, 0, 0, 0))
                        + "-" + AppHelper.getPlainInstance().formatDate(new CalendarDate(endYear, endMonth, endDay, 0, 0, 0)));
                refreshData();
            };
            customDateDialog.show();
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Looks up each required child in turn. id always holds the last ID tried, so when a
        // lookup returns null the exception names that view. The first child is checked only for
        // presence and is not stored in the binding.
        View view = inflater.inflate(2131624019, container, false);
        int id = 2131427751;
        if (ViewBindings.findChildViewById(view, 2131427751) != null) {
            id = 2131428491;
            LinearLayout dateLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131428491);
            if (dateLayout != null) {
                id = 2131428738;
                RecyclerView barRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131428738);
                if (barRecyclerView != null) {
                    id = 2131428741;
                    RecyclerView dayRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131428741);
                    if (dayRecyclerView != null) {
                        id = 2131428744;
                        RecyclerView detailRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131428744);
                        if (detailRecyclerView != null) {
                            id = 2131428948;
                            RichTextView todayText = (RichTextView) ViewBindings.findChildViewById(view, 2131428948);
                            if (todayText != null) {
                                id = 2131428951;
                                RichTextView incomeText = (RichTextView) ViewBindings.findChildViewById(view, 2131428951);
                                if (incomeText != null) {
                                    id = 2131428952;
                                    RichTextView hoursText = (RichTextView) ViewBindings.findChildViewById(view, 2131428952);
                                    if (hoursText != null) {
                                        id = 2131428985;
                                        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                2131428985);
                                        if (dateText != null) {
                                            return new FragmentStatisticsCustomBinding((LinearLayout) view, dateLayout,
                                                    barRecyclerView, dayRecyclerView, detailRecyclerView, todayText,
                                                    incomeText, hoursText, dateText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
