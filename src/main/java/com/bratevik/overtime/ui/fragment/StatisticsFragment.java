/*
 * Hosts the month, year and custom statistics pages in a pager with a three-tab strip. On first
 * resume it creates one tab per page, in the same order as the fragments are added, so a tab's
 * index matches its page. It then links the pager and tabs through a delegate, adds a page-change
 * listener and shows the first page. Every resume also reapplies the status-bar colour.
 */
package com.bratevik.overtime.ui.fragment;

import pager.StatisticsPageChangeListener;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allesplayer.library.FragmentPagerAdapter;
import com.bratevik.overtime.view.NoScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.bratevik.overtime.R;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.BaseFragment;
import com.bratevik.overtime.databinding.FragmentStatisticsBinding;
import com.bratevik.overtime.view.tablayout.DslTabLayout;
import com.bratevik.overtime.view.tablayout.ViewPager1Delegate;

public class StatisticsFragment extends BaseFragment<BaseActivity<ViewBinding>, FragmentStatisticsBinding> {
    public FragmentPagerAdapter pagerAdapter;

    @Override
    public final void onResume() {
        super.onResume();
        ImmersionBar immersionBar = getImmersionBar();
        // Runs on every resume, not just the first, so the colour is set again each time the
        // fragment returns to the foreground.
        int color = ContextCompat.getColor(requireActivity(), 2131100944);
        immersionBar.statusBarColorInt(color);
        immersionBar.init();
    }

    @Override
    public final void onFirstResume() {
        pagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());

        // Tab order 0, 1, 2 must match the order of the addFragment calls below.
        TextView monthTab = createTab(0, "月度统计");
        binding.tabLayout.addView(monthTab);

        TextView yearTab = createTab(1, "年度统计");
        binding.tabLayout.addView(yearTab);

        TextView customTab = createTab(2, "自定义统计");
        binding.tabLayout.addView(customTab);

        pagerAdapter.addFragment(new StatisticsMonthFragment());
        pagerAdapter.addFragment(new StatisticsYearFragment());
        pagerAdapter.addFragment(new StatisticsCustomFragment());

        FragmentPagerAdapter adapter = pagerAdapter;
        // With preload on, the offscreen limit is set to the number of pages, which keeps all
        // three alive. The limit is applied only if the adapter already holds a pager.
        adapter.preload = true;
        ViewPager viewPager = adapter.viewPager;
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(adapter.fragments.size());
        }
        binding.viewPager.setAdapter(pagerAdapter);

        // Connects the pager and the tab layout. The delegate is constructed without keeping a
        // reference here.
        new ViewPager1Delegate(binding.viewPager, binding.tabLayout);
        binding.viewPager.addOnPageChangeListener(new StatisticsPageChangeListener(this));

        // 设置 DslTabLayout 指示器
        binding.tabLayout.getTabIndicator().autoRadius = 60;
        binding.tabLayout.getTabIndicator().radius = 10;
        binding.tabLayout.getTabIndicator().drawableBottomHeight = 0;

        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Checks each required child in order, and id names the one that was missing if a lookup
        // fails. The second child is checked but not kept in the binding.
        View view = inflater.inflate(2131624018, container, false);
        int id = 2131428828;
        DslTabLayout tabLayout = (DslTabLayout) ViewBindings.findChildViewById(view, 2131428828);
        if (tabLayout != null) {
            id = 2131428867;
            if (ViewBindings.findChildViewById(view, 2131428867) != null) {
                id = 2131428999;
                NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(view, 2131428999);
                if (viewPager != null) {
                    return new FragmentStatisticsBinding((LinearLayout) view, tabLayout, viewPager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates a tab layout without a parent and returns its inner text view. Index 0 aligns to
     * the start, index 1 to the centre and any other index to the end, so the three tabs sit at
     * start, middle and end.
     */
    public final TextView createTab(int index, String title) {
        View tabView = LayoutInflater.from(getActivity()).inflate(2131624025, null);
        TextView tab = tabView.findViewById(R.id.fontTab);
        if (index == 0) {
            tab.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if (1 == index) {
            tab.setGravity(Gravity.CENTER);
        } else {
            tab.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
        tab.setText(title);
        return tab;
    }
}
