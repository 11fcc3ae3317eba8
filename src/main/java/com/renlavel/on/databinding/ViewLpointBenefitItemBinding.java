/*
 * Wraps the inflated view_lpoint_benefit_item layout and exposes its one text view. Both inflate
 * overloads end in bind, which finds the required child once and throws if it is absent, so any
 * instance it returns has every field set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_lpoint_benefit_item.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewLpointBenefitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up once in bind and never refreshed, so it keeps pointing at that view even if the
   * hierarchy is later changed.
   */
  @NonNull
  public final TextView textLpointBenefitDesc;

  private ViewLpointBenefitItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLpointBenefitDesc) {
    this.rootView = rootView;
    this.textLpointBenefitDesc = textLpointBenefitDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLpointBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLpointBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false on purpose: inflate then returns the layout root, not the
    // parent, and that root is what bind needs; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_lpoint_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLpointBenefitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textLpointBenefitDesc;
      TextView textLpointBenefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (textLpointBenefitDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ViewLpointBenefitItemBinding((LinearLayout) rootView, textLpointBenefitDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
