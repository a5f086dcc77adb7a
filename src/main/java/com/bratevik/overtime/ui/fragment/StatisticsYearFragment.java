/*
 * Shows yearly overtime statistics: one bar per month, a list of month rows, year totals for
 * income and hours, and a summary of one month. onFirstResume takes year and month from the
 * current date, creates both adapters and then runs refreshData. refreshData queries
 * ObjectBoxManager for each of the twelve months and packs each month's income and hours into a
 * Coordinates. It shares that list with the bar chart, the row adapter and the year totals. The
 * date layout opens a year selector dialog whose callback wraps this fragment.
 */
package com.bratevik.overtime.ui.fragment;

import app.model.Coordinates;

import app.listener.ActionDispatcher;

import image.loader.AppHelper;

import app.dialog.YearSelectorDialog;

import callback.MonthlyIncomeMapper;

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
import com.bratevik.overtime.databinding.FragmentStatisticsYearBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.adapter.YearStatisticAdapter;
import com.bratevik.overtime.ui.adapter.YearStatisticsBarAdapter;
import com.bratevik.overtime.view.RichTextView;

import callback.YearChartUpdater;

import database.ObjectBoxManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import common.BarItemFactory;

/**
 * 年统计
 *
 */
public class StatisticsYearFragment extends BaseFragment<BaseActivity<ViewBinding>, FragmentStatisticsYearBinding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Selected year, plus the month whose summary is shown; both start at 0 until onFirstResume
     * sets them from today.
     */
    public int year, month;

    /**
     * Bar chart adapter; its barScale holds the largest value that MonthlyIncomeMapper yields
     * across the twelve months.
     */
    public YearStatisticsBarAdapter barAdapter;

    /**
     * Month row adapter on detailRecyclerView, given the same Coordinates list as the bars.
     */
    public YearStatisticAdapter yearAdapter;

    @Override
    public final void onClick(View view) {
        // Only the date layout reacts; the dialog starts on the selected year, and its callback is
        // an ActionDispatcher built around this fragment.
        if (view == binding.dateLayout) {
            YearSelectorDialog dialog = new YearSelectorDialog(activity, year);
            dialog.callback = new ActionDispatcher(this, 9);
            dialog.showDialog();
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout and checks each required child id in nested order; id tracks the id
        // under check, so the exception below names the first view not found.
        View root = inflater.inflate(2131624021, container, false);
        int id = 2131427751;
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
                        // These ids are only checked for presence; their views are not passed to
                        // the binding.
                        if (ViewBindings.findChildViewById(root, 2131428915) != null) {
                            id = 2131428916;
                            if (ViewBindings.findChildViewById(root, 2131428916) != null) {
                                id = 2131428917;
                                if (ViewBindings.findChildViewById(root, 2131428917) != null) {
                                    id = 2131428919;
                                    if (ViewBindings.findChildViewById(root, 2131428919) != null) {
                                        id = 2131428948;
                                        RichTextView monthSummaryText = (RichTextView) ViewBindings.findChildViewById(root,
                                                2131428948);
                                        if (monthSummaryText != null) {
                                            id = 2131428951;
                                            RichTextView yearIncomeText = (RichTextView) ViewBindings.findChildViewById(root,
                                                    2131428951);
                                            if (yearIncomeText != null) {
                                                id = 2131428952;
                                                RichTextView yearDurationText = (RichTextView) ViewBindings.findChildViewById(root,
                                                        2131428952);
                                                if (yearDurationText != null) {
                                                    id = 2131428985;
                                                    AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                                            2131428985);
                                                    if (dateText != null) {
                                                        // Every check passed, so the binding is built with
                                                        // the root cast to LinearLayout.
                                                        return new FragmentStatisticsYearBinding((LinearLayout) root,
                                                                dateLayout, barRecyclerView, detailRecyclerView,
                                                                monthSummaryText, yearIncomeText, yearDurationText,
                                                                dateText);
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
        // The resource name of the failing id becomes part of the NullPointerException message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onFirstResume() {
        // Click handling is wired here, so onClick runs only after the first resume.
        setClickListeners(binding.dateLayout);
        // Today's date supplies the year shown in the header and the month used for the summary.
        Date date = new Date();
        CalendarDate calendarDate = new CalendarDate(date);
        this.year = calendarDate.year;
        this.month = calendarDate.month;
        binding.dateText.setText(this.year + "年");
        // The bar adapter must exist before refreshData, because refreshData writes its barScale.
        barAdapter = new YearStatisticsBarAdapter(getContext(), new AppHelper(18));
        binding.barRecyclerView.setAdapter(barAdapter);
        yearAdapter = new YearStatisticAdapter(getContext(), new BarItemFactory(18));
        binding.detailRecyclerView.setAdapter(yearAdapter);
        // Data loads here once both adapters are attached, since refreshData updates each of them.
        refreshData();
    }

    // 刷新数据
    public final void refreshData() {
        // Builds twelve entries for months 1 to 12, each with its own database query and both
        // IncomeUtils totals, so the list always holds 12 items.
        ArrayList<Coordinates> list = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            List<RemunerationEntity> records = ObjectBoxManager.getInstance().findByMonth(year, i);
            double monthIncome = IncomeUtils.totalIncome(records);
            double monthWorkDuration = IncomeUtils.totalHours(records);
            Coordinates coordinates = new Coordinates();
            // Coordinates serves as a holder. Zoom is the month number, latitude is the totalIncome result
            // and longitude is the totalHours result.
            coordinates.zoom = i;
            coordinates.latitude = monthIncome;
            coordinates.longitude = monthWorkDuration;
            list.add(coordinates);
        }
        // barScale is set before the chart update is posted, so the bars see it. orElse(0) applies
        // only to an empty stream.
        barAdapter.barScale = list.stream().mapToDouble(new MonthlyIncomeMapper()).max().orElse(0);
        // Posting puts the chart update on the UI thread's queue, after barScale has already been
        // written.
        binding.barRecyclerView.post(new YearChartUpdater(this, list));
        // The row adapter gets the same list right away, not through a post.
        yearAdapter.updateItems(list);
        // Starts at 0 and folds each month's latitude in through AppUtils.add.
        double income = 0;
        // The list always holds twelve entries, so this branch always runs.
        if (!list.isEmpty()) {
            for (Coordinates coordinates : list) {
                income = com.bumptech.glide.AppUtils.add(income, coordinates.latitude);
            }
        }
        // The total is appended and highlighted with the same string conversion, so the highlight
        // matches the text.
        binding.yearIncomeText.setText("年收入\t\t\t\t" + income);
        binding.yearIncomeText.highlightText(income + "");
        // Starts at 0 and folds each month's longitude in through AppUtils.add.
        double duration = 0;
        if (!list.isEmpty()) {
            for (Coordinates coordinates : list) {
                duration = com.bumptech.glide.AppUtils.add(duration, coordinates.longitude);
            }
        }
        binding.yearDurationText.setText("年工时\t\t" + duration);
        binding.yearDurationText.highlightText(duration + "");
        // The summary covers the stored month within the selected year. A null or empty result
        // shows fixed "0.0" text and returns before totalIncome and totalHours are called.
        List<RemunerationEntity> records = ObjectBoxManager.getInstance().findByMonth(year, month);
        // The stored month reads its records again here, apart from the twelve loop queries.
        if (null == records || records.isEmpty()) {
            binding.monthSummaryText.setText(this.month + "月\t\t收入\t0.0" + "\t\t工时\t\t0.0");
            binding.monthSummaryText.highlightText("0.0");
            return;
        }
        // Recomputes for this month the same totals that the loop produced, from the fresh query.
        double monthIncome = IncomeUtils.totalIncome(records);
        double monthWorkDuration = IncomeUtils.totalHours(records);
        // The summary lists month, income and hours separated by tabs, and each number is
        // highlighted by its own call.
        binding.monthSummaryText.setText(this.month + "月\t\t收入\t" + (monthIncome) + "\t\t工时\t\t" + monthWorkDuration);
        binding.monthSummaryText.highlightText(monthIncome + "");
        binding.monthSummaryText.highlightText(monthWorkDuration + "");
    }
}
