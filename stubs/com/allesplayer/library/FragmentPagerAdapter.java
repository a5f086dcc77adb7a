// Stand-in for the fragment pager adapter of the com.allesplayer.library base module (not served by
// any registry): the androidx FragmentPagerAdapter over a list of added fragments, keeping all pages
// alive when preload is set.
package com.allesplayer.library;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {
    public final List<F> fragments = new ArrayList<>();
    public ViewPager viewPager;
    public boolean preload;

    public FragmentPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        if (viewPager == null && container instanceof ViewPager) {
            viewPager = (ViewPager) container;
            if (preload) {
                viewPager.setOffscreenPageLimit(getCount());
            }
        }
    }
}
