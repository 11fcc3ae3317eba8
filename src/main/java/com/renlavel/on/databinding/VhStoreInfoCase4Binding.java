/*
 * Wraps the vh_store_info_case4 layout, a LinearLayout root with one LinearLayout and one
 * TextView. inflate builds the tree and passes its root to bind. bind requires both ids and
 * otherwise throws a NullPointerException naming the missing one.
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
 * Binding for vh_store_info_case4.xml: a LinearLayout root and the views its callers read.
 */
public final class VhStoreInfoCase4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRegularBranchReg;

  @NonNull
  public final TextView tvContentTitle;

  /**
   * Private, so each instance holds two views already confirmed by bind.
   */
  private VhStoreInfoCase4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRegularBranchReg, @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.llRegularBranchReg = llRegularBranchReg;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhStoreInfoCase4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhStoreInfoCase4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null if attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.vh_store_info_case4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhStoreInfoCase4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llRegularBranchReg;
      // Searched among the root's descendants, not the root itself. A mismatched view class under
      // this id throws ClassCastException on assignment.
      LinearLayout llRegularBranchReg = ViewBindings.findChildViewById(rootView, id);
      if (llRegularBranchReg == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new VhStoreInfoCase4Binding((LinearLayout) rootView, llRegularBranchReg,
          tvContentTitle);
    }
    // With both views absent, llRegularBranchReg is named, because its lookup runs first and ends
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
