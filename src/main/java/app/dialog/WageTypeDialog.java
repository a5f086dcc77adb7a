/*
 * Offers a bottom-sheet choice between hourly and daily wage, shown as a two-row list with the
 * current type marked. No onClick here handles taps; the adapter forwards them to an
 * ActionDispatcher built with this dialog and kind 4.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.R;

import java.util.ArrayList;

import app.listener.ActionDispatcher;
import app.model.TypedItem;
import app.ui.callback.HourlyWageDialogCallback;
import common.BarItemFactory;
import image.loader.AppHelper;

/**
 *设置时薪和日薪选择模块
 *
 */
public final class WageTypeDialog extends BaseDialog.Builder {

    public HourlyWageDialogCallback listener;
    public final com.bratevik.overtime.ui.dialog.WageTypeDialog.WageAdapter adapter;

    public WageTypeDialog(Activity activity, int currType) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(2131624011, new FrameLayout(activity), false);
        int id = R.id.optionList;
        RecyclerView optionList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        // optionList is the only child view checked; when it is missing, the exception names it.
        if (optionList != null) {
            setContentView((LinearLayout) view);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(R.style.BottomAnimation);
            setCancelable(true);

            adapter = new com.bratevik.overtime.ui.dialog.WageTypeDialog.WageAdapter(activity, new BarItemFactory(13));
            adapter.setListener(new ActionDispatcher(this, 4));
            optionList.setAdapter(adapter);

            AppHelper.getPlainInstance();
            // Type 1 is hourly (时薪) and 2 is daily (日薪). Each row is selected when its type equals
            // currType, so currType 2 marks only 日薪 and any other value marks neither.
            ArrayList<TypedItem> wageTypeList = new ArrayList<>();
            wageTypeList.add(new TypedItem("时薪", 1, 1 == currType));
            wageTypeList.add(new TypedItem("日薪", 2, 2 == currType));
            adapter.updateItems(wageTypeList);
            return;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
