/*
 * Gives typed access to the nine child views of the view_product_detail_tab layout, whose root is
 * a ProductDetailTabView. Three tabs, named for product detail, qna and review, each expose a
 * ConstraintLayout, a TextView and a separate indicator View as final fields. Both inflate methods
 * feed the inflated tree to bind. bind finds every child by id and throws, naming the first one
 * absent, so a returned binding holds no nulls.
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
import com.renlavel.on.product.ui.view.customview.ProductDetailTabView;

public final class ViewProductDetailTabBinding implements ViewBinding {
  @NonNull
  private final ProductDetailTabView rootView;

  @NonNull
  public final View productDetailIndicator;

  @NonNull
  public final ConstraintLayout productDetailTab;

  @NonNull
  public final View qnaIndicator;

  @NonNull
  public final ConstraintLayout qnaTab;

  @NonNull
  public final View reviewIndicator;

  @NonNull
  public final ConstraintLayout reviewTab;

  @NonNull
  public final TextView tvProductDetailTab;

  @NonNull
  public final TextView tvQnaTab;

  @NonNull
  public final TextView tvReviewTab;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private ViewProductDetailTabBinding(@NonNull ProductDetailTabView rootView,
      @NonNull View productDetailIndicator, @NonNull ConstraintLayout productDetailTab,
      @NonNull View qnaIndicator, @NonNull ConstraintLayout qnaTab, @NonNull View reviewIndicator,
      @NonNull ConstraintLayout reviewTab, @NonNull TextView tvProductDetailTab,
      @NonNull TextView tvQnaTab, @NonNull TextView tvReviewTab) {
    this.rootView = rootView;
    this.productDetailIndicator = productDetailIndicator;
    this.productDetailTab = productDetailTab;
    this.qnaIndicator = qnaIndicator;
    this.qnaTab = qnaTab;
    this.reviewIndicator = reviewIndicator;
    this.reviewTab = reviewTab;
    this.tvProductDetailTab = tvProductDetailTab;
    this.tvQnaTab = tvQnaTab;
    this.tvReviewTab = tvReviewTab;
  }

  @Override
  @NonNull
  public ProductDetailTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below does that, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailTabBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found. The
    // lookup order decides which view is reported when several are absent.
    int id;
    missingId: {
      id = R.id.productDetailIndicator;
      View productDetailIndicator = rootView.findViewById(R.id.productDetailIndicator);
      if (productDetailIndicator == null) {
        break missingId;
      }

      id = R.id.productDetailTab;
      ConstraintLayout productDetailTab = rootView.findViewById(R.id.productDetailTab);
      if (productDetailTab == null) {
        break missingId;
      }

      id = R.id.qnaIndicator;
      View qnaIndicator = rootView.findViewById(R.id.qnaIndicator);
      if (qnaIndicator == null) {
        break missingId;
      }

      id = R.id.qnaTab;
      ConstraintLayout qnaTab = rootView.findViewById(R.id.qnaTab);
      if (qnaTab == null) {
        break missingId;
      }

      id = R.id.reviewIndicator;
      View reviewIndicator = rootView.findViewById(R.id.reviewIndicator);
      if (reviewIndicator == null) {
        break missingId;
      }

      id = R.id.reviewTab;
      ConstraintLayout reviewTab = rootView.findViewById(R.id.reviewTab);
      if (reviewTab == null) {
        break missingId;
      }

      id = R.id.tvProductDetailTab;
      TextView tvProductDetailTab = rootView.findViewById(R.id.tvProductDetailTab);
      if (tvProductDetailTab == null) {
        break missingId;
      }

      id = R.id.tvQnaTab;
      TextView tvQnaTab = rootView.findViewById(R.id.tvQnaTab);
      if (tvQnaTab == null) {
        break missingId;
      }

      id = R.id.tvReviewTab;
      TextView tvReviewTab = rootView.findViewById(R.id.tvReviewTab);
      if (tvReviewTab == null) {
        break missingId;
      }

      // Casts the root to ProductDetailTabView. A bound view of another type throws
      // ClassCastException here, after all nine lookups have passed.
      return new ViewProductDetailTabBinding((ProductDetailTabView) rootView,
          productDetailIndicator, productDetailTab, qnaIndicator, qnaTab, reviewIndicator,
          reviewTab, tvProductDetailTab, tvQnaTab, tvReviewTab);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
