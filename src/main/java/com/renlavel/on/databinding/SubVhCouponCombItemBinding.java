/*
 * Wraps sub_vh_coupon_comb_item. bind finds two nested ConstraintLayouts and three TextViews by id
 * and keeps them with the ConstraintLayout root as final fields. inflate creates the layout and
 * passes its root to bind, while bind alone serves a root inflated elsewhere. The five lookups run
 * in a fixed order, and the first absent view ends the call with an exception naming it.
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

public final class SubVhCouponCombItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final ConstraintLayout couponDownloader;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvCouponTitle;

  private SubVhCouponCombItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponContainer, @NonNull ConstraintLayout couponDownloader,
      @NonNull TextView tvCouponDesc, @NonNull TextView tvCouponStatus,
      @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.couponContainer = couponContainer;
    this.couponDownloader = couponDownloader;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubVhCouponCombItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the caller places getRoot() into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubVhCouponCombItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by the explicit addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.sub_vh_coupon_comb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubVhCouponCombItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at that view's id. For example, if
    // couponContainer and couponDownloader are found but tvCouponDesc is null, the message names
    // tvCouponDesc, and tvCouponStatus and tvCouponTitle are not searched.
    missingId: {
      id = R.id.couponContainer;
      ConstraintLayout couponContainer = rootView.findViewById(id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponDownloader;
      ConstraintLayout couponDownloader = rootView.findViewById(id);
      if (couponDownloader == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      TextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponStatus;
      TextView tvCouponStatus = rootView.findViewById(id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      return new SubVhCouponCombItemBinding((ConstraintLayout) rootView, couponContainer,
          couponDownloader, tvCouponDesc, tvCouponStatus, tvCouponTitle);
    }
    // getResourceName gives the id's package:id/name text for the message, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
