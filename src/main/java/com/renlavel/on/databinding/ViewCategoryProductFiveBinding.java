/*
 * Holds typed references into the view_category_product_five layout, whose CardView root contains
 * a product image and four text views, so callers avoid repeated id lookups. Both inflate methods
 * build the tree and pass it to bind. bind can also be called directly on a tree inflated
 * elsewhere. It resolves each required child once, in a fixed order, and fails on the first
 * missing id. The private constructor sets every field once, so a binding always matches the tree
 * it came from.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewCategoryProductFiveBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to CardView, so the layout's root must be a CardView.
   */
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ResponsiveImageView ivCategoryProductImage;

  /**
   * Not a separate child: bind passes the same cast root for this and rootView, so both fields
   * point to one CardView.
   */
  @NonNull
  public final androidx.cardview.widget.CardView rootCategoryProducts;

  @NonNull
  public final TextView tvCategoryProductCrry;

  @NonNull
  public final TextView tvCategoryProductPrice;

  @NonNull
  public final TextView tvCategoryProductTitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvLabelRentalPrice;

  private ViewCategoryProductFiveBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ResponsiveImageView ivCategoryProductImage,
      @NonNull androidx.cardview.widget.CardView rootCategoryProducts,
      @NonNull TextView tvCategoryProductCrry, @NonNull TextView tvCategoryProductPrice,
      @NonNull TextView tvCategoryProductTitle,
      @NonNull ExcludeFontPaddingTextView tvLabelRentalPrice) {
    this.rootView = rootView;
    this.ivCategoryProductImage = ivCategoryProductImage;
    this.rootCategoryProducts = rootCategoryProducts;
    this.tvCategoryProductCrry = tvCategoryProductCrry;
    this.tvCategoryProductPrice = tvCategoryProductPrice;
    this.tvCategoryProductTitle = tvCategoryProductTitle;
    this.tvLabelRentalPrice = tvLabelRentalPrice;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ViewCategoryProductFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryProductFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, so the call returns the layout
    // root rather than the parent; parent is used only to resolve the root's layout params.
    View root = inflater.inflate(R.layout.view_category_product_five, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryProductFiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCategoryProductImage;
      ResponsiveImageView ivCategoryProductImage = rootView.findViewById(id);
      if (ivCategoryProductImage == null) {
        break missingId;
      }

      // This cast has no id check; a root that is not a CardView throws ClassCastException here
      // instead of the missing-view exception.
      androidx.cardview.widget.CardView root = (androidx.cardview.widget.CardView) rootView;

      id = R.id.tvCategoryProductCrry;
      TextView tvCategoryProductCrry = rootView.findViewById(id);
      if (tvCategoryProductCrry == null) {
        break missingId;
      }

      id = R.id.tvCategoryProductPrice;
      TextView tvCategoryProductPrice = rootView.findViewById(id);
      if (tvCategoryProductPrice == null) {
        break missingId;
      }

      id = R.id.tvCategoryProductTitle;
      TextView tvCategoryProductTitle = rootView.findViewById(id);
      if (tvCategoryProductTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelRentalPrice;
      ExcludeFontPaddingTextView tvLabelRentalPrice = rootView.findViewById(id);
      if (tvLabelRentalPrice == null) {
        break missingId;
      }

      return new ViewCategoryProductFiveBinding(root, ivCategoryProductImage, root,
          tvCategoryProductCrry, tvCategoryProductPrice, tvCategoryProductTitle,
          tvLabelRentalPrice);
    }
    // For example, if tvCategoryProductPrice is absent, id still holds
    // R.id.tvCategoryProductPrice, getResourceName gives a package:id/tvCategoryProductPrice name,
    // and the title and label are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
