/*
 * Collects a worked duration and an hourly wage, plus an optional second duration and wage
 * revealed by a toggle, and stores them as one RemunerationEntity. Each row opens a time, wage or
 * remark dialog whose callback holds this activity. Save reads the public hour, minute and wage
 * fields, which this class never assigns itself, together with the text views. It validates the
 * main pair, then the toggled pair only if rlToggle has a tag, and stores the entity with the
 * stored current date. It then posts event 5003 and finishes, while the title bar's left button
 * and the system back press are routed to exit callbacks.
 */
package com.bratevik.overtime.ui.activity;

import app.model.Tagged;

import image.loader.AppHelper;

import app.ui.callback.BackPressExitCallback;
import app.ui.callback.ExitConfirmAction;
import app.ui.callback.RecordWorkerHourCallback;
import app.ui.callback.WorkerHourDurationCallback;
import app.ui.callback.WorkerHourEntityCallback;

import app.dialog.HourlyDailyWagePickerDialog;
import app.dialog.InputNameDialog;
import app.dialog.TimeSelectorDialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.titlebar.TitleBar;
import com.allesplayer.library.view.RatioFrameLayout;
import com.bumptech.glide.AppUtils;
import com.bumptech.glide.EventBusUtil;
import com.bratevik.overtime.R;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityRecordWorkerHourBinding;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.objectbox.RemunerationEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import util.ToastUtil;

import database.ObjectBoxManager;

/**
 * RecordWorkerHourActivity
 */
@SuppressLint("CustomSplashScreen") // 添加这个注解以忽略 SplashScreen 警告
public class RecordWorkerHourActivity extends BaseActivity<ActivityRecordWorkerHourBinding> {

    /**
     * Save reads the wage and name from normalWage, and the overtime wage, multiples and name from
     * overtimeWage. It does so after checking only that the matching text view shows text, so it
     * assumes each entity is non-null once its text view is filled.
     */
    public HourlyDailyWageEntity normalWage, overtimeWage;
    /**
     * Hours and minutes are kept as strings and parsed with Double.parseDouble on save. Null means
     * not chosen, "0" hours with "0" minutes is rejected as empty, and any non-numeric value would
     * throw NumberFormatException. Values such as "7" and "45" are expected.
     */
    public String normalHours, overtimeHours;
    public String normalMinutes, overtimeMinutes;

    /**
     * 初始化视图和设置点击监听器。
     */
    @Override
    public final void initView() {
        // mBinding.rlOvertimeDuration and mBinding.rlOvertimeWage are registered even while they
        // are GONE; they are clickable only after the mBinding.rlToggle toggle shows them.
        setClickListeners(
                mBinding.rlDuration, mBinding.rlWage, mBinding.rlToggle, mBinding.rlOvertimeDuration, mBinding.rlOvertimeWage, mBinding.rlRemark, mBinding.btnSave
        );
        // The left title-bar button and the back press both go through exit callbacks instead of
        // closing the page directly. Because the dispatcher callback is registered with this
        // activity as lifecycle owner, it is removed when the activity is destroyed.
        mBinding.titleBar.setOnLeftClickListener(new ExitConfirmAction(this, 2));
        getOnBackPressedDispatcher().addCallback(this, new BackPressExitCallback(this, 3));
    }

    /**
     * Follows the same lookup chain as the daily screen. missingId tracks the view currently being
     * looked up, so the throw below reports the first view the layout lacks, and the root is cast
     * to RelativeLayout.
     */
    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131623975, null, false);
        int missingId = 2131427570;
        CardView saveButton = ViewBindings.findChildViewById(root, missingId);
        if (saveButton != null) {
            missingId = 2131427763;
            AppCompatImageView overtimeArrow = ViewBindings.findChildViewById(root, missingId);
            if (overtimeArrow != null) {
                missingId = 2131428693;
                RatioFrameLayout ratioLayout = ViewBindings.findChildViewById(root, missingId);
                if (ratioLayout != null) {
                    missingId = 2131428714;
                    RelativeLayout remarkLayout = ViewBindings.findChildViewById(root, missingId);
                    if (remarkLayout != null) {
                        missingId = 2131428716;
                        RelativeLayout hourlyWageLayout = ViewBindings.findChildViewById(root, missingId);
                        if (hourlyWageLayout != null) {
                            missingId = 2131428717;
                            RelativeLayout overtimeWageLayout = ViewBindings.findChildViewById(root, missingId);
                            if (overtimeWageLayout != null) {
                                missingId = 2131428718;
                                RelativeLayout overtimeToggleLayout = ViewBindings.findChildViewById(root, missingId);
                                if (overtimeToggleLayout != null) {
                                    missingId = 2131428719;
                                    RelativeLayout durationLayout = ViewBindings.findChildViewById(root, missingId);
                                    if (durationLayout != null) {
                                        missingId = 2131428721;
                                        RelativeLayout overtimeDurationLayout = ViewBindings.findChildViewById(root, missingId);
                                        if (overtimeDurationLayout != null) {
                                            missingId = 2131428867;
                                            TitleBar titleBar = ViewBindings.findChildViewById(root, missingId);
                                            if (titleBar != null) {
                                                missingId = 2131428962;
                                                AppCompatTextView remarkText = ViewBindings.findChildViewById(root, missingId);
                                                if (remarkText != null) {
                                                    missingId = 2131428963;
                                                    AppCompatTextView hourlyWageText = ViewBindings.findChildViewById(root, missingId);
                                                    if (hourlyWageText != null) {
                                                        missingId = 2131428964;
                                                        AppCompatTextView overtimeWageText = ViewBindings.findChildViewById(root, missingId);
                                                        if (overtimeWageText != null) {
                                                            missingId = 2131428969;
                                                            AppCompatTextView durationText = ViewBindings.findChildViewById(root, missingId);
                                                            if (durationText != null) {
                                                                missingId = 2131428971;
                                                                AppCompatTextView overtimeDurationText = ViewBindings.findChildViewById(root, missingId);
                                                                if (overtimeDurationText != null) {
                                                                    return new ActivityRecordWorkerHourBinding((RelativeLayout) root,
                                                                            saveButton, overtimeArrow, remarkLayout, hourlyWageLayout,
                                                                            overtimeWageLayout, overtimeToggleLayout, durationLayout,
                                                                            overtimeDurationLayout, titleBar, remarkText, hourlyWageText,
                                                                            overtimeWageText, durationText, overtimeDurationText);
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
            }
        }
        // Reached only after a failed lookup. The resource name of missingId goes into the
        // exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.rlDuration) {
            TimeSelectorDialog hoursDialog = new TimeSelectorDialog(getActivity());
            // false is used for the row that is always shown. true is used for the row shown only
            // when mBinding.rlToggle's tag is set, so the callback knows which pair of hour and minute
            // fields to fill.
            hoursDialog.listener = new WorkerHourDurationCallback(this, false);
            hoursDialog.showDialog();
        } else if (v == mBinding.rlWage) {
            // The wage picker gets 1 for the main wage and 4 for the overtime wage. Its callback
            // gets the same number with false or true, the same flag pattern used for the two
            // duration rows.
            HourlyDailyWagePickerDialog dialog = new HourlyDailyWagePickerDialog(getActivity(), 1, "");
            dialog.listener = new WorkerHourEntityCallback(this, 1, false);
            dialog.showDialog();
        } else if (v == mBinding.rlToggle) {
            // The tag on mBinding.rlToggle is the toggle state, null meaning closed. Save reads it to
            // decide whether the extra duration and wage are required, so the tag and the
            // visibility must change together.
            if (v.getTag() == null) {
                mBinding.rlOvertimeDuration.setVisibility(View.VISIBLE);
                mBinding.rlOvertimeWage.setVisibility(View.VISIBLE);
                mBinding.ivArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.image_on));
                mBinding.rlToggle.setTag("open");
            } else {
                mBinding.rlOvertimeDuration.setVisibility(View.GONE);
                mBinding.rlOvertimeWage.setVisibility(View.GONE);
                mBinding.ivArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.image_off));
                mBinding.rlToggle.setTag(null);
            }
        } else if (v == mBinding.rlOvertimeDuration) {
            TimeSelectorDialog dialog = new TimeSelectorDialog(getActivity());
            dialog.listener = new WorkerHourDurationCallback(this, true);
            dialog.showDialog();
        } else if (v == mBinding.rlOvertimeWage) {
            HourlyDailyWagePickerDialog dialog = new HourlyDailyWagePickerDialog(getActivity(), 4, "");
            dialog.listener = new WorkerHourEntityCallback(this, 4, true);
            dialog.showDialog();
        } else if (v == mBinding.rlRemark) {
            InputNameDialog dialog = new InputNameDialog(getActivity(), "", true);
            dialog.listener = new RecordWorkerHourCallback(this);
            dialog.showDialog();
        } else if (v == mBinding.btnSave) {
            // 未选择时长（或选择了 0 小时 0 分钟）时提示
            if (normalHours == null || normalMinutes == null
                    || ("0".equals(normalHours) && "0".equals(normalMinutes))) {
                ToastUtil.show("请选择时长");
                return;
            }
            // Only the text view is tested here. normalWage is dereferenced a few lines below with
            // no null test of its own.
            CharSequence salary = mBinding.tvNormalWage.getText();
            if (salary == null || TextUtils.isEmpty(salary)) {
                ToastUtil.show("请选择时薪");
                return;
            }

            // setType is 1 here and 2 in the daily screen. For the duration, the parsed minutes go
            // to AppUtils.divide with 60.0, and that result goes with the parsed hours to
            // AppUtils.add.
            RemunerationEntity entity = new RemunerationEntity();
            entity.setType(1);
            entity.setHourDuration(AppUtils.add(Double.parseDouble(normalHours), AppUtils.divide(Double.parseDouble(normalMinutes), 60.0)));
            entity.setHourSalary(normalWage.getWage());
            entity.setSalaryTitle(normalWage.getName());

            // With the toggle open, the overtime duration is checked and set before the overtime
            // wage is checked. An early return still discards the whole entity, because nothing is
            // stored until put.
            if (mBinding.rlToggle.getTag() != null) {
                if (overtimeHours == null || overtimeMinutes == null
                        || ("0".equals(overtimeHours) && "0".equals(overtimeMinutes))) {
                    ToastUtil.show("请选择加班时长");
                    return;
                }
                entity.setOverTimeDuration(AppUtils.add(Double.parseDouble(overtimeHours), AppUtils.divide(Double.parseDouble(overtimeMinutes), 60.0)));
                CharSequence overtimeAmount = mBinding.tvOvertimeWage.getText();
                if (overtimeAmount == null || TextUtils.isEmpty(overtimeAmount)) {
                    ToastUtil.show("请选择加班时薪");
                    return;
                }

                entity.setOverTimeSalary(overtimeWage.getOvertimeWage());
                entity.setMultiples(overtimeWage.getMultiples());
                entity.setSalaryOvertimeTitle(overtimeWage.getName());
                // setOverTime is 1 with the toggle open and 0 with it closed. When it is 0, the
                // overtime duration, salary, multiples and title are never set, so they keep
                // whatever a new RemunerationEntity holds.
                entity.setOverTime(1);
            } else {
                entity.setOverTime(0);
            }

            CharSequence remarkText = mBinding.tvName.getText();
            // An empty remark is stored as "" rather than null.
            String remark = remarkText != null && !TextUtils.isEmpty(remarkText) ? remarkText.toString() : "";
            entity.setRemark(remark);
            // The record's date is read from the values stored under curYear, curMonth and curDay,
            // not from the current time.
            entity.setCurYear(AppHelper.getInstance().readInt("curYear"));
            entity.setCurMonth(AppHelper.getInstance().readInt("curMonth"));
            entity.setCurDay(AppHelper.getInstance().readInt("curDay"));
            // The new entity is written synchronously on the UI thread to the RemunerationEntity
            // box of the shared BoxStore.
            Box<RemunerationEntity> entityBox = ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(RemunerationEntity.class);
            entityBox.put(entity);
            // 5003：记录已保存，通知选择页关闭
            Tagged event = new Tagged();
            // The select page reacts to the code alone. Posting before finish lets it close as
            // well.
            event.code = 5003;
            event.payload = null;
            event.name = null;
            EventBusUtil.post(event);
            finish();
        }
    }
}
