/*
 * Binds the view_coupon_wide_deal layout, a ConstraintLayout root with a divider, two images, a
 * nested tag layout and two text views. Inflating always goes through bind. bind looks up all six
 * children by id, in declaration order. On the first null result it converts that id to a resource
 * name and throws, so either every field is set or no binding exists.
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

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewCouponWideDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View couponDivider;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivCouponArrow;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout llCouponTag;

  @NonNull
  public final ExcludeFontPaddingTextView tvCouponDesc;

  @NonNull
  public final ExcludeFontPaddingTextView tvCouponTag;

  private ViewCouponWideDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull View couponDivider, @NonNull ImageView ivCoupon, @NonNull ImageView ivCouponArrow,
      @NonNull ConstraintLayout llCouponTag, @NonNull ExcludeFontPaddingTextView tvCouponDesc,
      @NonNull ExcludeFontPaddingTextView tvCouponTag) {
    this.rootView = rootView;
    this.couponDivider = couponDivider;
    this.ivCoupon = ivCoupon;
    this.ivCouponArrow = ivCouponArrow;
    this.llCouponTag = llCouponTag;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponTag = tvCouponTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponWideDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponWideDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater returns this layout's root; attaching, if
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_wide_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponWideDealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing only the earliest one is
      // reported.
      id = R.id.couponDivider;
      View couponDivider = rootView.findViewById(id);
      if (couponDivider == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivCouponArrow;
      ImageView ivCouponArrow = rootView.findViewById(id);
      if (ivCouponArrow == null) {
        break missingId;
      }

      id = R.id.llCouponTag;
      ConstraintLayout llCouponTag = rootView.findViewById(id);
      if (llCouponTag == null) {
        break missingId;
      }

      id = R.id.tvCouponDesc;
      ExcludeFontPaddingTextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponTag;
      ExcludeFontPaddingTextView tvCouponTag = rootView.findViewById(id);
      if (tvCouponTag == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException and never as a missing-view error.
      return new ViewCouponWideDealBinding((ConstraintLayout) rootView, couponDivider, ivCoupon,
          ivCouponArrow, llCouponTag, tvCouponDesc, tvCouponTag);
    }
    // For example, if couponDivider and ivCoupon are found but ivCouponArrow is not, id is
    // R.id.ivCouponArrow and the remaining three views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
