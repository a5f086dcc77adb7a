/*
 * Backs a ViewPager2 in HomeActivity with a fixed list of prebuilt fragments, and createFragment
 * hands back the stored instance for each page.
 */
package com.bratevik.overtime.base;

import app.inspect.GeneralUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bratevik.overtime.ui.activity.HomeActivity;

import java.util.ArrayList;

public final class MFragmentStateAdapter<F extends Fragment> extends FragmentStateAdapter {
    public final ArrayList fragments = new ArrayList();
    /**
     * Holds a null entry for each added fragment, so its size always equals the size of fragments.
     */
    public final ArrayList placeholders = new ArrayList();

    public MFragmentStateAdapter(HomeActivity homeActivity) {
        super(homeActivity);
    }

    public final void addFragment(BaseFragment baseFragment) {
        this.fragments.add(baseFragment);
        this.placeholders.add(null);
        // A full refresh is sent because the adapter issues no insert event for the new page.
        notifyDataSetChanged();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // Negative positions and positions at or past the fragment count throw instead of
        // returning null.
        if (position >= 0) {
            ArrayList arrayList = this.fragments;
            if (position < arrayList.size()) {
                return (Fragment) arrayList.get(position);
            }
        }
        throw new IllegalStateException(GeneralUtils.concatIntAndString(position, "Invalid position: "));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The page count is the number of added fragments.
        return this.fragments.size();
    }
}
