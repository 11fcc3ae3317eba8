/*
 * Holds direct references to two ResponsiveImageView children and a RecyclerView inside a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the three
 * ids in order and returns an instance only when all are found, otherwise throwing with the first
 * missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

/**
 * Binding for vh_product_comb_page_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhProductCombPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView ivPageBg;

  @NonNull
  public final ResponsiveImageView ivPageLogo;

  /**
   * Nothing here sets its adapter or layout manager; callers must do so before it can show any
   * items.
   */
  @NonNull
  public final RecyclerView productRecyclerView;

  private VhProductCombPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView ivPageBg, @NonNull ResponsiveImageView ivPageLogo,
      @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.ivPageBg = ivPageBg;
    this.ivPageLogo = ivPageLogo;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductCombPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductCombPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params of the parent's type
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.vh_product_comb_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivPageBg, then ivPageLogo, then productRecyclerView; if both images were missing, only
   * ivPageBg would be reported, because the first null breaks out.
   */
  @NonNull
  public static VhProductCombPageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPageBg;
      ResponsiveImageView ivPageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBg == null) {
        break missingId;
      }

      id = R.id.ivPageLogo;
      ResponsiveImageView ivPageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPageLogo == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root of whatever view was passed in to be a ConstraintLayout.
      return new VhProductCombPageItemBinding((ConstraintLayout) rootView, ivPageBg, ivPageLogo,
          productRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
