package com.bratevik.overtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratevik.overtime.R;

/**
 * Binding of fragment_mine: b about, c copy e-mail, d feedback, e privacy policy, f agreement, g export.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout a;
  public final TextView b, c, d, e, f, g;

  public FragmentMineBinding(@NonNull LinearLayout a, TextView b, TextView c, TextView d, TextView e, TextView f, TextView g) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return new FragmentMineBinding((LinearLayout) root, root.findViewById(R.id.tvMineAbout), root.findViewById(R.id.tvMineEmail),
        root.findViewById(R.id.tvMineFeedback), root.findViewById(R.id.tvMinePrivacy), root.findViewById(R.id.tvMineAgreement),
        root.findViewById(R.id.tvMineExport));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return a;
  }
}
