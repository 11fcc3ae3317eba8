/*
 * Binds R.layout.vh_deal_category_sticky_item, which uses the same FrameLayout and
 * CharWrapTextView ids as the deal-category item layout but has no image view. inflate creates the
 * views, and bind resolves layoutDealCategory and then tvDealCategory, throwing a
 * NullPointerException that names the first missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhDealCategoryStickyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutDealCategory;

  @NonNull
  public final CharWrapTextView tvDealCategory;

  /**
   * Private; only bind constructs instances, after both lookups have succeeded.
   */
  private VhDealCategoryStickyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutDealCategory, @NonNull CharWrapTextView tvDealCategory) {
    this.rootView = rootView;
    this.layoutDealCategory = layoutDealCategory;
    this.tvDealCategory = tvDealCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDealCategoryStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDealCategoryStickyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView below attaches the root when requested
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_deal_category_sticky_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDealCategoryStickyItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.layoutDealCategory;
      FrameLayout layoutDealCategory = rootView.findViewById(id);
      if (layoutDealCategory == null) {
        break missingId;
      }

      id = R.id.tvDealCategory;
      CharWrapTextView tvDealCategory = rootView.findViewById(id);
      if (tvDealCategory == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout throws ClassCastException even
      // when both children were found.
      return new VhDealCategoryStickyItemBinding((ConstraintLayout) rootView, layoutDealCategory,
          tvDealCategory);
    }
    // id is the one whose lookup failed, so a layout missing both children reports only
    // layoutDealCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
