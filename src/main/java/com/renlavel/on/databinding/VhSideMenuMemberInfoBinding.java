/*
 * Wraps the vh_side_menu_member_info layout and exposes ten views: three ImageViews, four
 * LinearLayouts and three TextViews. inflate builds the view tree and passes its root to bind.
 * bind looks up the ten ids in a fixed order and constructs the binding only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id that failed, so callers
 * receive either a complete binding or an exception, never a partial one.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_side_menu_member_info.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhSideMenuMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final ImageView ivWishProduct;

  @NonNull
  public final LinearLayout sideMenuCoupon;

  @NonNull
  public final LinearLayout sideMenuDelivery;

  @NonNull
  public final LinearLayout sideMenuVelriTo;

  @NonNull
  public final LinearLayout sideMenuWishProduct;

  @NonNull
  public final TextView tvCouponCnt;

  @NonNull
  public final TextView tvDeliveryCnt;

  @NonNull
  public final TextView tvWishCnt;

  /**
   * Only bind calls this constructor, so every field of an instance points at a view that was
   * actually found under the root.
   */
  private VhSideMenuMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivDelivery, @NonNull ImageView ivWishProduct,
      @NonNull LinearLayout sideMenuCoupon, @NonNull LinearLayout sideMenuDelivery,
      @NonNull LinearLayout sideMenuVelriTo, @NonNull LinearLayout sideMenuWishProduct,
      @NonNull TextView tvCouponCnt, @NonNull TextView tvDeliveryCnt, @NonNull TextView tvWishCnt) {
    this.rootView = rootView;
    this.ivCoupon = ivCoupon;
    this.ivDelivery = ivDelivery;
    this.ivWishProduct = ivWishProduct;
    this.sideMenuCoupon = sideMenuCoupon;
    this.sideMenuDelivery = sideMenuDelivery;
    this.sideMenuVelriTo = sideMenuVelriTo;
    this.sideMenuWishProduct = sideMenuWishProduct;
    this.tvCouponCnt = tvCouponCnt;
    this.tvDeliveryCnt = tvDeliveryCnt;
    this.tvWishCnt = tvWishCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSideMenuMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach. The root therefore carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSideMenuMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately keeps parent-based layout
    // params while attachment stays optional. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.vh_side_menu_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSideMenuMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first gap. If ivCoupon and tvWishCnt are both
    // absent, the exception names ivCoupon and tvWishCnt is never searched for.
    missingId: {
      id = R.id.ivCoupon;
      // findChildViewById searches the root's children, not the root itself. Its generic return is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException on assignment.
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.ivDelivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.ivWishProduct;
      ImageView ivWishProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivWishProduct == null) {
        break missingId;
      }

      id = R.id.sideMenuCoupon;
      LinearLayout sideMenuCoupon = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuCoupon == null) {
        break missingId;
      }

      id = R.id.sideMenuDelivery;
      LinearLayout sideMenuDelivery = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuDelivery == null) {
        break missingId;
      }

      id = R.id.sideMenuVelriTo;
      LinearLayout sideMenuVelriTo = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuVelriTo == null) {
        break missingId;
      }

      id = R.id.sideMenuWishProduct;
      LinearLayout sideMenuWishProduct = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuWishProduct == null) {
        break missingId;
      }

      id = R.id.tvCouponCnt;
      TextView tvCouponCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCnt == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCnt;
      TextView tvDeliveryCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCnt == null) {
        break missingId;
      }

      id = R.id.tvWishCnt;
      TextView tvWishCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvWishCnt == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new VhSideMenuMemberInfoBinding((ConstraintLayout) rootView, ivCoupon, ivDelivery,
          ivWishProduct, sideMenuCoupon, sideMenuDelivery, sideMenuVelriTo, sideMenuWishProduct,
          tvCouponCnt, tvDeliveryCnt, tvWishCnt);
    }
    // The int id left by the failed step is turned into a readable name. For example, a missing
    // sideMenuVelriTo gives a message ending in ":id/sideMenuVelriTo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
