/*
 * The constructor links both sides and at once selects the tab of the pager's current page, so the
 * two agree before any swipe. Tabs added later are not recoloured until the next page change.
 */
package com.bratevik.overtime.view.tablayout;

import androidx.viewpager.widget.ViewPager;

/** Links a DslTabLayout and a ViewPager: a tab tap shows its page, a page change selects its tab. */
public final class ViewPager1Delegate extends ViewPager.SimpleOnPageChangeListener {
    final ViewPager viewPager;
    final DslTabLayout tabLayout;

    public ViewPager1Delegate(ViewPager viewPager, DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        tabLayout.delegate = this;
        viewPager.addOnPageChangeListener(this);
        tabLayout.setCurrentItem(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentItem(position);
    }
}
