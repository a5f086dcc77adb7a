/*
 * Holds a statistics screen's tab layout and its NoScrollViewPager under a LinearLayout root, all
 * stored by the constructor.
 */
package com.bratevik.overtime.databinding;

import android.widget.LinearLayout;
import com.bratevik.overtime.view.NoScrollViewPager;
import com.bratevik.overtime.view.tablayout.DslTabLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentStatisticsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final DslTabLayout tabLayout;
    public final NoScrollViewPager viewPager;

    public FragmentStatisticsBinding(LinearLayout rootView, DslTabLayout tabLayout, NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Covariant override that gives back the LinearLayout root.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
