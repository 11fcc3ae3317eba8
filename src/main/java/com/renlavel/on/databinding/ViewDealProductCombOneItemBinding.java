/*
 * Holds typed references into the view_deal_product_comb_one_item layout, a ConstraintLayout root
 * with fourteen required children. They cover a product image card, title text, original and
 * discounted price text with unit labels, a discount container, a rental label and layout helpers.
 * Both inflate methods create the tree unattached and pass it to bind, which looks up all fourteen
 * children by id in a fixed order. bind builds the binding only if every child is found; otherwise
 * it throws naming the first missing id. The layout helpers (a Barrier and a Space) are exposed
 * like visible views, so callers can also reach them.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewDealProductCombOneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView consultationProductTextView;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final ExcludeFontPaddingTextView discountPercentTextView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceTextView;

  @NonNull
  public final TextView discountPriceUnitWon;

  /**
   * A ConstraintLayout Barrier is itself a View in the tree, so findViewById resolves it like any
   * other child.
   */
  @NonNull
  public final Barrier itemPriceBarrier;

  /**
   * A Space takes up layout room but draws nothing.
   */
  @NonNull
  public final Space itemPriceSpace;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View originPriceDimLineView;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceTextView;

  @NonNull
  public final TextView originPriceUnitWon;

  /**
   * Declared as a CardView, so bind's lookup of this id must return one.
   */
  @NonNull
  public final CardView productImageContainer;

  /**
   * Looked up from rootView, not from productImageContainer, so bind does not check that the image
   * sits inside the card.
   */
  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ExcludeFontPaddingTextView productTitleTextView;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  private ViewDealProductCombOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView consultationProductTextView,
      @NonNull LinearLayout discountContainer,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView,
      @NonNull TextView discountPriceUnitWon, @NonNull Barrier itemPriceBarrier,
      @NonNull Space itemPriceSpace, @NonNull View originPriceDimLineView,
      @NonNull ExcludeFontPaddingTextView originPriceTextView,
      @NonNull TextView originPriceUnitWon, @NonNull CardView productImageContainer,
      @NonNull ImageView productImageView,
      @NonNull ExcludeFontPaddingTextView productTitleTextView,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView) {
    this.rootView = rootView;
    this.consultationProductTextView = consultationProductTextView;
    this.discountContainer = discountContainer;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.itemPriceBarrier = itemPriceBarrier;
    this.itemPriceSpace = itemPriceSpace;
    this.originPriceDimLineView = originPriceDimLineView;
    this.originPriceTextView = originPriceTextView;
    this.originPriceUnitWon = originPriceUnitWon;
    this.productImageContainer = productImageContainer;
    this.productImageView = productImageView;
    this.productTitleTextView = productTitleTextView;
    this.rentalPriceLabelView = rentalPriceLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealProductCombOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealProductCombOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root rather than
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_deal_product_comb_one_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealProductCombOneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fourteen lookups run in this order; the first null ends the block, so only one missing id
      // is reported even when several are absent.
      id = R.id.consultationProductTextView;
      ExcludeFontPaddingTextView consultationProductTextView = rootView.findViewById(id);
      if (consultationProductTextView == null) {
        break missingId;
      }

      id = R.id.discountContainer;
      LinearLayout discountContainer = rootView.findViewById(id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
      ExcludeFontPaddingTextView discountPercentTextView = rootView.findViewById(id);
      if (discountPercentTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceTextView;
      ExcludeFontPaddingTextView discountPriceTextView = rootView.findViewById(id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceUnitWon;
      TextView discountPriceUnitWon = rootView.findViewById(id);
      if (discountPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.itemPriceBarrier;
      Barrier itemPriceBarrier = rootView.findViewById(id);
      if (itemPriceBarrier == null) {
        break missingId;
      }

      id = R.id.itemPriceSpace;
      Space itemPriceSpace = rootView.findViewById(id);
      if (itemPriceSpace == null) {
        break missingId;
      }

      id = R.id.originPriceDimLineView;
      View originPriceDimLineView = rootView.findViewById(id);
      if (originPriceDimLineView == null) {
        break missingId;
      }

      id = R.id.originPriceTextView;
      ExcludeFontPaddingTextView originPriceTextView = rootView.findViewById(id);
      if (originPriceTextView == null) {
        break missingId;
      }

      id = R.id.originPriceUnitWon;
      TextView originPriceUnitWon = rootView.findViewById(id);
      if (originPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.productImageContainer;
      CardView productImageContainer = rootView.findViewById(id);
      if (productImageContainer == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = rootView.findViewById(id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      ExcludeFontPaddingTextView productTitleTextView = rootView.findViewById(id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      ExcludeFontPaddingTextView rentalPriceLabelView = rootView.findViewById(id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException after the lookups, not with the missing-view message.
      return new ViewDealProductCombOneItemBinding((ConstraintLayout) rootView,
          consultationProductTextView, discountContainer, discountPercentTextView,
          discountPriceTextView, discountPriceUnitWon, itemPriceBarrier, itemPriceSpace,
          originPriceDimLineView, originPriceTextView, originPriceUnitWon, productImageContainer,
          productImageView, productTitleTextView, rentalPriceLabelView);
    }
    // For example, if both itemPriceSpace and productImageView are missing, id holds
    // R.id.itemPriceSpace because it is checked first. The message then carries that view's
    // package:id/itemPriceSpace name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
