/*
 * Binds the mine screen's LinearLayout root and six text rows. inflate always inflates the layout
 * detached and attaches it by hand when asked, then looks up the six rows by id and passes them to
 * the constructor in their declared order.
 */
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
 * Binding of fragment_mine: the rows about, copy e-mail, feedback, privacy policy, agreement and export.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final TextView tvMineAbout, tvMineEmail, tvMineFeedback, tvMinePrivacy, tvMineAgreement, tvMineExport;

  public FragmentMineBinding(@NonNull LinearLayout rootView, TextView tvMineAbout, TextView tvMineEmail, TextView tvMineFeedback,
      TextView tvMinePrivacy, TextView tvMineAgreement, TextView tvMineExport) {
    this.rootView = rootView;
    this.tvMineAbout = tvMineAbout;
    this.tvMineEmail = tvMineEmail;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMinePrivacy = tvMinePrivacy;
    this.tvMineAgreement = tvMineAgreement;
    this.tvMineExport = tvMineExport;
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflating with attachToRoot false keeps the returned view as the inflated root, which the
    // LinearLayout cast below needs; attaching is done in the next step instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attach) {
      // Needs a non-null parent when attach is true, because addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    // The rows are stored unchecked, so a field is null for any id the layout lacks.
    return new FragmentMineBinding((LinearLayout) root, root.findViewById(R.id.tvMineAbout), root.findViewById(R.id.tvMineEmail),
        root.findViewById(R.id.tvMineFeedback), root.findViewById(R.id.tvMinePrivacy), root.findViewById(R.id.tvMineAgreement),
        root.findViewById(R.id.tvMineExport));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
