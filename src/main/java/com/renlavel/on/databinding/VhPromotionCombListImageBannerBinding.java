/*
 * Binds the vh_promotion_comb_list_image_banner layout: inflate builds the tree, and bind pulls
 * out the banner ImageView and the coupon TextView and hands them with the root to the private
 * constructor. The rootLayout field is not looked up by id; bind fills it with the root itself, so
 * rootLayout and getRoot() return the same ConstraintLayout.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPromotionCombListImageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBannerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCoupon;

  private VhPromotionCombListImageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBannerView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvCoupon) {
    this.rootView = rootView;
    this.imgBannerView = imgBannerView;
    this.rootLayout = rootLayout;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPromotionCombListImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPromotionCombListImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_promotion_comb_list_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPromotionCombListImageBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in order, imgBannerView then tvCoupon; when both are absent only
    // imgBannerView is named, because the first break leaves id at that value.
    missingId: {
      id = R.id.imgBannerView;
      ImageView imgBannerView = rootView.findViewById(id);
      if (imgBannerView == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvCoupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      return new VhPromotionCombListImageBannerBinding((ConstraintLayout) rootView, imgBannerView,
          rootLayout, tvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
