/*
 * Collects one day of daily-wage work and stores it as a single RemunerationEntity through
 * ObjectBox. initView registers the rows, and onClick opens a wage, remark or time dialog per row,
 * handing each a callback that holds this activity. Save reads the text views and the dailyWage
 * and wageName fields, none of which this class assigns itself. It validates them in a fixed
 * order, computes the worked hours from the entered times, writes the entity dated by the stored
 * curYear, curMonth and curDay values, posts event 5003 and finishes.
 */
package com.bratevik.overtime.ui.activity;

import app.model.Tagged;

import image.loader.AppHelper;

import app.ui.callback.RecordWorkerDayDialogCallback;
import app.ui.callback.TimePickerCommand;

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
import com.bumptech.glide.EventBusUtil;
import com.bratevik.overtime.R;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityRecordWorkerDayBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import util.ToastUtil;

import database.ObjectBoxManager;

/**
 * RecordWorkerDayActivity
 */
@SuppressLint("CustomSplashScreen") // 添加这个注解以忽略 SplashScreen 警告
public class RecordWorkerDayActivity extends BaseActivity<ActivityRecordWorkerDayBinding> {

    /**
     * Copied unchanged into the entity's hour-salary field on save. This class never writes it and
     * only passes itself to RecordWorkerDayDialogCallback, so it is 0.0 unless something outside
     * sets it before save.
     */
    public double dailyWage;
    /**
     * Stored as the salary title on save. It is null by default, and save never tests it, because
     * the wage check looks only at the tvWage text.
     */
    public String wageName;

    /**
     * 初始化视图和设置点击监听器。
     */
    @Override
    public final void initView() {
        // Only the views listed here reach onClick. mBinding.rlLunchStart and mBinding.rlLunchEnd are
        // registered even while they are GONE; they can only be clicked after the mBinding.rlToggle
        // toggle shows them.
        setClickListeners(
                mBinding.rlWage, mBinding.rlToggle, mBinding.rlMonthly, mBinding.rlCustom, mBinding.rlRemark, mBinding.btnSave,
                mBinding.rlLunchStart, mBinding.rlLunchEnd
        );
    }

    /**
     * Inflates the layout with no parent and looks up each required child by id in a fixed order,
     * with one nested check per view. missingId always holds the id of the lookup in progress, so
     * a null result falls straight through to the throw below carrying exactly that id. Only a
     * binding with every view present is returned, and its root is cast to RelativeLayout.
     */
    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131623974, null, false);
        int missingId = 2131427570;
        CardView saveButton = ViewBindings.findChildViewById(root, missingId);
        if (saveButton != null) {
            missingId = 2131427763;
            AppCompatImageView lunchArrow = ViewBindings.findChildViewById(root, missingId);
            if (lunchArrow != null) {
                missingId = 2131428693;
                RatioFrameLayout ratioLayout = ViewBindings.findChildViewById(root, missingId);
                if (ratioLayout != null) {
                    missingId = 2131428706;
                    RelativeLayout lunchEndLayout = ViewBindings.findChildViewById(root, missingId);
                    if (lunchEndLayout != null) {
                        missingId = 2131428707;
                        RelativeLayout lunchStartLayout = ViewBindings.findChildViewById(root, missingId);
                        if (lunchStartLayout != null) {
                            missingId = 2131428709;
                            RelativeLayout offWorkLayout = ViewBindings.findChildViewById(root, missingId);
                            if (offWorkLayout != null) {
                                missingId = 2131428714;
                                RelativeLayout remarkLayout = ViewBindings.findChildViewById(root, missingId);
                                if (remarkLayout != null) {
                                    missingId = 2131428716;
                                    RelativeLayout dailyWageLayout = ViewBindings.findChildViewById(root, missingId);
                                    if (dailyWageLayout != null) {
                                        missingId = 2131428718;
                                        RelativeLayout lunchToggleLayout = ViewBindings.findChildViewById(root, missingId);
                                        if (lunchToggleLayout != null) {
                                            missingId = 2131428726;
                                            RelativeLayout onWorkLayout = ViewBindings.findChildViewById(root, missingId);
                                            if (onWorkLayout != null) {
                                                missingId = 2131428867;
                                                TitleBar titleBar = ViewBindings.findChildViewById(root, missingId);
                                                if (titleBar != null) {
                                                    missingId = 2131428943;
                                                    AppCompatTextView lunchEndText = ViewBindings.findChildViewById(root, missingId);
                                                    if (lunchEndText != null) {
                                                        missingId = 2131428944;
                                                        AppCompatTextView lunchStartText = ViewBindings.findChildViewById(root, missingId);
                                                        if (lunchStartText != null) {
                                                            missingId = 2131428954;
                                                            AppCompatTextView offWorkText = ViewBindings.findChildViewById(root, missingId);
                                                            if (offWorkText != null) {
                                                                missingId = 2131428962;
                                                                AppCompatTextView remarkText = ViewBindings.findChildViewById(root, missingId);
                                                                if (remarkText != null) {
                                                                    missingId = 2131428963;
                                                                    AppCompatTextView dailyWageText = ViewBindings.findChildViewById(root, missingId);
                                                                    if (dailyWageText != null) {
                                                                        missingId = 2131428983;
                                                                        AppCompatTextView onWorkText = ViewBindings.findChildViewById(root, missingId);
                                                                        if (onWorkText != null) {
                                                                            return new ActivityRecordWorkerDayBinding((RelativeLayout) root,
                                                                                    saveButton, lunchArrow, lunchEndLayout, lunchStartLayout,
                                                                                    offWorkLayout, remarkLayout, dailyWageLayout,
                                                                                    lunchToggleLayout, onWorkLayout, lunchEndText,
                                                                                    lunchStartText, offWorkText, remarkText, dailyWageText,
                                                                                    onWorkText);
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
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // resource name, so the exception names the missing view instead of a bare number.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dispatches by reference comparison against the binding's views, so only views registered in
     * initView reach a branch. Each dialog is built fresh with a new callback holding this
     * activity. Save checks the wage first, then the start time and the end time, and then, only
     * when the toggle tag is set, the two break times. It shows a toast and returns at the first
     * empty field, so nothing is written until every check passes.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.rlWage) {
            // A new dialog is built on every click. The 2 and the title string are passed to
            // HourlyDailyWagePickerDialog as given.
            HourlyDailyWagePickerDialog dailyDialog = new HourlyDailyWagePickerDialog(getActivity(), 2, "日薪选择");
            dailyDialog.listener = new RecordWorkerDayDialogCallback(this);
            dailyDialog.showDialog();
        } else if (v == mBinding.rlToggle) {
            // The tag on mBinding.rlToggle is the toggle state: null means closed and any non-null value
            // means open. Save reads the same tag to decide whether the two extra times are
            // required, so the tag and the visibility must always change together.
            if (v.getTag() == null) {
                mBinding.rlLunchStart.setVisibility(View.VISIBLE);
                mBinding.rlLunchEnd.setVisibility(View.VISIBLE);
                mBinding.ivArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.image_on));
                mBinding.rlToggle.setTag("open");
            } else {
                mBinding.rlLunchStart.setVisibility(View.GONE);
                mBinding.rlLunchEnd.setVisibility(View.GONE);
                mBinding.ivArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.image_off));
                mBinding.rlToggle.setTag(null);
            }
        } else if (v == mBinding.rlMonthly) {
            showTimePicker(1); // 上班
        } else if (v == mBinding.rlCustom) {
            showTimePicker(2); // 下班
        } else if (v == mBinding.rlLunchStart) {
            showTimePicker(3); // 午休开始
        } else if (v == mBinding.rlLunchEnd) {
            showTimePicker(4); // 午休结束
        } else if (v == mBinding.rlRemark) {
            InputNameDialog dialog = new InputNameDialog(getActivity(), "", true);
            dialog.listener = new RecordWorkerDayDialogCallback(this);
            dialog.showDialog();
        } else if (v == mBinding.btnSave) {
            CharSequence dailyAmount = mBinding.tvWage.getText();
            // TextUtils.isEmpty already returns true for null, so the extra null test changes
            // nothing. Any non-empty text passes, and its content is not checked here.
            if (dailyAmount == null || TextUtils.isEmpty(dailyAmount)) {
                ToastUtil.show("请选择日薪");
                return;
            }
            CharSequence startTime = mBinding.tvFirstTime.getText();
            if (startTime == null || TextUtils.isEmpty(startTime)) {
                ToastUtil.show("请选择上班时间");
                return;
            }
            CharSequence endTime = mBinding.tvSecondTime.getText();
            if (endTime == null || TextUtils.isEmpty(endTime)) {
                ToastUtil.show("请选择下班时间");
                return;
            }

            double dayHours;
            // A tag on the toggle decides whether the break times are required and used. When it
            // is closed, computeHours gets empty strings in the last two places rather than the
            // text of the hidden views. Any break times left in tvThirdTime and tvFourthTime from
            // an earlier open state are therefore ignored.
            if (mBinding.rlToggle.getTag() != null) {
                CharSequence lunchStartTime = mBinding.tvThirdTime.getText();
                if (lunchStartTime == null || TextUtils.isEmpty(lunchStartTime)) {
                    ToastUtil.show("请选择午休开始时间");
                    return;
                }
                CharSequence lunchEndTime = mBinding.tvFourthTime.getText();
                if (lunchEndTime == null || TextUtils.isEmpty(lunchEndTime)) {
                    ToastUtil.show("请选择午休结束时间");
                    return;
                }
                dayHours = AppHelper.getPlainInstance().computeHours(startTime.toString(), endTime.toString(),
                        lunchStartTime.toString(), lunchEndTime.toString());
            } else {
                dayHours = AppHelper.getPlainInstance().computeHours(startTime.toString(), endTime.toString(), "", "");
            }
            // A new entity is built on every save. setType is 2 here and 1 in
            // RecordWorkerHourActivity, and the daily amount goes into the same hour-salary field
            // that the hourly screen fills with its rate.
            RemunerationEntity entity = new RemunerationEntity();
            entity.setType(2);
            entity.setSalaryTitle(wageName);
            entity.setHourSalary(dailyWage);
            entity.setHourDuration(dayHours);
            CharSequence remarkText = mBinding.tvName.getText();
            // An absent remark is stored as an empty string, never null.
            String remark = remarkText != null && !TextUtils.isEmpty(remarkText) ? remarkText.toString() : "";
            entity.setRemark(remark);
            // The date comes from the integers stored under curYear, curMonth and curDay through
            // AppHelper, not from the clock. The record lands on whatever day was last stored
            // there.
            entity.setCurYear(AppHelper.getInstance().readInt("curYear"));
            entity.setCurMonth(AppHelper.getInstance().readInt("curMonth"));
            entity.setCurDay(AppHelper.getInstance().readInt("curDay"));
            // boxFor returns the ObjectBox box for RemunerationEntity from the shared BoxStore
            // held by ObjectBoxManager. put writes the new object synchronously on the calling UI
            // thread.
            Box<RemunerationEntity> entityBox = ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(RemunerationEntity.class);
            entityBox.put(entity);
            // 5003：记录已保存，通知选择页关闭
            Tagged event = new Tagged();
            // Only the code is read by the listener in RecordWorkerSelectActivity, and payload and
            // name are set to null explicitly. The post comes before finish so the selection page
            // is told to close while this page is still finishing.
            event.code = 5003;
            event.payload = null;
            event.name = null;
            EventBusUtil.post(event);
            finish();
        }
    }

    /**
     * One callback class serves all four time rows. TimePickerCommand receives the row number 1 to
     * 4 chosen in onClick together with this activity, and a fresh dialog is shown on each call.
     */
    public final void showTimePicker(final int type) {
        TimeSelectorDialog timePickerDialog = new TimeSelectorDialog(getActivity());
        timePickerDialog.listener = new TimePickerCommand(this, type);
        timePickerDialog.showDialog();
    }
}
