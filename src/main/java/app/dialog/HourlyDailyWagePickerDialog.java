/*
 * Bottom dialog that lists the stored wage entries of one type in a snapping list headed by an add
 * row. PickerItemListener registers the builder on the event bus at create, and
 * PickerDismissListener unregisters it on dismiss. While the builder is registered, an event with
 * code 6001 reloads the list. Confirm reports the snapped row to the WageSelectionListener, and
 * tapping the add row reports it straight away.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.BaseDialog;
import com.bratevik.overtime.databinding.DialogHourlyDailySelectorBinding;
import com.bratevik.overtime.helper.PickerLayoutManager;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.ui.dialog.HourlyDailyWageDialog;

import org.greenrobot.eventbus.Subscribe;
import database.ObjectBoxManager;
import io.objectbox.BoxStore;
import common.BarItemFactory;
import app.model.Tagged;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class HourlyDailyWagePickerDialog extends BaseDialog.Builder {
    public final DialogHourlyDailySelectorBinding binding;
    public final HourlyDailyWageDialog.PickerAdapter adapter;
    public final PickerLayoutManager layoutManager;
    public WageSelectionListener listener;
    /**
     * Wage type the list is filtered by; entries whose getType differs are left out.
     */
    public final int type;

    public HourlyDailyWagePickerDialog(Activity activity, int types, String title) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(2131624001, new FrameLayout(activity), false);
        int missingId = 2131428744;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, 2131428744);
        if (list != null) {
            missingId = 2131428926;
            TextView cancelView = (TextView) ViewBindings.findChildViewById(view, 2131428926);
            if (cancelView != null) {
                missingId = 2131428967;
                TextView confirmView = (TextView) ViewBindings.findChildViewById(view, 2131428967);
                if (confirmView != null) {
                    missingId = 2131428974;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131428974);
                    if (titleText != null) {
                        LinearLayout root;
                        binding = new DialogHourlyDailySelectorBinding(root = (LinearLayout) view, list, cancelView,
                                confirmView, titleText);
                        setContentView(root);
                        setGravity(Gravity.BOTTOM);
                        setAnimStyle(2132017444);
                        setCancelable(true);
                        type = types;
                        // A null or empty title keeps the layout's own title text.
                        if (!TextUtils.isEmpty(title)) {
                            binding.titleText.setText(title);
                        }

                        // Two PickerItemListener objects are made: this one serves as the create
                        // callback and the one below as the item click callback.
                        createListener = new PickerItemListener(this);
                        dismissListeners.add(new PickerDismissListener(this));
                        setOnClickListener(binding.cancelView, binding.confirmView);

                        PickerLayoutManager.Builder builder = new PickerLayoutManager.Builder(getContext());
                        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(builder.context);
                        pickerLayoutManager.host = null;
                        layoutManager = pickerLayoutManager;
                        binding.list.setLayoutManager(layoutManager);

                        adapter = new HourlyDailyWageDialog.PickerAdapter(activity, new BarItemFactory(12));
                        adapter.setOnItemClickListener(new PickerItemListener(this));
                        binding.list.setAdapter(adapter);
                        layoutManager.host = this;
                        // The first load does not scroll, so the list starts at the add row.
                        loadWages(false);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Loads every stored entity and filters by type in memory; when scrollToEnd is true it scrolls to the
     * last row.
     */
    public final void loadWages(boolean scrollToEnd) {
        ArrayList<HourlyDailyWageEntity> list = new ArrayList<>();
        List<HourlyDailyWageEntity> entities = ((BoxStore) ObjectBoxManager.getInstance().boxStore)
                .boxFor(HourlyDailyWageEntity.class).getAll();
        // A null or empty result still yields a list holding the add row alone.
        if (entities != null && !entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                HourlyDailyWageEntity hourlyDailyWageEntity = entities.get(i);
                if (type == hourlyDailyWageEntity.getType()) {
                    list.add(hourlyDailyWageEntity);
                }
            }
        }
        // First entry is the "add" item
        list.add(0, new HourlyDailyWageEntity(0, "添加薪酬", "添加薪酬", 0.0, 0.0, 0.0));
        // The add row is placed at index 0 after filtering. Its type of 0 is what onClick and
        // PickerItemListener use to tell it from stored entries.
        adapter.updateItems(list);
        if (scrollToEnd) {
            // With three matching entries the list has four rows, so this scrolls to position 3;
            // with none it stays at the add row.
            binding.list.scrollToPosition(list.size() - 1);
        }
    }

    @Override
    public void onClick(View view) {
        TextView cancelView = binding.cancelView;
        TextView confirmView = binding.confirmView;
        if (view == cancelView) {
            dismiss();
            return;
        }
        if (view != confirmView) {
            return;
        }
        PickerLayoutManager layoutManager = this.layoutManager;
        // findSnapView gives the row the snap helper has settled on. With no snapped view, the
        // position falls back to 0, the add row, which leads to the toast below.
        View findSnapView = layoutManager.snapHelper.findSnapView(layoutManager);
        int position = findSnapView == null ? 0 : layoutManager.getPosition(findSnapView);
        HourlyDailyWageEntity entity = (HourlyDailyWageEntity) adapter.items.get(position);
        int type = entity.getType();
        // Type 0 marks the add row, so confirming it shows a toast instead of reporting a wage.
        if (type == 0) {
            ToastUtil.show("请选择薪酬");
            return;
        }
        // Confirm does not dismiss on this path; the listener gets the dialog and decides whether
        // to close it.
        WageSelectionListener onPickerListener = listener;
        if (onPickerListener == null) {
            return;
        }
        onPickerListener.onWageSelected(dialog, entity);
    }

    /**
     * Reloads the wage list when it has changed.
     *
     * @param eventBase 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(final Tagged eventBase) {
        // Loads with scrollToEnd true, so the list ends at its last row after a change.
        if (eventBase != null && eventBase.code == 6001) {
            loadWages(true);
        }
    }
}
