/*
 * Lets the user pick a year and month in a bottom sheet and applies the choice to
 * StatisticsMonthFragment. The previous and next buttons step the year field and its label. The
 * month grid shows 12 cells, four per row, with the current month selected, and selection changes
 * go through an ActionDispatcher of kind 3. Confirm reads the year field and the first selected
 * month, writes them into the fragment, refreshes it and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.R;
import com.bratevik.overtime.databinding.DialogYearMonthSelectorBinding;
import com.bratevik.overtime.databinding.FragmentStatisticsMonthBinding;
import com.bratevik.overtime.helper.GridSpaceItemDecoration;
import com.bratevik.overtime.helper.WGridLayoutManager;
import com.bratevik.overtime.ui.dialog.MonthSelectorDialog;
import com.bratevik.overtime.ui.fragment.StatisticsMonthFragment;

import java.util.ArrayList;

import app.listener.ActionDispatcher;
import app.model.Flag;
import image.loader.AppHelper;
import callback.OnItemClickListener;

/**
 * 自定义填写月份模块
 */
public final class YearMonthDialog extends BaseDialog.Builder {

    /**
     * Starts at currYear and changes by one per previous or next tap, with no bound; confirm reads
     * this field.
     */
    public int year;
    /**
     * Its fragment receives the result; while it is null, confirm does nothing and the dialog
     * stays open.
     */
    public OnItemClickListener listener;
    public final DialogYearMonthSelectorBinding binding;
    public final MonthSelectorDialog.MonthAdapter adapter;

    public YearMonthDialog(Activity activity, int currYear, int currMonth) {
        super(activity);
        binding = DialogYearMonthSelectorBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity));

        setContentView(binding.getRoot());
        setGravity(Gravity.BOTTOM);
        setAnimStyle(R.style.BottomAnimation);
        setCancelable(true);
        setOnClickListener(binding.cancelText, binding.confirmText, binding.previousYearView, binding.nextYearView);
        year = currYear;
        binding.yearText.setText(currYear + "年");

        binding.optionList.addItemDecoration(new GridSpaceItemDecoration(20));
        binding.optionList.setLayoutManager(new WGridLayoutManager(getContext(), 4));
        adapter = new MonthSelectorDialog.MonthAdapter(activity, new AppHelper(13));
        adapter.setListener(new ActionDispatcher(this, 3));
        binding.optionList.setAdapter(adapter);
        AppHelper.getPlainInstance();
        ArrayList<Flag> monthList = new ArrayList<>();
        // Months are 1 to 12, so a currMonth outside that range leaves no cell selected.
        for (int i = 1; i < 13; i++) {
            monthList.add(new Flag(i, i == currMonth));
        }
        adapter.updateItems(monthList);
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.cancelText) {
            dismiss();
        } else if (view == binding.confirmText) {
            if (listener != null) {
                BaseDialog baseDialog = dialog;
                // If no cell is selected, for example after an out-of-range currMonth, confirm
                // falls back to month 1.
                int monthValue = 1; // 默认为 1
                if (adapter != null && adapter.items != null && !adapter.items.isEmpty()) {
                    for (int j = 0; j < adapter.items.size(); j++) {
                        Flag flag = (Flag) adapter.items.get(j);
                        // Only the first selected flag counts, so when several are selected the
                        // lowest month wins.
                        if (flag.selected) {
                            monthValue = flag.position;
                            break;
                        }
                    }
                }
                // The fragment's binding must be a FragmentStatisticsMonthBinding or the casts
                // throw. For year 2024 and month 3 the texts become 2024年3月 and 3月1日, and day is
                // reset to 1 before refreshData runs.
                StatisticsMonthFragment fragment = listener.fragment;
                ((FragmentStatisticsMonthBinding) fragment.binding).dateText.setText(year + "年" + monthValue + "月");
                fragment.year = year;
                fragment.month = monthValue;
                fragment.day = 1;
                ((FragmentStatisticsMonthBinding) fragment.binding).startDateText.setText(fragment.month + "月1日");
                fragment.refreshData();
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
            }
        } else if (view == binding.previousYearView) {
            // Changing the year leaves the month selection as it is.
            year--;
            binding.yearText.setText(year + "年");
        } else if (view == binding.nextYearView) {
            year++;
            binding.yearText.setText(year + "年");
        }
    }
}
