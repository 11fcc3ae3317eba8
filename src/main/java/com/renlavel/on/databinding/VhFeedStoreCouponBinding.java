/*
 * Binds six views of a store coupon item, rooted at a LinearLayout, to final fields so callers can
 * fill them without their own lookups. Both inflate overloads end in bind. bind finds each id in a
 * fixed order and throws a NullPointerException naming the first absent one instead of returning a
 * partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_feed_store_coupon.xml: a LinearLayout root and the views its callers read.
 */
public final class VhFeedStoreCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView; nothing in this class sets a click listener on it, so any click handling is
   * attached by the code holding the binding.
   */
  @NonNull
  public final TextView btnCouponDownload;

  @NonNull
  public final ImageView ivSeller;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  private VhFeedStoreCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCouponDownload, @NonNull ImageView ivSeller,
      @NonNull TextView tvCouponInfo, @NonNull TextView tvSeller, @NonNull TextView tvStore,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCouponDownload = btnCouponDownload;
    this.ivSeller = ivSeller;
    this.tvCouponInfo = tvCouponInfo;
    this.tvSeller = tvSeller;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedStoreCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but never lets the inflater attach. attachToParent
   * true with a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static VhFeedStoreCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_feed_store_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnCouponDownload first and tvTime last, so with tvSeller and tvTime both missing the
   * error names tvSeller.
   */
  @NonNull
  public static VhFeedStoreCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCouponDownload;
      TextView btnCouponDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDownload == null) {
        break missingId;
      }

      id = R.id.ivSeller;
      ImageView ivSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivSeller == null) {
        break missingId;
      }

      id = R.id.tvCouponInfo;
      TextView tvCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the LinearLayout cast here throws
      // ClassCastException for a root of another type.
      return new VhFeedStoreCouponBinding((LinearLayout) rootView, btnCouponDownload, ivSeller,
          tvCouponInfo, tvSeller, tvStore, tvTime);
    }
    // getResourceName converts the failing id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
