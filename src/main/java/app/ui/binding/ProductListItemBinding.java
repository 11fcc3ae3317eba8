/*
 * Binds layout vh_pd_bn_n04_product_list_item, a ConstraintLayout root with seventeen required
 * child views: text views, images, nested layouts, a CardView and two custom flag views. inflate
 * creates the tree and hands it to bind. bind resolves every child by id in the same order as the
 * fields, stops at the first one absent, and otherwise passes all seventeen to the constructor.
 * The resulting object holds only these references, so callers can set text, images and visibility
 * through the fields without repeating id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.RenewalProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CharWrapTextView brandTextView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ExcludeFontPaddingTextView consultingLabelView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPercentTextView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceTextView;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  /**
   * imgAlcoholItem19 and imgItem19 are separate ImageView ids, and bind requires both to exist in
   * the layout; a view's visibility does not affect the lookup.
   */
  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final RenewalProductUnitFlagView salesFlagContainer;

  /**
   * Typed CardView, so the layout must place a CardView or subclass under this id; a view of
   * another class with the same id makes bind throw ClassCastException.
   */
  @NonNull
  public final CardView topContentContainer;

  @NonNull
  public final TextView tvOfficialLabel;

  /**
   * Takes the root followed by the seventeen children in field order. Arguments are matched only
   * by position, so swapping two views of the same type in the call from bind, such as
   * discountPercentTextView and discountPriceTextView, would still compile but bind each field to
   * the wrong view.
   */
  public ProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharWrapTextView brandTextView, @NonNull ConstraintLayout clTitleLayout,
      @NonNull ExcludeFontPaddingTextView consultingLabelView,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView imgAlcoholItem19,
      @NonNull ImageView imgItem19, @NonNull ConstraintLayout priceContainer,
      @NonNull ImageView productImageView, @NonNull ConstraintLayout productInfoContainer,
      @NonNull CharWrapTextView productTitleTextView, @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull RenewalProductUnitFlagView salesFlagContainer,
      @NonNull CardView topContentContainer, @NonNull TextView tvOfficialLabel) {
    this.rootView = rootView;
    this.brandTextView = brandTextView;
    this.clTitleLayout = clTitleLayout;
    this.consultingLabelView = consultingLabelView;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.extraFlagsView = extraFlagsView;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.priceContainer = priceContainer;
    this.productImageView = productImageView;
    this.productInfoContainer = productInfoContainer;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.salesFlagContainer = salesFlagContainer;
    this.topContentContainer = topContentContainer;
    this.tvOfficialLabel = tvOfficialLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout's own root, which is what bind
    // needs; with true it would return parent instead, and the lookups and root cast would run
    // against the wrong view.
    View root = inflater.inflate(R.layout.vh_pd_bn_n04_product_list_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the missing view. Example:
    // if the first eleven views are found and productTitleTextView is absent, the twelfth check
    // breaks, the message names productTitleTextView, and the last five views are never looked up.
    missingId: {
      id = R.id.brandTextView;
      // findChildViewById's generic result is cast to the declared local type, so a view with this
      // id but of another class throws ClassCastException here instead of producing the
      // missing-view error.
      CharWrapTextView brandTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandTextView == null) {
        break missingId;
      }

      id = R.id.clTitleLayout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.consultingLabelView;
      ExcludeFontPaddingTextView consultingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (consultingLabelView == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
      ExcludeFontPaddingTextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceTextView;
      ExcludeFontPaddingTextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      id = R.id.imgAlcoholItem19;
      ImageView imgAlcoholItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgAlcoholItem19 == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productInfoContainer;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      CharWrapTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      ExcludeFontPaddingTextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      id = R.id.salesFlagContainer;
      RenewalProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagContainer == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      CardView topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      id = R.id.tvOfficialLabel;
      TextView tvOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialLabel == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ProductListItemBinding((ConstraintLayout) rootView, brandTextView,
          clTitleLayout, consultingLabelView, discountPercentTextView, discountPriceTextView,
          extraFlagsView, imgAlcoholItem19, imgItem19, priceContainer, productImageView,
          productInfoContainer, productTitleTextView, rRatedContainer, rentalPriceLabelView,
          salesFlagContainer, topContentContainer, tvOfficialLabel);
    }
    // Reached only through a break; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
