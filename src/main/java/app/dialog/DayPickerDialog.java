package app.dialog;

import android.content.Context;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.databinding.DialogDayPickerBinding;
import com.bratevik.overtime.ui.dialog.YearMonthSelectorDialog;

/**
 * Picks a day: a month calendar, and a list of years behind the header's arrow. (First
 * declaration: its layout and behaviour are filled in with the custom statistics.)
 */
public final class DayPickerDialog extends BaseDialog.Builder {
    public DialogDayPickerBinding binding;
    public YearMonthSelectorDialog.MonthAdapter adapter;

    public DayPickerDialog(Context context) {
        super(context);
    }
}
