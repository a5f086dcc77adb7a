/*
 * Lets the user pick a start and an end date, then writes the work-hour records in that range to a
 * new .xls sheet in the public Downloads folder. The day-picker reply arrives as a bus event and
 * fills both the date fields and the two text rows. The export button checks that both texts are
 * set and that storage consent was stored, then starts a permission request. A grant with nothing
 * denied either loads a reward ad, whose "arrived" event runs the export, or exports at once. The
 * request checks its permissions only in debuggable builds, expands and batches them, and sends
 * the first batch.
 */
package com.bratevik.overtime.ui.activity;

import com.hjq.permissions.OnPermissionCallback;

import image.loader.Logs;

import image.loader.AppHelper;

import app.model.Tagged;

import com.bratevik.overtime.view.calendarview.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.PermissionTipsDialog;

import app.dialog.DayPickerDialog;

import registry.PermissionCache;

import app.model.Measurement;

import calendar.CalendarDate;

import database.ObjectBoxManager;



import common.MessageInfo;

import common.BarItemFactory;

import ad.RewardCallback;

import ad.RewardAdManager;

import manifest.ManifestInfo;

import request.FragmentRequester;

import task.RequestTask;

import result.RequestCallback;

import checker.PermissionChecker;

import support.PermissionHelper;

import orientation.PermissionUtils;

import text.StringHelper;

import calendar.MonthUtil;

import util.ToastUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.AppUtils;
import com.bumptech.glide.IncomeUtils;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityExportExcelBinding;
import com.bratevik.overtime.objectbox.RemunerationEntity;
import com.hjq.permissions.permission.base.BasePermission;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.special.ManageExternalStoragePermission;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 导出Excel
 */
@SuppressLint("CustomSplashScreen")
public class ExportExcelActivity extends BaseActivity<ActivityExportExcelBinding> implements RewardCallback {
    public final static int ZERO = 0;

    /**
     * Raw list, filled in initView with the cached storage permission; requestPermissions casts
     * each entry back to IPermission.
     */
    public final ArrayList permissions = new ArrayList<>();

    /**
     * Each stays 0 until the picker answers. Each triple is set together with its text row, so a
     * non-empty row means its triple holds the picked date.
     */
    public int startYear, startMonth, startDay, endYear, endMonth, endDay;


    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131623970, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names the first missing view.
        int id = 2131427569;
        CardView cvExport = (CardView) ViewBindings.findChildViewById(root, 2131427569);
        if (cvExport != null) {
            id = 2131428709;
            RelativeLayout rlCustom = (RelativeLayout) ViewBindings.findChildViewById(root, 2131428709);
            if (rlCustom != null) {
                id = 2131428726;
                RelativeLayout rlMonthly = (RelativeLayout) ViewBindings.findChildViewById(root, 2131428726);
                if (rlMonthly != null) {
                    id = 2131428867;
                    // This view must exist for the binding to succeed, but it is not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById(root, 2131428867) != null) {
                        id = 2131428954;
                        AppCompatTextView tvEndTime = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131428954);
                        if (tvEndTime != null) {
                            id = 2131428983;
                            AppCompatTextView tvStartTime = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                    2131428983);
                            if (tvStartTime != null) {
                                return new ActivityExportExcelBinding((RelativeLayout) root, cvExport, rlCustom, rlMonthly,
                                        tvEndTime, tvStartTime);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The manager is a singleton with one callback slot; a later screen that sets it replaces
        // this activity as receiver.
        RewardAdManager.getInstance().callback = this;

        setClickListeners(mBinding.rlMonthly, mBinding.rlCustom, mBinding.cvExport);

        // The cache is looked up and filled under the same key, so one permission object is shared
        // by every later reader of that key.
        IPermission permission = PermissionCache.get("android.permission.MANAGE_EXTERNAL_STORAGE");
        if (permission == null) {
            permission = new ManageExternalStoragePermission();
            PermissionCache.cache.put("android.permission.MANAGE_EXTERNAL_STORAGE", permission);
        }
        // Each initView call appends once more; requestPermissions removes duplicates before use.
        permissions.add(permission);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared manager stops reporting to this activity, unless another screen took over.
        if (RewardAdManager.getInstance().callback == this) {
            RewardAdManager.getInstance().callback = null;
        }
    }

    @Override
    public final void onAdEvent(String operation) {
        Logs.logDebug("\nRewardAdvertHelper rewardAdOperation=====" + operation);
        // Only "arrived" starts the export; every other operation is just logged.
        if ("arrived".equals(operation)) {
            exportExcel();
        }
    }

    @Override
    public final void onAdLoaded(TTRewardVideoAd rewardAd) {
        Logs.logDebug("\nRewardAdvertHelper loadRewardAd=====" + rewardAd);
    }

    @Override
    public final void onAdDisplayed(TTRewardVideoAd ad) {
        // The eCPM is reported only when the ad, its mediation manager and a non-empty eCPM string
        // are all present.
        if (ad != null) {
            final MediationBaseManager mediation = ad.getMediationManager();
            if (mediation != null) {
                final MediationAdEcpmInfo adEcpmInfo = mediation.getShowEcpm();
                final String ecpmStr = adEcpmInfo.getEcpm();
                if (!TextUtils.isEmpty(ecpmStr)) {
                    final BigDecimal showEcpm = new BigDecimal(ecpmStr);
                    final String sdkName = adEcpmInfo.getSdkName();
                    // 分
                    final long reportCpmCode = showEcpm.setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).longValue();
                    // The string is rounded to 2 places HALF_UP and then scaled by 100 to whole
                    // cents: "12.345" becomes 12.35, then 1235.00, and 1235 is reported.
                    final int platformId = AppHelper.getPlainInstance().platformId(sdkName);
                    AppHelper.getPlainInstance().reportCpm(reportCpmCode, platformId, 3);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both rows open the day picker; true picks the start date, false the end date.
        if (v == mBinding.rlMonthly) {
            DayPickerDialog exportChoiceDialog = new DayPickerDialog(getActivity(), true);
            exportChoiceDialog.show();
        } else if (v == mBinding.rlCustom) {
            DayPickerDialog exportChoiceDialog = new DayPickerDialog(getActivity(), false);
            exportChoiceDialog.show();
        } else if (v == mBinding.cvExport) {
            // Only the texts are checked; they are set in the same step as the date fields, so a
            // non-empty text means its fields are set.
            CharSequence startText = mBinding.tvStartTime.getText();
            if (startText == null || TextUtils.isEmpty(startText)) {
                ToastUtil.show("请选择开始时间");
                return;
            }
            CharSequence endText = mBinding.tvEndTime.getText();
            if (endText == null || TextUtils.isEmpty(endText)) {
                ToastUtil.show("请选择结束时间");
                return;
            }

            // The flag defaults to false, so until consent is stored the tips dialog is shown
            // instead. Its listener receives this activity and the value 5.
            if (AppHelper.getInstance().storage().getBoolean("isAgreeExternalStorage", false)) {
                requestPermissions();
            } else {
                PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(getActivity());
                permissionTipsDialog.listener = new storage.StorageNoticeListener(this, 5);
                permissionTipsDialog.show();
            }
        }
    }

    /** The day picker's answer (event 5004): the start or the end date, its field and its row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMainThread(Tagged tagged) {
        // Events with other codes or a null event are ignored.
        if (tagged != null && tagged.code == 5004) {
            Calendar day = (Calendar) tagged.payload;
            // The digits are not zero-padded: 2024, 3 and 1 give "2024年3月1日".
            String text = day.year + "年" + day.month + "月" + day.day + "日";
            // Any name not ending with this suffix updates the end date.
            if (tagged.name.endsWith("isStart=true")) {
                startYear = day.year;
                startMonth = day.month;
                startDay = day.day;
                mBinding.tvStartTime.setText(text);
            } else {
                endYear = day.year;
                endMonth = day.month;
                endDay = day.day;
                mBinding.tvEndTime.setText(text);
            }
        }
    }

    public final void exportExcel() {
        // The range comes from the six date fields. A null or empty result only shows a toast, and
        // no file is created.
        final List<RemunerationEntity> allRemunerationList = ObjectBoxManager.getInstance().queryRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
        if (null == allRemunerationList || allRemunerationList.isEmpty()) {
            ToastUtil.show("暂无数据");
            return;
        }

        // 获取下载目录
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Excel 文件名
        File excelFile = new File(downloadDir, "工时表_" + System.currentTimeMillis() + ".xls");

        // The file name carries the current time in milliseconds, so each export writes a new file
        // instead of replacing an older one.
        try {
            // 创建 Excel 工作簿
            WritableWorkbook workbook = Workbook.createWorkbook(excelFile);
            // One sheet at index 0. The header goes in row 0 in bold Arial 10, columns 0 to 7.
            WritableSheet sheet = workbook.createSheet("工时表", 0);

            // 创建表头样式
            WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            WritableCellFormat headerFormat = new WritableCellFormat(headerFont);

            // 写入表头
            String[] headers = {"日期", "星期", "备注", "正常工时", "加班工时", "工时", "工资计算明细", "当日总收入(元)"};
            // Column i of row 0 gets headers[i]. The data cells below use the same column order.
            for (int i = 0; i < headers.length; i++) {
                Label label = new Label(i, 0, headers[i], headerFormat);
                sheet.addCell(label);
            }

            // 写入数据行
            int rowIndex = 1;
            // Data rows start at row 1 and follow the order of the query result, one row per
            // record.
            for (final RemunerationEntity remuneration : allRemunerationList) {
                int year = remuneration.getCurYear();
                int month = remuneration.getCurMonth();
                int day = remuneration.getCurDay();

                // 获取星期
                CalendarDate date = new CalendarDate(year, month, day, 0, 0, 0);

                // The weekday is worked out from the record's date through a Julian day number.
                final String[] WEEKDAY_NAMES = MonthUtil.weekDays;

                int year_temp = date.year;
                int month_temp = date.month;
                int day_temp = date.day;

                // The time parts are folded into a fractional day. When they are zero the value
                // equals the day, and the later int casts drop any fraction.
                double day_decimal_temp = ((date.second * 1.0 / 60.0 + date.minute) / 60.0 + date.hour) / 24.0 + day_temp;

                // 是否使用格里高利历修正
                boolean whether_judge_temp = month_temp * 31 + year_temp * 372 + (int) day_decimal_temp >= 588829;

                // A packed year*372 + month*31 + day value, compared with the fixed threshold
                // above, decides whether the Gregorian correction is added. January and February
                // count as months 13 and 14 of the year before: 2024-02-10 becomes month 14 of
                // 2023.
                if (month_temp <= 2) {
                    month_temp += 12;
                    year_temp -= 1;
                }

                int gregorian_addition_temp = 0;
                if (whether_judge_temp) {
                    // Trace for 2024-03-01: temp_z = 2024/100 = 20, and the correction is 2 - 20 +
                    // 20/4 = -13.
                    int temp_z = (int) ((year_temp * 1.0) / 100.0);
                    gregorian_addition_temp = 2 - temp_z + ((int) ((temp_z * 1.0) / 4.0));
                }

                year_temp += 4716;
                // With the offsets added, 2024-03-01 has year_temp 6740 and month_temp 4. That
                // gives (int)(4*30.6001) = 122 and (int)(6740*365.25) = 2461785. Then 122 +
                // 2461785 + 1.0 - 13 - 1524.5 + 0.5 = 2460371, truncated to int.
                month_temp++;

                // 儒略日
                int julian_day_int_temp = (int) ((int) (month_temp * 30.6001) + (int) (year_temp * 365.25) + day_decimal_temp
                        + gregorian_addition_temp - 1524.5 + 0.5);

                // 7000001 leaves remainder 1 when divided by 7, so the index equals (julian + 1) %
                // 7. For 2460371 that is 9460372 % 7 = 5, and each following day moves the index
                // up by one, wrapping after 6.
                String weekDay = WEEKDAY_NAMES[(julian_day_int_temp + 7000001) % 7];

                // 写入数据
                Label dateLabel = new Label(0, rowIndex, year + "年" + month + "月" + day + "日");
                // The date cell uses the same unpadded format as the picker text.
                sheet.addCell(dateLabel);
                Label weekLabel = new Label(1, rowIndex, weekDay);
                sheet.addCell(weekLabel);
                Label commentLabel = new Label(2, rowIndex, remuneration.getRemark());
                sheet.addCell(commentLabel);
                Label workLabel1 = new Label(3, rowIndex, remuneration.getHourDuration() + "");
                sheet.addCell(workLabel1);
                Label workLabel2 = new Label(4, rowIndex, remuneration.getOverTimeDuration() + "");
                sheet.addCell(workLabel2);
                // Column 5 holds AppUtils.add of the normal and overtime durations, turned into a
                // string.
                Label workLabel3 = new Label(5, rowIndex, AppUtils.add(remuneration.getHourDuration(), remuneration.getOverTimeDuration()) + "");
                sheet.addCell(workLabel3);

                // One call gives both the text for the detail column and the value for the day's
                // income column.
                final Measurement remunerationTemp = IncomeUtils.incomeWithLabel(remuneration);
                Label label_detailed = new Label(6, rowIndex, remunerationTemp.label);
                sheet.addCell(label_detailed);
                Label wageLabel = new Label(7, rowIndex, remunerationTemp.weight + "");
                sheet.addCell(wageLabel);

                rowIndex++;
            }

            // 写入 Excel 文件
            workbook.write();
            // The cells reach the file only with write(); close() follows it.
            workbook.close();

            // On success the full path is sent as a type 1 message instead of a plain toast.
            String message = "导出成功：" + excelFile.getPath();
            MessageInfo msg = new MessageInfo();
            msg.text = message;
            msg.type = 1;
            ToastUtil.sendMessage(msg);

        } catch (Exception e) {
            // Any exception while creating, filling, writing or closing the workbook is shown as a
            // toast with its message and printed.
            ToastUtil.show("导出失败：" + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void requestPermissions() {
        // Removal uses equals, so a repeated permission keeps its last position: [A, B, A] becomes
        // [A], then [A, B], then [B, A].
        final ArrayList<IPermission> tempPermissions = new ArrayList<>();

        // 去重后复制要申请的权限
        if (!permissions.isEmpty()) {
            for (int i = 0, tempSize = permissions.size(); i < tempSize; i++) {
                IPermission tempPermission = (IPermission) permissions.get(i);
                tempPermissions.remove(tempPermission);
                tempPermissions.add(tempPermission);
            }
        }

        new BarItemFactory(19);

        // The same helper is passed to the task and to every later batch request.
        final AppHelper requestCallbackHelper = new AppHelper(19);

        // Once the storage permission is granted, the records are exported.
        final OnPermissionCallback activityCallbackDispatcher = (granted, denied) -> {
            // With ads on, a watched reward ad starts the export (onAdEvent "arrived").
            if (!denied.isEmpty()) {
                return;
            }
            // Runs on the result of the request; the export or the ad starts only when the denied
            // list is empty.
            if (config.ScreenWidthHolder.adEnabled) {
                RewardAdManager.getInstance().loadAd(this);
            } else {
                exportExcel();
            }
        };

        // The copy is expanded and batched below, so tempPermissions keeps the deduplicated input
        // unchanged.
        final ArrayList<IPermission> tempActivityPermissions = new ArrayList<>(tempPermissions);

        final Activity activity = PermissionHelper.getActivity(this);
        // The debuggable flag is read once and kept in a static Boolean; null means it has not
        // been read yet.
        if (PermissionHelper.debugMode == null) {
            PermissionHelper.debugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        // 仅在可调试的包中检查请求参数和权限类是否合法
        if (Boolean.TRUE.equals(PermissionHelper.debugMode)) {

            // 传入的不是 Activity 对象时，主动抛出异常
            if (activity == null) {
                // All checks in this block run only in debuggable builds; other builds skip
                // straight to the validity check below.
                throw new IllegalArgumentException("The instance of the context must be an activity object");
            }

            // 当前的 Activity 正在结束或者已经销毁时，主动抛出异常
            if (activity.isFinishing()) {
                throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
            } else if (activity.isDestroyed()) {
                throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
            }

            ManifestInfo manifestInfo = null;
            final String apkPath = getApplicationInfo().sourceDir;

            int addAssetPathResult = 0;
            final AssetManager assets = getAssets();

            try {
                Integer findCookieForPathResult = null;
                // On SDK 28 and 29, with a target of 28 or more, findCookieForPath is looked up
                // through a reflected Class.getDeclaredMethod and called with the APK path.
                if (getApplicationInfo().targetSdkVersion >= 28 && Build.VERSION.SDK_INT >= 28 && Build.VERSION.SDK_INT < 30) {

                    // Reflection failures are caught below and only printed, so the cookie stays 0
                    // and the manifest checks are skipped.
                    final Method getDeclaredMethodMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
                    getDeclaredMethodMethod.setAccessible(true);

                    // 在 Android 9.0 和 10.0 上通过反射调用 findCookieForPath 获取 apk 的 cookie
                    final Method findCookieForPathMethod = (Method) getDeclaredMethodMethod.invoke(AssetManager.class, "findCookieForPath", new Class[]{String.class});

                    // When the first lookup gives no Integer, addAssetPath on the AssetManager is
                    // tried with the same APK path.
                    if (findCookieForPathMethod != null) {
                        findCookieForPathMethod.setAccessible(true);

                        findCookieForPathResult = (Integer) findCookieForPathMethod.invoke(getAssets(), apkPath);
                    }
                }

                if (findCookieForPathResult != null) {
                    addAssetPathResult = findCookieForPathResult;
                } else {
                    final Method addAssetPathMethod = assets.getClass().getDeclaredMethod("addAssetPath", String.class);
                    final Integer addAssetPathResultTemp = (Integer) addAssetPathMethod.invoke(assets, apkPath);

                    if (addAssetPathResultTemp != null) {
                        addAssetPathResult = addAssetPathResultTemp;
                    }
                }

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            // A non-zero cookie is needed to read the manifest. A failed parse, or a package name
            // that differs from this app's, leaves manifestInfo null.
            if (addAssetPathResult != 0) {
                try {
                    manifestInfo = AppUtils.readManifest(this, addAssetPathResult);

                    final String appPackageName = getPackageName();
                    final String apkPackageName = manifestInfo.packageName;

                    if (!PermissionHelper.isSamePackage(appPackageName, apkPackageName)) {
                        manifestInfo = null;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
            }

            if (tempActivityPermissions.isEmpty()) {
                throw new IllegalArgumentException("The requested permission cannot be empty");
            }

            // Each permission class must have a CREATOR field readable without an instance and of
            // type Parcelable.Creator. Its one generic argument must be a class that is the
            // permission's own class or a subclass of it. newArray(0) must not return null. Any
            // break throws IllegalArgumentException.
            for (IPermission requestPermission : tempActivityPermissions) {
                String permissionName = requestPermission.getClass().getName();

                Field permissionField = null;
                try {
                    permissionField = requestPermission.getClass().getDeclaredField("CREATOR");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }

                if (permissionField == null) {
                    throw new IllegalArgumentException("This permission class does not define the CREATOR field");
                }

                Object permissionCreator;

                try {
                    permissionCreator = permissionField.get(null);
                } catch (Exception e) {
                    throw new IllegalArgumentException(StringHelper.concatThreeStrings("The CREATOR field in the ", permissionName, " has an access exception. Please modify CREATOR field with \"public static final\""));

                }

                if (!(permissionCreator instanceof Parcelable.Creator)) {
                    throw new IllegalArgumentException(StringHelper.appendThreeStrings("The CREATOR field in this ", permissionName, " is not of type ").append(Parcelable.Creator.class.getName()).toString());
                }

                Type permissionCreatorType = permissionField.getGenericType();
                if (!(permissionCreatorType instanceof ParameterizedType)) {
                    throw new IllegalArgumentException(StringHelper.concatThreeStrings("The generic type defined for the CREATOR field in this ", permissionName, " is empty"));
                }

                ParameterizedType permissionCreatorParameterizedType = (ParameterizedType) permissionCreatorType;
                Type[] permissionCreatorTypes = permissionCreatorParameterizedType.getActualTypeArguments();
                if (permissionCreatorTypes.length != 1) {
                    throw new IllegalArgumentException(StringHelper.concatThreeStrings("The number of generics defined in the CREATOR field of this ", permissionName, " can only be one"));
                }

                Type permissionTempType = permissionCreatorTypes[0];
                if (!(permissionTempType instanceof Class) || !requestPermission.getClass().isAssignableFrom((Class<?>) permissionTempType)) {
                    throw new IllegalArgumentException(StringHelper.concatThreeStrings("The generic type defined in the CREATOR field of this ", permissionName, " is incorrect"));
                }

                if (((Parcelable.Creator<?>) permissionCreator).newArray(0) == null) {
                    throw new IllegalArgumentException(StringHelper.concatThreeStrings("The newArray method of the CREATOR field in this ", permissionName, " returns an empty value. This method cannot return an empty value"));
                }

                // When the app's targetSdkVersion is below the value o returns for the activity,
                // the request stops with an IllegalStateException naming the l value.
                int sdkVersion = ((BasePermission) requestPermission).o(activity);
                if (activity.getApplicationInfo().targetSdkVersion < sdkVersion) {
                    throw new IllegalStateException("Request \"" + ((BasePermission) requestPermission).l() + "\" permission, The targetSdkVersion SDK must be " + sdkVersion + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission");
                }

                // The manifest check through e runs only when a matching manifest was read. f runs
                // for every permission in debuggable builds.
                if (manifestInfo != null) {
                    ArrayList declaredPermissions = manifestInfo.permissions;
                    ((BasePermission) requestPermission).e(activity, tempActivityPermissions, manifestInfo, declaredPermissions, BasePermission.i(((BasePermission) requestPermission).l(), declaredPermissions));
                }

                ((BasePermission) requestPermission).f(activity, tempActivityPermissions);
            }
        }

        // For an activity that is gone, nothing is requested and no result callback is delivered.
        if (!PermissionHelper.isActivityValid(activity)) {
            // The validity check runs in every build, in debuggable ones after the checks above.
            return;
        }

        // 系统版本低于权限要求的版本时，把它关联的权限补充进请求列表
        synchronized (PermissionChecker.class) {

            // Permissions whose g() is above the running SDK level bring in the entries from p()
            // that are not listed yet. These go right after their source, in order. [A] with
            // implied [X, Y] becomes [A, X, Y]. The outer index then steps past Y, so inserted
            // entries are not expanded again.
            for (int i = 0, tempActivityPermissionsSize = tempActivityPermissions.size(); i < tempActivityPermissionsSize; i++) {

                final IPermission permission = tempActivityPermissions.get(i);

                if (Build.VERSION.SDK_INT >= permission.g()) {
                    continue;
                }

                final List<IPermission> tempImpliedPermissions = permission.p();

                if (tempImpliedPermissions == null || tempImpliedPermissions.isEmpty()) {
                    continue;
                }

                for (final IPermission impliedPermission : tempImpliedPermissions) {
                    if (!PermissionHelper.containsPermission(tempActivityPermissions, impliedPermission)) {
                        // 请求列表中还没有这个权限时，把它插在当前权限的后面（这里一定记得要排重）
                        i++;
                        // The index and the size move together, so the next implied entry goes
                        // after the one just inserted and the loop bound counts the new entries.
                        tempActivityPermissionsSize++;
                        tempActivityPermissions.add(i, impliedPermission);
                    }
                }
            }
        }

        // When every permission is already granted, the dispatcher gets the result through
        // BarItemFactory.notifyResult with an empty list, and no request is made.
        if (PermissionChecker.isGranted(this, tempActivityPermissions)) {
            // 证明此请求的权限已被全部授予
            BarItemFactory.notifyResult(new ArrayList<>(), activityCallbackDispatcher);
            return;
        }

        // 申请没有授予过的权限
        final FragmentRequester requester;
        // A FragmentActivity gets a requester on its support fragment manager with the value 1;
        // any other activity uses the platform fragment manager with 0.
        if (activity instanceof FragmentActivity) {
            requester = new FragmentRequester(((FragmentActivity) activity).getSupportFragmentManager(), 1, (FragmentActivity) activity);
        } else {
            requester = new FragmentRequester(activity.getFragmentManager(), 0, activity);
        }

        final RequestTask requestTask = new RequestTask();

        requestTask.activity = activity;
        requestTask.permissions = tempActivityPermissions;
        requestTask.requester = requester;
        requestTask.callback = requestCallbackHelper;
        requestTask.dispatcher = activityCallbackDispatcher;

        if (tempActivityPermissions.isEmpty()) {
            return;
        }

        // 按顺序分批申请的权限
        List<List<IPermission>> requestList = new ArrayList<>(tempActivityPermissions.size());

        // exitsPermissions records each permission already placed in a batch, so later duplicates
        // and group members are skipped.
        List<IPermission> exitsPermissions = new ArrayList<>(tempActivityPermissions.size());
        for (int i = 0; i < tempActivityPermissions.size(); i++) {
            IPermission permission = tempActivityPermissions.get(i);

            // 检测申请的权限中是否存在重复的（一定要做排重）
            if (PermissionHelper.containsPermission(exitsPermissions, permission)) {
                continue;
            }

            exitsPermissions.add(permission);

            // 已经被限制 Android 版本，就不需要进入申请了
            if (permission.g() > Build.VERSION.SDK_INT) {
                // A permission is also left out when r(activity, true) returns true.
                continue;
            }

            if (permission.r(activity, true)) {
                continue;
            }

            // A j() value of 2, or an empty group name, gives a batch of one.
            if (permission.j() == 2) {
                requestList.add(PermissionHelper.toList(new IPermission[]{permission}));
            } else {
                // 获取当前权限的组名
                String currentGroup = permission.h();
                if (TextUtils.isEmpty(currentGroup)) {
                    // 如果当前组为空，说明没有隶属于任何组，就单独做一次请求
                    requestList.add(PermissionHelper.toList(new IPermission[]{permission}));
                } else {
                    List<IPermission> sameGroupPermissions = null;
                    // 查找这个权限所在分组的其他权限
                    for (int j = i; j < tempActivityPermissions.size(); j++) {
                        // The scan starts at i, so the current permission leads its group. With
                        // [A(g1), B, C(g1)] and no filters firing, the batches are [A, C] then
                        // [B], and C is skipped when the outer loop reaches it.
                        IPermission otherPermission = tempActivityPermissions.get(j);
                        if (!PermissionHelper.isSameGroup(otherPermission.h(), currentGroup)) {
                            continue;
                        }

                        // 已经被限制 Android 版本，就不需要进入申请了
                        if (otherPermission.g() > Build.VERSION.SDK_INT) {
                            continue;
                        }

                        if (otherPermission.r(activity, true)) {
                            continue;
                        }

                        if (sameGroupPermissions == null) {
                            // 延迟集合初始化
                            sameGroupPermissions = new ArrayList<>();
                        }

                        sameGroupPermissions.add(otherPermission);
                        if (!PermissionHelper.containsPermission(exitsPermissions, otherPermission)) {
                            exitsPermissions.add(otherPermission);
                        }
                    }

                    // A group with no eligible members, or with all of them granted, makes no
                    // batch.
                    if (sameGroupPermissions == null || sameGroupPermissions.isEmpty()) {
                        continue;
                    }

                    // 如果这组权限全部都授予了，就跳过这一组
                    if (PermissionChecker.isGranted(activity, sameGroupPermissions)) {
                        continue;
                    }

                    requestList.add(sameGroupPermissions);
                }
            }
        }

        // With no batch left to request, the task completes at once without asking the user.
        if (requestList.isEmpty()) {
            // 证明此请求的权限已被全部授予
            requestTask.complete();
            return;
        }

        // 取出第一组不为空的权限
        Iterator<List<IPermission>> iterator = requestList.iterator();
        // The iterator is read up to the first non-empty batch; the batches after it stay in the
        // iterator.
        List<IPermission> nextRequestPermissions = null;
        while (iterator.hasNext() && (nextRequestPermissions == null || nextRequestPermissions.isEmpty())) {
            nextRequestPermissions = iterator.next();
        }

        if (nextRequestPermissions == null || nextRequestPermissions.isEmpty()) {
            // 证明现在没有可申请的权限，直接返回权限申请结果
            requestTask.complete();
            return;
        }

        // 申请期间锁定当前的屏幕方向
        synchronized (PermissionUtils.class) {
            // The orientation is locked only when none was requested: portrait, or reverse
            // portrait when isReverseOrientation is true, and the same for landscape. The locked
            // value is stored under the activity's hashCode. Other orientations leave it unlocked.
            // The first batch is then requested, and the RequestCallback gets the iterator to
            // continue with the rest.
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                try {
                    int orientation = activity.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        int requestedOrientation = PermissionUtils.isReverseOrientation(activity)
                                ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        activity.setRequestedOrientation(requestedOrientation);
                        PermissionUtils.lockedOrientations.put(activity.hashCode(), requestedOrientation);
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        int requestedOrientation = PermissionUtils.isReverseOrientation(activity)
                                ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        activity.setRequestedOrientation(requestedOrientation);
                        PermissionUtils.lockedOrientations.put(activity.hashCode(), requestedOrientation);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from setting the orientation is only printed, and
                    // the request still goes ahead.
                    e.printStackTrace();
                }
            }
        }

        // 申请完这一组后继续申请剩下的权限
        RequestTask.request(activity, nextRequestPermissions, requester, requestCallbackHelper,
                new RequestCallback(requestTask, iterator, activity, requester, requestCallbackHelper));
    }
}
