/*
 * Lets the user pick a duration in hours and minutes from two wheels in a bottom sheet and reports
 * it as strings. Each wheel gets a WheelSelectListener that writes its current value into the
 * hours or minutes field, and onClick reads those fields on confirm. Confirm treats unset values
 * as 0 and rejects a zero duration with a toast. Otherwise it passes the dialog and both strings
 * to the TimeSelectListener, which must dismiss the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.DialogTimeSelectorBinding;

import java.util.ArrayList;
import java.util.List;

import util.ToastUtil;

/**
 * 选择时长dialog
 */
public final class TimeSelectorDialog extends BaseDialog.Builder {

    /**
     * Null until the hours wheel reports a value. Confirm turns null or empty into "0" and keeps
     * that value for later confirms.
     */
    public String hours;
    /**
     * Follows the same rules as hours and is written by the minutes wheel.
     */
    public String minutes;

    public TimeSelectListener listener;
    public final DialogTimeSelectorBinding binding;

    public TimeSelectorDialog(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_time_selector, new FrameLayout(activity), false);
        int id = R.id.hoursPicker;
        WheelPicker hoursSelector = (WheelPicker) ViewBindings.findChildViewById(view, id);

        if (hoursSelector != null) {
            id = R.id.minutesPicker;
            WheelPicker minutesSelector = (WheelPicker) ViewBindings.findChildViewById(view, id);

            if (minutesSelector != null) {
                id = R.id.cancelText;
                TextView cancelText = (TextView) ViewBindings.findChildViewById(view, id);

                if (cancelText != null) {
                    id = R.id.confirmText;
                    TextView confirmText = (TextView) ViewBindings.findChildViewById(view, id);

                    if (confirmText != null) {
                        id = R.id.labelText;
                        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);

                        if (labelText != null) {
                            binding = new DialogTimeSelectorBinding((LinearLayout) view, hoursSelector, minutesSelector, cancelText, confirmText);

                            setContentView((LinearLayout) view);
                            setGravity(Gravity.BOTTOM);
                            setAnimStyle(R.style.BottomAnimation);
                            setCancelable(true);
                            setOnClickListener(cancelText, confirmText);

                            // Hours run 0 to 23, 24 entries, as plain decimal strings without
                            // padding, for example 7 rather than 07.
                            List<String> hoursDataList = new ArrayList<>(24);
                            for (int i = 0; i <= 23; i++) {
                                hoursDataList.add(String.valueOf(i));
                            }

                            // Minutes run 0 to 59, 60 entries, in the same unpadded form.
                            List<String> minutesDataList = new ArrayList<>(60);
                            for (int j = 0; j <= 59; j++) {
                                minutesDataList.add(String.valueOf(j));
                            }

                            binding.hoursPicker.setData(hoursDataList);
                            binding.minutesPicker.setData(minutesDataList);

                            // Type 0 makes the listener write hours and type 1 makes it write
                            // minutes.
                            binding.hoursPicker.setOnItemSelectedListener(new WheelSelectListener(this, 0));
                            binding.minutesPicker.setOnItemSelectedListener(new WheelSelectListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.cancelText) {
            dismiss();
        } else if (view == binding.confirmText) {
            // 未滚动的选择器按0处理
            if (TextUtils.isEmpty(hours)) {
                hours = "0";
            }

            if (TextUtils.isEmpty(minutes)) {
                minutes = "0";
            }

            // Both values are strings, so the check compares them with "0". Scrolling only the
            // hours wheel to 2 gives hours "2" and minutes "0", and the listener receives 2 and 0.
            // Leaving both at 0 shows 请选择时长 (select a duration).
            if ("0".equals(hours) && "0".equals(minutes)) {
                ToastUtil.show("请选择时长");
                return;
            }

            if (listener != null) {
                listener.onTimeSelected(dialog, hours, minutes);
            }
        }
    }
}
