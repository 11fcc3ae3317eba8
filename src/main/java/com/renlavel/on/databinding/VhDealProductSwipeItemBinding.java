/*
 * Gives typed access to the views of R.layout.vh_deal_product_swipe_item: an image card with two
 * image views, price and label texts, a rank text and a product-name CharWrapTextView. inflate
 * creates the hierarchy, and bind resolves eleven child ids in field order, throwing a
 * NullPointerException naming the first absent id. rootLayout is not looked up by id: it is the
 * root itself, so rootLayout and getRoot() return the same object. The ConstraintLayout Barrier is
 * bound like any other view because it has its own id in the hierarchy.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhDealProductSwipeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierItemPrice;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ImageView imageTypeView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView labelRentalPrice;

  /**
   * A nested ConstraintLayout found by id, distinct from rootLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout originPriceLayout;

  @NonNull
  public final TextView rankTextView;

  /**
   * Same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtOriginPrice;

  @NonNull
  public final CharWrapTextView txtProductName;

  @NonNull
  public final TextView txtSalePercent;

  @NonNull
  public final TextView txtSalePrice;

  private VhDealProductSwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierItemPrice, @NonNull CardView imageLayout,
      @NonNull ImageView imageTypeView, @NonNull ImageView imgView,
      @NonNull TextView labelRentalPrice, @NonNull ConstraintLayout originPriceLayout,
      @NonNull TextView rankTextView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView txtOriginPrice, @NonNull CharWrapTextView txtProductName,
      @NonNull TextView txtSalePercent, @NonNull TextView txtSalePrice) {
    this.rootView = rootView;
    this.barrierItemPrice = barrierItemPrice;
    this.imageLayout = imageLayout;
    this.imageTypeView = imageTypeView;
    this.imgView = imgView;
    this.labelRentalPrice = labelRentalPrice;
    this.originPriceLayout = originPriceLayout;
    this.rankTextView = rankTextView;
    this.rootLayout = rootLayout;
    this.txtOriginPrice = txtOriginPrice;
    this.txtProductName = txtProductName;
    this.txtSalePercent = txtSalePercent;
    this.txtSalePrice = txtSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDealProductSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDealProductSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; addView below attaches it when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_deal_product_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDealProductSwipeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.barrierItemPrice;
      Barrier barrierItemPrice = rootView.findViewById(id);
      if (barrierItemPrice == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageTypeView;
      ImageView imageTypeView = rootView.findViewById(id);
      if (imageTypeView == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = rootView.findViewById(id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.originPriceLayout;
      ConstraintLayout originPriceLayout = rootView.findViewById(id);
      if (originPriceLayout == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      TextView rankTextView = rootView.findViewById(id);
      if (rankTextView == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of findViewById, so this step cannot break out of
      // the block; a root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining children are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txtOriginPrice;
      TextView txtOriginPrice = rootView.findViewById(id);
      if (txtOriginPrice == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      CharWrapTextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtSalePercent;
      TextView txtSalePercent = rootView.findViewById(id);
      if (txtSalePercent == null) {
        break missingId;
      }

      id = R.id.txtSalePrice;
      TextView txtSalePrice = rootView.findViewById(id);
      if (txtSalePrice == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already stored in rootLayout.
      return new VhDealProductSwipeItemBinding((ConstraintLayout) rootView, barrierItemPrice,
          imageLayout, imageTypeView, imgView, labelRentalPrice, originPriceLayout, rankTextView,
          rootLayout, txtOriginPrice, txtProductName, txtSalePercent, txtSalePrice);
    }
    // For example, if txtSalePercent is absent, the nine lookups before it succeed, the message
    // names txtSalePercent, and txtSalePrice is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
