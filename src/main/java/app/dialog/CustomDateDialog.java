/*
 * Bottom dialog for choosing a start and an end date. The constructor binds the layout and stores
 * both dates as {year, month, day} arrays. Tapping either row asks the CustomDateHelper to pick a
 * day. onMainThread takes date events with code 5004 and writes the date into the matching label
 * and array. Confirm passes both arrays to the DateSelectedListener, and the dismiss listener
 * unregisters the dialog from the event bus.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.databinding.DialogCustomDateBinding;

import convert.BooleanConverter;
import org.greenrobot.eventbus.Subscribe;
import data.CustomDateHelper;
import message.MessageParser;
import message.ParamMap;
import app.model.Tagged;
import image.loader.Logs;

import org.greenrobot.eventbus.ThreadMode;

public final class CustomDateDialog extends BaseDialog.Builder {
    public CustomDateHelper listener;
    public DateSelectedListener dateSelectedListener;
    public final DialogCustomDateBinding binding;
    /** The start and end dates shown, as {year, month, day}. */
    public final int[] start, end;

    public CustomDateDialog(Activity activity, int year, int month, int day, int endYear, int endMonth, int endDay) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(2131623999, new FrameLayout(activity), false);
        // missingId always names the lookup in progress, so when a find returns null the code
        // falls through to the throw with the ID of the first view that was not found.
        int missingId = 2131428720;
        RelativeLayout endLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428720);
        if (endLayout != null) {
            missingId = 2131428722;
            RelativeLayout startLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131428722);
            if (startLayout != null) {
                missingId = 2131428926;
                AppCompatTextView cancelView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428926);
                if (cancelView != null) {
                    missingId = 2131428967;
                    AppCompatTextView confirmView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428967);
                    if (confirmView != null) {
                        missingId = 2131428970;
                        AppCompatTextView endText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428970);
                        if (endText != null) {
                            missingId = 2131428972;
                            AppCompatTextView startText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428972);
                            if (startText != null) {
                                LinearLayout root;
                                // The binding is built only once all six views are found; the
                                // return below skips the throw.
                                binding = new DialogCustomDateBinding(root = (LinearLayout) view, endLayout, startLayout,
                                        cancelView, confirmView, endText, startText);
                                setContentView(root);
                                setGravity(Gravity.BOTTOM);
                                setAnimStyle(2132017444);
                                setCancelable(true);
                                setCanceledOnTouchOutside(true);
                                // All four views route to onClick, which tells them apart by
                                // identity.
                                setOnClickListener(binding.cancelView, binding.confirmView, binding.startLayout, binding.endLayout);
                                // The numbers are shown exactly as passed in, with no zero padding
                                // or range check.
                                binding.startText.setText(String.format("%s年%s月%s日", year, month, day));
                                binding.endText.setText(String.format("%s年%s月%s日", endYear, endMonth, endDay));
                                // These arrays hold the current range: onMainThread overwrites
                                // their entries and confirm reads them.
                                start = new int[]{year, month, day};
                                end = new int[]{endYear, endMonth, endDay};
                                // The same helper registers the dialog for date events and opens the day picker.
                                createListener = listener = new CustomDateHelper(this, 11);
                                // On dismiss this listener unregisters the dialog from the event
                                // bus, undoing the helper's registration.
                                dismissListeners.add(new CustomDateDismissListener(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Updates the start or end date text from a date event.
     *
     * @param eventBase 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(final Tagged eventBase) {
        // Only events with code 5004 are handled. A missing key prints as "null", so an event
        // without day shows "null日".
        Logs.logDebug("MainThread: " + Thread.currentThread().getName());
        // The event name carries the date as text, and MessageParser turns it into a map with the
        // keys year, month, day and isStart.
        if (eventBase != null && 5004 == eventBase.code) {
            ParamMap map = MessageParser.parse(eventBase.name);
            Object yearObject = map.get("year");
            String year = yearObject == null ? null : yearObject.toString();
            Object monthObject = map.get("month");
            String month = monthObject == null ? null : monthObject.toString();
            Object dayObject = map.get("day");
            String day = dayObject == null ? null : dayObject.toString();
            // When toBoolean gives null, the event is treated as an end date.
            Boolean isStart = BooleanConverter.toBoolean(map.get("isStart"));
            if (isStart == null) {
                isStart = false;
            }

            if (isStart) {
                binding.startText.setText(year + "年" + month + "月" + day + "日");
            } else {
                binding.endText.setText(year + "年" + month + "月" + day + "日");
            }
            // The label is set before parsing, so a value that is null or not an integer throws
            // NumberFormatException after the text has changed, and only the fields parsed before
            // it are kept.
            int[] date = isStart ? start : end;
            date[0] = Integer.parseInt(year);
            date[1] = Integer.parseInt(month);
            date[2] = Integer.parseInt(day);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.cancelView) {
            dismiss();
        } else if (view == binding.confirmView) {
            // Without a listener, confirm neither applies the range nor dismisses.
            if (dateSelectedListener != null) {
                // The dialog is read before the callback runs and is dismissed after the callback
                // returns.
                BaseDialog dialog = this.dialog;
                dateSelectedListener.onDateSelected(start[0], start[1], start[2], end[0], end[1], end[2]);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        } else if (view == binding.startLayout) {
            // The flag tells the helper which row is being picked: true for start, false for end.
            if (listener != null) {
                listener.pickDate(true);
            }
        } else if (view == binding.endLayout) {
            if (listener != null) {
                listener.pickDate(false);
            }
        }
    }

    /** Told the confirmed range: the start date, then the end date. */
    public interface DateSelectedListener {
        void onDateSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay);
    }
}
