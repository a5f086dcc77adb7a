/*
 * Bottom dialog that shows twelve years in a four-column grid and pages through them twelve at a
 * time. year holds the first year of the page shown, and paging rebuilds the label and the adapter
 * items from it. Confirm takes the first selected cell, or year when none is selected. It writes
 * that year into the StatisticsYearFragment that callback targets, refreshes the fragment and
 * dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.databinding.DialogYearMonthSelectorBinding;
import com.bratevik.overtime.databinding.FragmentStatisticsYearBinding;
import com.bratevik.overtime.helper.GridSpaceItemDecoration;
import com.bratevik.overtime.helper.WGridLayoutManager;
import com.bratevik.overtime.ui.fragment.StatisticsYearFragment;

import common.BarItemFactory;
import app.listener.ActionDispatcher;
import app.model.Flag;
import image.loader.AppHelper;

import java.util.ArrayList;

public final class YearSelectorDialog extends BaseDialog.Builder {
    public ActionDispatcher callback;
    public final DialogYearMonthSelectorBinding binding;
    public final com.bratevik.overtime.ui.dialog.YearSelectorDialog.YearAdapter adapter;
    /**
     * First year of the page shown; the label, the adapter items and the confirm fallback all come
     * from it.
     */
    public int year;

    public YearSelectorDialog(Activity activity, int year) {
        super(activity);

        binding = DialogYearMonthSelectorBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity));
        setContentView(binding.rootView);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(2132017444);
        setCancelable(true);
        // confirmText confirms the selection, monthPanel pages forward by 12 years and yearPanel
        // pages back by 12.
        setOnClickListener(binding.cancelText, binding.confirmText, binding.yearPanel, binding.monthPanel);
        this.year = year;
        // The label spans the twelve years listed, year to year + 11.
        binding.titleText.setText(String.format("%s年-%s年", this.year, this.year + 11));

        binding.optionList.addItemDecoration(new GridSpaceItemDecoration(20));

        binding.optionList.setLayoutManager(new WGridLayoutManager(getContext(), 4));

        adapter = new com.bratevik.overtime.ui.dialog.YearSelectorDialog.YearAdapter(activity, new BarItemFactory(14));

        adapter.setOnItemClickListener(new ActionDispatcher(this, 6));

        binding.optionList.setAdapter(adapter);
        AppHelper.getPlainInstance();
        adapter.updateItems(AppHelper.buildMonthList(year));
    }

    @Override
    public void onClick(View view) {
        AppCompatTextView cancelText = binding.cancelText;
        AppCompatTextView confirmText = binding.confirmText;
        TextView labelText = binding.titleText;
        com.bratevik.overtime.ui.dialog.YearSelectorDialog.YearAdapter adapter = this.adapter;
        if (view == cancelText) {
            dismiss();
        } else if (view == confirmText) {
            ActionDispatcher callback = this.callback;
            // Without a callback, confirming does nothing and the dialog stays open.
            if (callback != null) {
                BaseDialog baseDialog = dialog;
                // Falls back to the range start when no year is selected
                int selectedYear = year;
                ArrayList<Flag> items;
                // The scan stops at the first selected Flag, so if several are selected the
                // earliest one in the list wins.
                if (adapter != null && (items = adapter.items) != null && !items.isEmpty()) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).selected) {
                            selectedYear = items.get(i).position;
                            break;
                        }
                    }
                }
                // The cast throws ClassCastException unless callback targets a
                // StatisticsYearFragment; the fragment's date label is updated before its year is
                // stored.
                StatisticsYearFragment fragment = (StatisticsYearFragment) callback.target;
                ((FragmentStatisticsYearBinding) fragment.binding).dateText.setText(selectedYear + "年");
                // The year is assigned before refreshData() so that the refresh sees the chosen value.
                fragment.year = selectedYear;
                fragment.refreshData();
                // The dialog is dismissed only after the fragment has been refreshed.
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
            }
        } else if (view == binding.monthPanel) {
            // Paging changes only the page start and replaces the items, so a confirm with no
            // selection then falls back to this new start.
            year = year + 12;
            labelText.setText(String.format("%s年-%s年", year, year + 11));
            AppHelper.getPlainInstance();
            adapter.updateItems(AppHelper.buildMonthList(year));
        } else if (view == binding.yearPanel) {
            // Mirrors the forward step: year drops by 12, and the label and items are rebuilt from
            // it.
            year = year - 12;
            labelText.setText(String.format("%s年-%s年", year, year + 11));
            AppHelper.getPlainInstance();
            adapter.updateItems(AppHelper.buildMonthList(year));
        }
    }
}
