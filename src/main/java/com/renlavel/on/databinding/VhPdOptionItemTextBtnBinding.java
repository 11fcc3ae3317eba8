/*
 * Gives typed access to the vh_pd_option_item_text_btn layout, a ConstraintLayout root that
 * doubles as pdOptionItemContainer and holds one text view. The inflate overloads pass the root to
 * bind, which needs just one lookup, so it throws directly instead of using a labeled block.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPdOptionItemTextBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pdOptionItemContainer;

  @NonNull
  public final TextView tvItemText;

  /**
   * rootView and pdOptionItemContainer are the same object, as bind passes the root for both.
   */
  private VhPdOptionItemTextBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pdOptionItemContainer, @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.pdOptionItemContainer = pdOptionItemContainer;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdOptionItemTextBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdOptionItemTextBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so it can be bound; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.vh_pd_option_item_text_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdOptionItemTextBtnBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when tvItemText exists.
    ConstraintLayout pdOptionItemContainer = (ConstraintLayout) rootView;

    int id = R.id.tvItemText;
    TextView tvItemText = rootView.findViewById(id);
    if (tvItemText == null) {
      // The message names the resource, such as its package:id/name form, not just the raw int.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VhPdOptionItemTextBtnBinding((ConstraintLayout) rootView, pdOptionItemContainer,
        tvItemText);
  }
}
