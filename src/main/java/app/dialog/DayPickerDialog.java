/*
 * A bottom-sheet dialog holding a month calendar. The header text always has the form "Y年M月". The
 * constructor sets it from the calendar's current month, and the month-change listener keeps it in
 * step. onClick reads the year back out of that text to build a 21-year list in the shared adapter
 * and swaps it in for the calendar. A tapped calendar day is the dialog's only exit that posts a
 * result.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.DialogDayPickerBinding;
import com.bratevik.overtime.ui.dialog.YearMonthSelectorDialog;
import com.bratevik.overtime.view.calendarview.CalendarView;

import java.util.ArrayList;

import app.listener.ActionDispatcher;
import app.model.Flag;
import app.model.Tagged;
import common.BarItemFactory;

/**
 * Picks a day: a month calendar, and a list of years behind the header's arrow. A tapped day is
 * posted as Tagged{code 5004, name "year=Y&month=M&day=D&isStart=B", payload the picked
 * calendarview Calendar} and the dialog closes.
 */
public final class DayPickerDialog extends BaseDialog.Builder {
    public final DialogDayPickerBinding binding;
    public final YearMonthSelectorDialog.MonthAdapter adapter;

    /** isStart tells the receivers whether the start or the end of a range is being picked. */
    public DayPickerDialog(Context context, boolean isStart) {
        super(context);
        // Passing a throwaway FrameLayout as the parent, without attaching to it, lets the root's
        // layout_ attributes take effect.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_day_picker, new FrameLayout(context), false);
        binding = new DialogDayPickerBinding(root, root.findViewById(R.id.calendarView), root.findViewById(R.id.yearListView),
                root.findViewById(R.id.arrowView), root.findViewById(R.id.headerView));
        setContentView(root);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(R.style.BottomAnimation);
        // Both the header and the arrow call this builder's onClick.
        setOnClickListener(binding.headerView, binding.arrowView);
        CalendarView calendarView = binding.calendarView;
        ((TextView) binding.headerView).setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        calendarView.setOnMonthChangeListener((year, month) -> ((TextView) binding.headerView).setText(year + "年" + month + "月"));
        calendarView.setOnCalendarSelectListener((calendar, isClick) -> {
            // Only user taps post an event; selections made in code pass through silently.
            if (isClick) {
                Tagged event = new Tagged();
                event.code = 5004;
                // For example, day 7 of month 3 of year Y picked as a range start gives
                // "year=Y&month=3&day=7&isStart=true".
                event.name = "year=" + calendar.year + "&month=" + calendar.month + "&day=" + calendar.day + "&isStart=" + isStart;
                event.payload = calendar;
                com.bumptech.glide.EventBusUtil.post(event);
                dismiss();
            }
        });
        adapter = new YearMonthSelectorDialog.MonthAdapter(context, new BarItemFactory(14));
        // Taps on rows of the year list go to an ActionDispatcher of kind 5 bound to this dialog.
        adapter.setListener(new ActionDispatcher(this, 5));
        binding.yearListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // The header or its arrow swaps the calendar for the list of years around the shown one.
        String header = ((TextView) binding.headerView).getText().toString();
        // The year is the text before "年". After the first tap the header is hidden but its text
        // is unchanged, so later taps on the arrow still parse it.
        int shown = Integer.parseInt(header.substring(0, header.indexOf('年')));
        ArrayList<Flag> years = new ArrayList<>();
        // Shown year Y gives the rows Y-10 to Y+10, 21 in all. Only Y is flagged as selected, and
        // it sits at index 10.
        for (int year = shown - 10; year <= shown + 10; year++) {
            years.add(new Flag(year, year == shown));
        }
        adapter.updateItems(years);
        binding.calendarView.setVisibility(View.GONE);
        binding.headerView.setVisibility(View.GONE);
        binding.yearListView.setVisibility(View.VISIBLE);
        // Index 10 is the shown year, because the list starts 10 years earlier.
        binding.yearListView.scrollToPosition(10);
        binding.arrowView.setImageResource(R.drawable.radio_sel);
    }
}
