/*
 * Drives the home screen: a calendar whose day cells are marked with hours from every stored
 * remuneration record, and a summary of income, overtime pay, overtime hours and distinct worked
 * days for the month on display. currentYear and currentMonth are the shared state: onFirstResume
 * seeds them from the calendar's current date, onMonthChange replaces them, and updateStatistics
 * reads them to query ObjectBoxManager. Marks are rebuilt on every resume and, together with the
 * statistics, on event code 5003, while event code 7001 swaps the header drawable. The fragment
 * also makes itself the interstitial ad callback and reports each displayed ad's eCPM.
 */
package com.bratevik.overtime.ui.fragment;

import app.inspect.GeneralUtils;

import calendar.MonthUtil;

import calendar.CalendarDate;

import app.model.IconEntry;
import app.model.Tagged;

import ad.InterstitialAdManager;
import ad.InterstitialCallback;

import config.ScreenWidthHolder;

import image.loader.AppHelper;
import image.loader.ImageLoaderHolder;
import image.loader.Logs;

import database.ObjectBoxManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.AppUtils;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.gyf.immersionbar.ImmersionBar;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.BaseFragment;
import com.bratevik.overtime.databinding.FragmentHomeBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.bratevik.overtime.ui.activity.RecordWorkerSelectActivity;
import com.bratevik.overtime.ui.activity.WallpapersActivity;
import com.bratevik.overtime.view.calendarview.CalendarView;

import io.objectbox.BoxStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as its own calendar select, year and month listener and as the InterstitialCallback, and
 * onFirstResume wires up each of these.
 */
public class HomeFragment extends BaseFragment<BaseActivity<ViewBinding>, FragmentHomeBinding> implements InterstitialCallback, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {
    @Override
    public final void onYearChange(int year) {
        // Only logs the new year; the statistics follow month changes, not year changes.
        Logs.logDebug(GeneralUtils.concatIntAndString(year,"当前年份=="));
    }

    /**
     * 月份改变监听
     *
     * @param year  年
     * @param month 月
     */
    @Override
    public final void onMonthChange(int year, int month) {
        // 更新数据
        binding.rangeText.setText(month + ".1-" + month + "." + MonthUtil.getDaysOfMonth(year, month));
        // The previous and next labels wrap around the year, so month 1 shows 12 as previous and
        // month 12 shows 1 as next; the year itself is not shown.
        int up = month - 1;
        if (up <= 0) {
            up = 12;
        }
        binding.previousMonthText.setText(up + "月");
        int down = month + 1;
        if (down > 12) {
            down = 1;
        }
        binding.nextMonthText.setText(down + "月");

        // 记录当前显示的年月
        currentYear = year;
        // These must be stored before updateStatistics runs, because it reads the fields and takes
        // no parameters.
        currentMonth = month;

        // 根据年月刷新统计
        updateStatistics();
    }

    @Override
    public final void onAdDisplayed(TTFullScreenVideoAd ad) {
        if (ad != null) {
            MediationBaseManager mediationBaseManager = ad.getMediationManager();
            if (mediationBaseManager != null) {
                MediationAdEcpmInfo bestEcpm = mediationBaseManager.getShowEcpm();
                // The eCPM arrives as a decimal string, and an empty one skips the report.
                String ecpm = bestEcpm.getEcpm();
                if (!TextUtils.isEmpty(ecpm)) {
                    String sdkName = bestEcpm.getSdkName();
                    //保留两位小数
                    BigDecimal bidPriceDecimal = new BigDecimal(ecpm).setScale(2, RoundingMode.HALF_UP);
                    //乘以100后取整
                    BigDecimal cpmDecimal = bidPriceDecimal.multiply(new BigDecimal("100"));
                    // Rounding half-up to two places and then multiplying by 100 leaves no
                    // fraction for longValue to drop: "12.345" becomes 12.35, then 1235.00, and is
                    // reported as 1235.
                    long cpmInt = cpmDecimal.longValue();
                    // The SDK name is turned into a platform id by AppHelper.platformId before the
                    // value goes to reportCpm.
                    AppHelper.getPlainInstance().reportCpm(cpmInt, AppHelper.getPlainInstance().platformId(sdkName), 4);
                }
            }
        }
    }

    @Override
    public final void onAdEvent2(String internetAdOperation) {
        Logs.logDebug("\nInternetAdvertHelper internetAdOperation=====".concat(internetAdOperation));
    }

    /**
     * 选择指定的日期
     *
     * @param calendar  日历
     * @param isClick 是否是点击日期
     */
    @Override
    public final void onCalendarSelect(com.bratevik.overtime.view.calendarview.Calendar calendar, boolean isClick) {
        // Stores the picked date under the same keys onFirstResume writes at start, so after
        // startup the stored values follow the latest selection.
        AppHelper.getInstance().putInt("curYear", calendar.year);
        AppHelper.getInstance().putInt("curMonth", calendar.month);
        AppHelper.getInstance().putInt("curDay", calendar.day);
    }


    @Override
    public final void onAdLoaded(TTFullScreenVideoAd ad) {
        Logs.logDebug("\nInternetAdvertHelper loadInternetAd=====" + ad);

    }

    /**
     * Month on display; both fields stay 0 until onFirstResume seeds them from the calendar, and
     * updateStatistics uses them as its query key.
     */
    public int currentYear;
    public int currentMonth;


    /**
     * 更新月度统计（收入、加班费、加班时长、记工天数）
     */
    public final void updateStatistics() {
        binding.incomeLabel.setText(currentYear + "年" + currentMonth + "月收入");
        AppHelper.getPlainInstance();
        // findByMonth already limits the records to one month; a null list and an empty list both
        // leave every total at zero.
        List<RemunerationEntity> records = ObjectBoxManager.getInstance().findByMonth(currentYear, currentMonth);

        double totalPay = 0;
        double totalOvertimePay = 0;
        double totalOvertimeHours = 0;
        int countedDays = 0;
        if (records != null && !records.isEmpty()) {
            // Collects curDay values so that several records on one day count as a single worked
            // day; the day number alone is enough because the list covers one month.
            HashSet<Integer> workDays = new HashSet<>();
            for (RemunerationEntity item : records) {
                // Types 2 and 3 add hourSalary as a flat amount. Type 1 adds hours times rate plus
                // overtime hours times overtime rate times multiples, e.g. 20 x 8 + 2 x 30 x 1.5 =
                // 250. Any other type adds nothing to totalPay.
                switch (item.getType()){
                    case 2:
                        totalPay += item.getHourSalary();
                        break;
                    case 3:
                        totalPay += item.getHourSalary();
                        break;
                    case 1:
                        double base = item.getHourSalary() * item.getHourDuration();
                        double ot = item.getOverTimeDuration() * item.getOverTimeSalary();
                        double total = base + ot * item.getMultiples();
                        totalPay += total;
                        break;
                }

                // Unlike totalPay, the overtime totals and the day set take in every record
                // whatever its type.
                totalOvertimePay += item.getOverTimeDuration() * item.getOverTimeSalary() * item.getMultiples();
                totalOvertimeHours += item.getOverTimeDuration();
                workDays.add(item.getCurDay());
            }
            countedDays = workDays.size();
        }

        // Values are shown through double-to-string concatenation with no rounding, so 250 appears
        // as "250.0".
        binding.totalIncomeText.setText(totalPay+"");
        binding.overtimePayText.setText(totalOvertimePay+"");
        binding.overtimeHoursText.setText(totalOvertimeHours+"");
        binding.daysText.setText(countedDays+"");
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentHomeBinding.inflate(inflater, parent, false);
    }

    @Override
    public final void onFirstResume() {
        getImmersionBar().statusBarColor(2131099750).init();

        SpannableString str = new SpannableString("欢迎您使用安心加班记工时！");
        // 为 '安心加班记工时' 着色
        String spanText = "安心加班记工时";
        int colorBlue = Color.parseColor("#0497FE");
        AppHelper.getAnimInstance();
        // 从 '欢迎您使用' 之后开始
        int start = 5;
        // After each colored occurrence the search resumes at its end, and indexOf returns -1 once
        // no further match exists, which ends the loop.
        while (start >= 0) {
            int end = start + spanText.length();
            str.setSpan(new ForegroundColorSpan(colorBlue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = str.toString().indexOf(spanText, end);
        }
        binding.welcomeText.setText(str);

        ImageLoaderHolder holder = ImageLoaderHolder.INSTANCE;
        // The loader singleton must already be initialized; otherwise this throws and the rest of
        // the setup below does not run.
        if (holder == null) {
            throw new IllegalStateException("CoilHelper is not initialized. Call init(context) first.");
        }
        // 取第一个选中的图标
        ArrayList<IconEntry> entries = AppHelper.getPlainInstance().getWallpaperItems(getContext());
        // If no entry is visible, the drawable stays null and loadDrawable receives null.
        Drawable drawable = null;
        for (IconEntry entry : entries) {
            if (entry.visible) {
                drawable = entry.icon;
                break;
            }
        }
        holder.loadDrawable(binding.headerImage, drawable);

        setClickListeners(binding.wallpaperText, binding.recordText);

        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);

        // The calendar's current date seeds both the shared month fields and the stored curYear,
        // curMonth and curDay keys that onCalendarSelect later overwrites.
        int curMonth = binding.calendarView.getCurMonth();
        int curYear =  binding.calendarView.getCurYear();
        currentYear = curYear;
        currentMonth = curMonth;
        int curDay = binding.calendarView.getCurDay();
        AppHelper.getInstance().putInt("curYear", curYear);
        AppHelper.getInstance().putInt("curMonth", curMonth);
        AppHelper.getInstance().putInt("curDay", curDay);
        binding.calendarView.scrollToDate(curYear,curMonth, binding.calendarView.getCurDay());

        // onMonthChange is attached only after the scroll, and the range and neighbour-month
        // labels below are filled directly from the device clock through CalendarDate.
        binding.calendarView.setOnMonthChangeListener(this);

        CalendarDate current = new CalendarDate(new Date());
        // 初始化时也获取月份首尾的日期
        binding.rangeText.setText(
                current.month + ".1-"
                        + current.month + "."
                        + MonthUtil.getDaysOfMonth(current.year, current.month)
        );

        // addMonths(-1) and addMonths(1) give the neighbouring months, and only their month
        // numbers are displayed.
        CalendarDate up = current.addMonths(-1);
        binding.previousMonthText.setText(up.month + "月");

        CalendarDate down = new CalendarDate(new Date()).addMonths(1);
        binding.nextMonthText.setText(down.month + "月");

        // Makes this fragment the shared interstitial manager's callback, that is, the
        // InterstitialCallback whose methods are implemented above.
        InterstitialAdManager.getInstance().callback = this;
        // Runs last, after currentYear and currentMonth have been set above.
        updateStatistics();
    }

    @Override
    public final void onMainThread(Tagged event) {
        super.onMainThread(event);
        if (event != null) {
            // Code 5003 rebuilds both the marks and the statistics, whereas onResume refreshes
            // only the marks.
            if (5003 == event.code) {
                refreshCalendarMarks();
                updateStatistics();
            }
            if (7001 == event.code) {
                // The IllegalStateException thrown below and a payload that is not a Drawable both
                // land in this catch and are only printed.
                try {
                    Drawable drawable = (Drawable) event.payload;
                    if (drawable != null) {
                        ImageLoaderHolder holder = ImageLoaderHolder.INSTANCE;
                        if (holder == null) {
                            throw new IllegalStateException("CoilHelper is not initialized. Call init(context) first.");
                        }
                        holder.loadDrawable(binding.headerImage, drawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads every record across all months. With none, the calendar gets an empty map and shows
     * no marks.
     */
    public final void refreshCalendarMarks() {
        BoxStore boxStore = (BoxStore) ObjectBoxManager.getInstance().boxStore;
        // 查询所有数据
        List<RemunerationEntity> allList = boxStore.boxFor(RemunerationEntity.class).getAll();

        if (allList != null) {
            // 构建日历标记map
            java.util.HashMap<String, com.bratevik.overtime.view.calendarview.Calendar> calendarMap = new java.util.HashMap<>();

            // Entries go into the map under key.toString(); when two records produce equal key
            // strings, put keeps the later record's mark.
            for (int i = 0; i < allList.size(); i++) {
                RemunerationEntity info = allList.get(i);
                int year = info.getCurYear();
                int month = info.getCurMonth();
                int day = info.getCurDay();

                double hours = info.getHourDuration();
                // Only when overTime is 1 is the overtime duration passed to AppUtils.add. Otherwise the
                // label is hourDuration alone, e.g. "8.0h".
                if (1 == info.getOverTime()) {
                    hours = AppUtils.add(hours, info.getOverTimeDuration());
                }
                String scheme = hours + "h";

                com.bratevik.overtime.view.calendarview.Calendar key = new com.bratevik.overtime.view.calendarview.Calendar();
                key.year = year;
                key.month = month;
                key.day = day;
                key.schemeColor = 0xFFF70000;
                key.scheme = scheme;

                // mark repeats key's fields in a separate object, and key is used only to build
                // the map's string key.
                com.bratevik.overtime.view.calendarview.Calendar mark = new com.bratevik.overtime.view.calendarview.Calendar();
                mark.year = year;
                mark.month = month;
                mark.day = day;
                mark.schemeColor = 0xFFF70000;
                mark.scheme = hours + "h";
                calendarMap.put(key.toString(), mark);
            }

            // 更新日历标记
            binding.calendarView.setSchemeDate(calendarMap);
        }
    }

    @Override
    public final void onClick(View v) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and the
        // record branch uses the same guard.
        if (v == binding.wallpaperText) {
            Context context = getContext();
            Intent intent = new Intent(context, WallpapersActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (v == binding.recordText) {
            // The record screen starts right after the loadAd call, whether or not ads are
            // enabled.
            if (ScreenWidthHolder.adEnabled) {
                // 触发全屏
                InterstitialAdManager.getInstance().loadAd(getActivity());
            }
            Context activity = getActivity();
            Intent intent = new Intent(activity, RecordWorkerSelectActivity.class);
            if (!(activity instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Re-applies the status bar color and rebuilds the marks on every resume so that records
        // saved elsewhere appear; the statistics are not refreshed here.
        getImmersionBar().statusBarColor(2131099750).init();
        refreshCalendarMarks();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // When the view goes away, destroys the mediation manager of whichever ad the shared
        // interstitial manager holds.
        if (InterstitialAdManager.getInstance().ad != null && InterstitialAdManager.getInstance().ad.getMediationManager() != null) {
            InterstitialAdManager.getInstance().ad.getMediationManager().destroy();
        }
    }

}
