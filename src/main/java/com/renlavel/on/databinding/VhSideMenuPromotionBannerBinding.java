/*
 * Wraps the vh_side_menu_promotion_banner layout and exposes a single ImageView, a
 * CirclePageIndicator and a LoopViewPager as non-null fields. inflate creates the view tree and
 * passes its root to bind. bind requires all three ids and constructs the binding only if none is
 * absent. Every instance therefore holds all three views, even if a caller shows only some of
 * them.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator;

/**
 * Binding for vh_side_menu_promotion_banner.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhSideMenuPromotionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPromotionBannerSingle;

  @NonNull
  public final CirclePageIndicator promotionBannerIndicator;

  @NonNull
  public final LoopViewPager promotionBannerPager;

  /**
   * Private, so every instance comes from bind after its three lookups succeeded.
   */
  private VhSideMenuPromotionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPromotionBannerSingle,
      @NonNull CirclePageIndicator promotionBannerIndicator,
      @NonNull LoopViewPager promotionBannerPager) {
    this.rootView = rootView;
    this.ivPromotionBannerSingle = ivPromotionBannerSingle;
    this.promotionBannerIndicator = promotionBannerIndicator;
    this.promotionBannerPager = promotionBannerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSideMenuPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSideMenuPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so that adding to the parent happens only through the explicit
    // addView below. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.vh_side_menu_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSideMenuPromotionBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPromotionBannerSingle;
      ImageView ivPromotionBannerSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionBannerSingle == null) {
        break missingId;
      }

      id = R.id.promotionBannerIndicator;
      // The assignment casts the found view to CirclePageIndicator. A view of a different class
      // under this id throws ClassCastException instead of reaching the null check.
      CirclePageIndicator promotionBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (promotionBannerIndicator == null) {
        break missingId;
      }

      id = R.id.promotionBannerPager;
      LoopViewPager promotionBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (promotionBannerPager == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. The field order matches the lookup order above.
      return new VhSideMenuPromotionBannerBinding((ConstraintLayout) rootView,
          ivPromotionBannerSingle, promotionBannerIndicator, promotionBannerPager);
    }
    // Names the id from the step that failed. For example, if the pager is missing, the message
    // ends in ":id/promotionBannerPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
