/*
 * Binds the management screen: a title bar, a RecyclerView, an add view and an empty view under a
 * LinearLayout root. inflate inflates fragment_management and fills the constructor from id
 * lookups; the constructor can also be called directly with views built elsewhere.
 */
package com.bratevik.overtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.titlebar.TitleBar;
import com.bratevik.overtime.R;

/** The wage list: the add button, the empty view, the list and the title bar. */
public final class FragmentManagementBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * addView and emptyView are kept as plain View, so any view type in the layout fits, but
     * callers must cast them to reach subtype methods.
     */
    public final View addView, emptyView;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;

    public FragmentManagementBinding(LinearLayout rootView, View addView, View emptyView, RecyclerView recyclerView, TitleBar titleBar) {
        this.rootView = rootView;
        this.addView = addView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public static FragmentManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs the root to be a LinearLayout, and attachToParent goes straight to the
        // inflater.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_management, parent, attachToParent);
        return new FragmentManagementBinding(root, root.findViewById(R.id.addView), root.findViewById(R.id.emptyView),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.titleBar));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
