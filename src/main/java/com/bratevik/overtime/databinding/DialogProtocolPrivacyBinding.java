/*
 * Binds a CardView dialog with a content text and agree and disagree texts. inflate builds it from
 * dialog_protocol_privacy, finds the three texts by id and hands them to the constructor, and
 * getRoot returns the card.
 */
package com.bratevik.overtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bratevik.overtime.R;

public final class DialogProtocolPrivacyBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;
  @NonNull
  public final AppCompatTextView contentText;
  @NonNull
  public final AppCompatTextView agreeText;
  @NonNull
  public final AppCompatTextView disagreeText;

  public DialogProtocolPrivacyBinding(@NonNull CardView rootView, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView agreeText, @NonNull AppCompatTextView disagreeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.agreeText = agreeText;
    this.disagreeText = disagreeText;
  }

  @NonNull
  public static DialogProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the card comes back detached even when a parent is given; the
    // parent only supplies layout params, and with a null parent the root's XML layout params are
    // dropped.
    View root = inflater.inflate(R.layout.dialog_protocol_privacy, parent, false);
    // The cast needs the layout root to be a CardView, and the findViewById results are stored
    // unchecked, so a field is null for any id the layout lacks.
    return new DialogProtocolPrivacyBinding((CardView) root, root.findViewById(R.id.contentText),
        root.findViewById(R.id.agreeText), root.findViewById(R.id.disagreeText));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
