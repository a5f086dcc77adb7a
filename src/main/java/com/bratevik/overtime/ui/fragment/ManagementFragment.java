/*
 * Lists every stored HourlyDailyWageEntity from ObjectBox in a recycler view, or shows an empty
 * view instead when there are none. onFirstResume builds the adapter and then calls refreshList,
 * which relies on that adapter. Event code 6001 triggers a reload, and the add button opens
 * AddHourlyDailyWageActivity with a null second argument.
 */
package com.bratevik.overtime.ui.fragment;

import app.model.Tagged;

import app.listener.ActionDispatcher;

import image.loader.AppHelper;

import callback.TitleBarCallback;

import database.ObjectBoxManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.BaseFragment;
import com.bratevik.overtime.databinding.FragmentManagementBinding;
import com.bratevik.overtime.objectbox.HourlyDailyWageEntity;
import com.bratevik.overtime.ui.activity.AddHourlyDailyWageActivity;
import com.bratevik.overtime.ui.adapter.HourlyDailyAdapter;

import io.objectbox.BoxStore;

import java.util.List;

public class ManagementFragment extends BaseFragment<BaseActivity<ViewBinding>, FragmentManagementBinding> {

    /**
     * Created in onFirstResume; refreshList pushes the loaded items into it.
     */
    public HourlyDailyAdapter adapter;

    @Override
    public final void onClick(View v) {
        if (v == binding.addView) {
            AddHourlyDailyWageActivity.launch(getActivity(), null);
        }
    }

    @Override
    public final void onMainThread(Tagged event) {
        super.onMainThread(event);
        if (event != null) {
            if (6001 == event.code){
                refreshList();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersionBar bar = getImmersionBar();
        // The status bar color is applied on every resume, not only the first.
        int color = ContextCompat.getColor(requireActivity(), 2131100944);
        bar.statusBarColorInt(color);
        bar.init();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentManagementBinding.inflate(inflater, parent, false);
    }

    @Override
    public final void onFirstResume() {
        setClickListeners(binding.addView);
        binding.titleBar.setListener(new TitleBarCallback(this));

        // The adapter must exist before refreshList runs at the end of this method.
        adapter = new HourlyDailyAdapter(getContext(), new AppHelper(15));
        adapter.setListener(new ActionDispatcher(this, 7));

        binding.recyclerView.setAdapter(adapter);

        refreshList();
    }


    /**
     * 刷新列表
     */
    public final void refreshList() {
        List<HourlyDailyWageEntity> all = ((BoxStore) ObjectBoxManager.getInstance().boxStore).boxFor(HourlyDailyWageEntity.class).getAll();
        // Null and empty results are treated alike; that branch does not call updateItems, so the
        // hidden adapter keeps whatever items it had before.
        if (null != all && !all.isEmpty()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            adapter.updateItems(all);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
