/*
 * Binds R.layout.vh_deal_category_item, a ConstraintLayout root holding an ImageView, a
 * FrameLayout and a CharWrapTextView, to typed final fields. Both inflate overloads end in bind,
 * which resolves the three children in order and throws a NullPointerException naming the first
 * absent one, so a returned instance never holds a null field.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhDealCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDealCategory;

  @NonNull
  public final FrameLayout layoutDealCategory;

  /**
   * Typed as the app's own CharWrapTextView, so the view with this id must be that widget; the
   * generic findViewById result is cast at the assignment in bind, so a plain TextView fails there
   * with ClassCastException.
   */
  @NonNull
  public final CharWrapTextView tvDealCategory;

  private VhDealCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDealCategory, @NonNull FrameLayout layoutDealCategory,
      @NonNull CharWrapTextView tvDealCategory) {
    this.rootView = rootView;
    this.ivDealCategory = ivDealCategory;
    this.layoutDealCategory = layoutDealCategory;
    this.tvDealCategory = tvDealCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDealCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDealCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attaching follows only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.vh_deal_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDealCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.ivDealCategory;
      ImageView ivDealCategory = rootView.findViewById(id);
      if (ivDealCategory == null) {
        break missingId;
      }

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

      return new VhDealCategoryItemBinding((ConstraintLayout) rootView, ivDealCategory,
          layoutDealCategory, tvDealCategory);
    }
    // Only reached after a break, with id naming the failed lookup. For example, a layout missing
    // layoutDealCategory produces a message naming that id, and tvDealCategory is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
