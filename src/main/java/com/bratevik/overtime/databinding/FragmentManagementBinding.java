package com.bratevik.overtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.titlebar.TitleBar;
import com.bratevik.overtime.R;

/** The wage list: b the add button, c the empty view, d the list, e the title bar. */
public final class FragmentManagementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View b, c;
    public final RecyclerView d;
    public final TitleBar e;

    public FragmentManagementBinding(LinearLayout rootView, View b, View c, RecyclerView d, TitleBar e) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public static FragmentManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_management, parent, attachToParent);
        return new FragmentManagementBinding(root, root.findViewById(R.id.addView), root.findViewById(R.id.emptyView),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.titleBar));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
