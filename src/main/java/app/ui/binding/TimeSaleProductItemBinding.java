/*
 * Binds the time-sale product item layout. Its ConstraintLayout root holds a badge image, a
 * ResponsiveImageView for the product, a rental LinearLayout and six text views for title, info,
 * prices, price unit and discount rate. inflate creates the tree, attaches it only on request, and
 * hands it to bind. bind looks up all nine children in a fixed order and builds the binding only
 * when every one is found; the first missing id ends the search and becomes the
 * NullPointerException message. Callers then read the final fields directly, each tied to one
 * inflated tree.
 */
package app.ui.binding;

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

import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

/**
 * Binding for vh_time_sale_product_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class TimeSaleProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ResponsiveImageView imageProduct;

  @NonNull
  public final LinearLayout rentalLayout;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public, so a caller can also build a binding from views it found itself; nothing here checks
   * that they belong to one tree.
   */
  public TimeSaleProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBadge, @NonNull ResponsiveImageView imageProduct,
      @NonNull LinearLayout rentalLayout, @NonNull TextView tvDiscountRate, @NonNull TextView tvInfo,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvSalePrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageBadge = imageBadge;
    this.imageProduct = imageProduct;
    this.rentalLayout = rentalLayout;
    this.tvDiscountRate = tvDiscountRate;
    this.tvInfo = tvInfo;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSalePrice = tvSalePrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSaleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSaleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_time_sale_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSaleProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      // The target type comes from the variable, so a view with this id that is not a
      // ResponsiveImageView throws ClassCastException instead of reaching the null check.
      ResponsiveImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.rentalLayout;
      LinearLayout rentalLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      TextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Views are checked in order, so if several price views are missing, for example
      // tvOriginalPrice and tvSalePrice, only tvOriginalPrice is named.
      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, unlike the LinearLayout roots of most other
      // bindings here.
      return new TimeSaleProductItemBinding((ConstraintLayout) rootView, imageBadge, imageProduct,
          rentalLayout, tvDiscountRate, tvInfo, tvOriginalPrice, tvPriceUnit, tvSalePrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
