/*
 * Gives typed access to the four views of the vh_pd_option_dropdown layout under a LinearLayout
 * root: a CardView, a nested LinearLayout and two text views. inflate builds the tree and hands
 * its root to bind. bind looks up cvLayer, pdOptionContainer, tvOption and tvOptionValue in that
 * order and throws on the first that is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_pd_option_dropdown.xml: a LinearLayout root and the views its callers read.
 */
public final class VhPdOptionDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx CardView, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView cvLayer;

  /**
   * Found beneath the root, so it is a separate view from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout pdOptionContainer;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionValue;

  private VhPdOptionDropdownBinding(@NonNull LinearLayout rootView, @NonNull CardView cvLayer,
      @NonNull LinearLayout pdOptionContainer, @NonNull TextView tvOption,
      @NonNull TextView tvOptionValue) {
    this.rootView = rootView;
    this.cvLayer = cvLayer;
    this.pdOptionContainer = pdOptionContainer;
    this.tvOption = tvOption;
    this.tvOptionValue = tvOptionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdOptionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdOptionDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout root. Attaching happens next only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pd_option_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdOptionDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cvLayer;
      CardView cvLayer = ViewBindings.findChildViewById(rootView, id);
      if (cvLayer == null) {
        break missingId;
      }

      id = R.id.pdOptionContainer;
      LinearLayout pdOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdOptionContainer == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvOptionValue;
      TextView tvOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionValue == null) {
        break missingId;
      }

      // All four children were found; the root must now be a LinearLayout or the cast throws.
      return new VhPdOptionDropdownBinding((LinearLayout) rootView, cvLayer, pdOptionContainer,
          tvOption, tvOptionValue);
    }
    // If tvOption and tvOptionValue are both absent, id holds tvOption's id when the block is
    // left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
