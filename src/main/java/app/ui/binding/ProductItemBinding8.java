/*
 * Binds a product item layout that the caller inflates itself, since only bind is offered. bind
 * looks up sixteen required child views by id in a fixed order and passes them, together with the
 * root cast to ConstraintLayout, to the constructor. The result exposes every view as a final
 * field, and the root appears twice, as rootView and rootContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductItemBinding8 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  /**
   * Not a child view: bind fills it with the same ConstraintLayout object as rootView, so both
   * fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ConstraintLayout llPriceTop;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View originPriceDimLine;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ConstraintLayout topContentContainer;

  @NonNull
  public final CharWrapTextView itemNameText;

  @NonNull
  public final ExcludeFontPaddingTextView itemOriginPriceText;

  @NonNull
  public final ExcludeFontPaddingTextView itemOriginPriceUnitText;

  @NonNull
  public final ExcludeFontPaddingTextView itemPercentText;

  @NonNull
  public final ExcludeFontPaddingTextView itemPriceText;

  @NonNull
  public final ExcludeFontPaddingTextView itemPriceUnitText;

  /**
   * Stores the views it is given and checks nothing. Any caller other than bind must pass matching
   * views in this exact parameter order.
   */
  public ProductItemBinding8(@NonNull ConstraintLayout rootView,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView itemImage,
      @NonNull TextView labelRentalPrice, @NonNull ConstraintLayout layoutOriginPrice,
      @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout llPrice,
      @NonNull ConstraintLayout llPriceTop, @NonNull View originPriceDimLine,
      @NonNull ImageView productImage, @NonNull RelativeLayout rRatedContainer,
      @NonNull ConstraintLayout topContentContainer, @NonNull CharWrapTextView itemNameText,
      @NonNull ExcludeFontPaddingTextView itemOriginPriceText,
      @NonNull ExcludeFontPaddingTextView itemOriginPriceUnitText,
      @NonNull ExcludeFontPaddingTextView itemPercentText,
      @NonNull ExcludeFontPaddingTextView itemPriceText,
      @NonNull ExcludeFontPaddingTextView itemPriceUnitText) {
    this.rootView = rootView;
    this.extraFlagsView = extraFlagsView;
    this.itemImage = itemImage;
    this.labelRentalPrice = labelRentalPrice;
    this.layoutOriginPrice = layoutOriginPrice;
    this.rootContainer = rootContainer;
    this.llPrice = llPrice;
    this.llPriceTop = llPriceTop;
    this.originPriceDimLine = originPriceDimLine;
    this.productImage = productImage;
    this.rRatedContainer = rRatedContainer;
    this.topContentContainer = topContentContainer;
    this.itemNameText = itemNameText;
    this.itemOriginPriceText = itemOriginPriceText;
    this.itemOriginPriceUnitText = itemOriginPriceUnitText;
    this.itemPercentText = itemPercentText;
    this.itemPriceText = itemPriceText;
    this.itemPriceUnitText = itemPriceUnitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id is reported when several views are missing: the first
   * one in the sequence wins. For example, with both tvItemName and tvItemPrice absent, the error
   * names tvItemName.
   */
  @NonNull
  public static ProductItemBinding8 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // with the right id but a different class fails with ClassCastException rather than with the
      // missing-view error.
      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      ConstraintLayout layoutOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first four views were found; if one of those four is
      // missing, the missing-view error comes first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llPriceTop;
      ConstraintLayout llPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (llPriceTop == null) {
        break missingId;
      }

      id = R.id.originPriceDimLineView;
      View originPriceDimLine = ViewBindings.findChildViewById(rootView, id);
      if (originPriceDimLine == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      ConstraintLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      CharWrapTextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      ExcludeFontPaddingTextView itemOriginPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginPriceText == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPriceUnit;
      ExcludeFontPaddingTextView itemOriginPriceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginPriceUnitText == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      ExcludeFontPaddingTextView itemPercentText = ViewBindings.findChildViewById(rootView, id);
      if (itemPercentText == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView itemPriceText = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceText == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      ExcludeFontPaddingTextView itemPriceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceUnitText == null) {
        break missingId;
      }

      // rootContainer is passed twice, once for rootView and once for rootContainer.
      return new ProductItemBinding8(rootContainer, extraFlagsView, itemImage,
          labelRentalPrice, layoutOriginPrice, rootContainer, llPrice, llPriceTop,
          originPriceDimLine, productImage, rRatedContainer, topContentContainer, itemNameText,
          itemOriginPriceText, itemOriginPriceUnitText, itemPercentText, itemPriceText,
          itemPriceUnitText);
    }
    // Reached only through a break. id holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
