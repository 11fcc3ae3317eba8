/*
 * Wraps the view_content_one_product layout, whose CardView root holds a product image, a rental
 * price label and three text views for title, price and price unit. inflate builds the tree and
 * bind resolves each required child in a fixed order. If any child is absent, bind throws naming
 * the first one it failed to find. The resulting binding exposes every child as a final field and
 * the card through getRoot.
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

public final class ViewContentOneProductBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final ResponsiveImageView ivProductImage;

  /**
   * Same instance as rootView, because bind passes its cast root for both constructor arguments.
   */
  @NonNull
  public final androidx.cardview.widget.CardView rootCategoryProducts;

  @NonNull
  public final ExcludeFontPaddingTextView tvLabelRentalPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceUnit;

  @NonNull
  public final TextView tvProductTitle;

  private ViewContentOneProductBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ResponsiveImageView ivProductImage,
      @NonNull androidx.cardview.widget.CardView rootCategoryProducts,
      @NonNull ExcludeFontPaddingTextView tvLabelRentalPrice, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductPriceUnit, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.rootCategoryProducts = rootCategoryProducts;
    this.tvLabelRentalPrice = tvLabelRentalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceUnit = tvProductPriceUnit;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root's layout params are not taken from any
   * container.
   */
  @NonNull
  public static ViewContentOneProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentOneProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.view_content_one_product, parent, false);
    // Adding by hand here means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentOneProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivProductImage;
      ResponsiveImageView ivProductImage = rootView.findViewById(id);
      if (ivProductImage == null) {
        break missingId;
      }

      // The root is cast without any id lookup, so a layout whose root is not a CardView fails
      // with ClassCastException at this point.
      androidx.cardview.widget.CardView root = (androidx.cardview.widget.CardView) rootView;

      id = R.id.tvLabelRentalPrice;
      ExcludeFontPaddingTextView tvLabelRentalPrice = rootView.findViewById(id);
      if (tvLabelRentalPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPriceUnit;
      TextView tvProductPriceUnit = rootView.findViewById(id);
      if (tvProductPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      return new ViewContentOneProductBinding(root, ivProductImage, root, tvLabelRentalPrice,
          tvProductPrice, tvProductPriceUnit, tvProductTitle);
    }
    // Example: with ivProductImage and tvLabelRentalPrice present but tvProductPrice missing, id
    // is R.id.tvProductPrice, and the message ends in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
