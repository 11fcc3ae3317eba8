/*
 * Wraps the collapsed delivery fee row: a LinearLayout root with one nested LinearLayout and four
 * text views, all required. inflate builds the tree and delegates to bind. bind looks up each id
 * below the root, throws naming the first absent one, and otherwise passes the five views and the
 * root to the constructor.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for item_pd_delivery_collapsed_fee_info.xml: a LinearLayout root and the views its callers read.
 */
public final class ItemPdDeliveryCollapsedFeeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found below the root; it is never the root itself, since the lookup
   * skips it.
   */
  @NonNull
  public final LinearLayout llDeliveryCostSaving;

  @NonNull
  public final TextView tvDeliveryFeeRepeatInfo;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDeliveryPriceDesc;

  @NonNull
  public final TextView tvDeliveryPriceInfo;

  /**
   * The four TextView parameters must keep the order used in bind. Swapping any two still compiles
   * but binds the wrong views.
   */
  private ItemPdDeliveryCollapsedFeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeliveryCostSaving, @NonNull TextView tvDeliveryFeeRepeatInfo,
      @NonNull TextView tvDeliveryPrice, @NonNull TextView tvDeliveryPriceDesc,
      @NonNull TextView tvDeliveryPriceInfo) {
    this.rootView = rootView;
    this.llDeliveryCostSaving = llDeliveryCostSaving;
    this.tvDeliveryFeeRepeatInfo = tvDeliveryFeeRepeatInfo;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryPriceDesc = tvDeliveryPriceDesc;
    this.tvDeliveryPriceInfo = tvDeliveryPriceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdDeliveryCollapsedFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdDeliveryCollapsedFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. It must be non-null when attachToParent is
    // true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_pd_delivery_collapsed_fee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdDeliveryCollapsedFeeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run alphabetically: tvDeliveryPrice, then tvDeliveryPriceDesc, then
    // tvDeliveryPriceInfo. For example, if the last two are both missing, the message names
    // tvDeliveryPriceDesc only.
    missingId: {
      id = R.id.llDeliveryCostSaving;
      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout llDeliveryCostSaving = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryCostSaving == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeRepeatInfo;
      TextView tvDeliveryFeeRepeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeRepeatInfo == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPriceDesc;
      TextView tvDeliveryPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPriceInfo;
      TextView tvDeliveryPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPriceInfo == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once all children are found.
      return new ItemPdDeliveryCollapsedFeeInfoBinding((LinearLayout) rootView, llDeliveryCostSaving,
          tvDeliveryFeeRepeatInfo, tvDeliveryPrice, tvDeliveryPriceDesc, tvDeliveryPriceInfo);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
