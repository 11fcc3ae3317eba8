/*
 * Holds typed references to the twelve child views of the vh_time_sale_product_item layout and to
 * its ConstraintLayout root, so callers reach them without repeated lookups. Callers get an
 * instance from inflate, which builds the view tree from the layout resource and passes the root
 * to bind, or they call bind directly on a tree that is already inflated. bind looks up each child
 * by ID in a fixed order and builds the instance only when every child is found. The first missing
 * ID ends the lookup and is reported by its resource name in a NullPointerException.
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
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhTimeSaleProductItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, whose return type is
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that draws nothing itself, yet bind requires it like any other child
   * and fails if it is absent.
   */
  @NonNull
  public final Barrier barrierItemPrice;

  @NonNull
  public final CardView cvImageProduct;

  @NonNull
  public final ImageView icVideo;

  @NonNull
  public final ResponsiveImageView imageProduct;

  @NonNull
  public final ConstraintLayout itemPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView tvLabelRentalPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPdSetYn;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductCnt;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSaleRate;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private VhTimeSaleProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierItemPrice, @NonNull CardView cvImageProduct, @NonNull ImageView icVideo,
      @NonNull ResponsiveImageView imageProduct, @NonNull ConstraintLayout itemPriceContainer,
      @NonNull ExcludeFontPaddingTextView tvLabelRentalPrice, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPdSetYn, @NonNull TextView tvProduct, @NonNull TextView tvProductCnt,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSaleRate) {
    this.rootView = rootView;
    this.barrierItemPrice = barrierItemPrice;
    this.cvImageProduct = cvImageProduct;
    this.icVideo = icVideo;
    this.imageProduct = imageProduct;
    this.itemPriceContainer = itemPriceContainer;
    this.tvLabelRentalPrice = tvLabelRentalPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPdSetYn = tvPdSetYn;
    this.tvProduct = tvProduct;
    this.tvProductCnt = tvProductCnt;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleRate = tvSaleRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTimeSaleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the root element are not applied, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTimeSaleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing parent still lets the inflater build layout params of the
    // parent's type for the root, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.vh_time_sale_product_item, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, so attachToParent true needs a non-null
      // parent here.
      parent.addView(root);
    }
    // Both inflate paths end here, so the lookup rules in bind apply whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static VhTimeSaleProductItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any break in this labelled block skips the return and falls through to the error path, which
    // avoids a nested if for each view.
    missingId: {
      // Lookups run in field order, so if barrierItemPrice and tvSaleRate are both missing, only
      // barrierItemPrice is reported.
      id = R.id.barrierItemPrice;
      Barrier barrierItemPrice = rootView.findViewById(id);
      if (barrierItemPrice == null) {
        break missingId;
      }

      id = R.id.cvImageProduct;
      CardView cvImageProduct = rootView.findViewById(id);
      if (cvImageProduct == null) {
        break missingId;
      }

      id = R.id.icVideo;
      ImageView icVideo = rootView.findViewById(id);
      if (icVideo == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ResponsiveImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.itemPriceContainer;
      ConstraintLayout itemPriceContainer = rootView.findViewById(id);
      if (itemPriceContainer == null) {
        break missingId;
      }

      id = R.id.tvLabelRentalPrice;
      ExcludeFontPaddingTextView tvLabelRentalPrice = rootView.findViewById(id);
      if (tvLabelRentalPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPdSetYn;
      TextView tvPdSetYn = rootView.findViewById(id);
      if (tvPdSetYn == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvProductCnt;
      TextView tvProductCnt = rootView.findViewById(id);
      if (tvProductCnt == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      TextView tvSalePrice = rootView.findViewById(id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tvSaleRate;
      TextView tvSaleRate = rootView.findViewById(id);
      if (tvSaleRate == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child has been found.
      return new VhTimeSaleProductItemBinding((ConstraintLayout) rootView, barrierItemPrice,
          cvImageProduct, icVideo, imageProduct, itemPriceContainer, tvLabelRentalPrice,
          tvOriginPrice, tvPdSetYn, tvProduct, tvProductCnt, tvSalePrice, tvSaleRate);
    }
    // Turns the numeric ID into its package:type/entry name so the message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
