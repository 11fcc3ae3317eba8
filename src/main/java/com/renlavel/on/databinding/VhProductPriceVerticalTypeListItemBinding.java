/*
 * Gives typed access to one product price list item layout with a ConstraintLayout root and 31
 * required child views. inflate builds the tree and passes its root to bind. bind fetches each
 * child by id in a fixed order and stops at the first absent one, reporting its resource name.
 * Otherwise it hands the root and all children to the private constructor. Callers then read the
 * public final fields directly, and nothing here sets or changes the views' content.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for vh_product_price_vertical_type_list_item.xml: a ConstraintLayout root and the views its callers read.
 * ProductPriceVerticalTypeViewHolder binds the same layout under the name
 * ProductVerticalListItemBinding, so the fields of both holders stand here.
 */
public final class VhProductPriceVerticalTypeListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, not the result of a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as QuickCartIconView, so the view under the cartIcon id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final QuickCartIconView cartIcon;

  /**
   * The extraFlagContainer id must hold a ProductUnitFlagView or a subclass; any other class makes
   * the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ProductUnitFlagView extraFlagContainer;

  /**
   * This is a ConstraintLayout Group, and changing its visibility changes the visibility of every
   * view it references. Callers can therefore show or hide several views through this one field.
   */
  @NonNull
  public final Group groupReview;

  /**
   * image and imgItem are separate required views, so both ids must exist in the layout even if a
   * caller reads only one of them.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgSppOnersDc;

  /**
   * labelRentalPrice and rentalPriceLabelView are two distinct required TextViews under different
   * ids.
   */
  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * The LinearLayout fields need LinearLayout views or a subclass under their ids; a
   * ConstraintLayout there fails the typed assignment in bind.
   */
  @NonNull
  public final LinearLayout llOriginPrice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSppOnersPriceLayout;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View originPriceDimLineView;

  @NonNull
  public final TextView rentalPriceLabelView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final TextView textDiscount;

  /**
   * Typed as CharWrapTextView, so a plain TextView under the textName id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CharWrapTextView textName;

  @NonNull
  public final TextView textOriginPrice;

  @NonNull
  public final TextView textOriginPriceWon;

  /**
   * textPrice and tvItemPrice are looked up under different ids, so both views must be present at
   * the same time.
   */
  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceWon;

  @NonNull
  public final TextView textReviewCount;

  @NonNull
  public final TextView textReviewScore;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemOriginPriceUnit;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemPriceUnit;

  @NonNull
  public final TextView tvSppOnersDc;

  @NonNull
  public final TextView tvSppOnersPrice;

  @NonNull
  public final TextView tvSppOnersPriceWon;

  /**
   * Only bind calls this. It stores the root and the 31 children without checking them, since bind
   * has already rejected any missing one.
   */
  private VhProductPriceVerticalTypeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickCartIconView cartIcon, @NonNull ProductUnitFlagView extraFlagContainer,
      @NonNull Group groupReview, @NonNull ImageView image, @NonNull ImageView imgItem,
      @NonNull ImageView imgSppOnersDc, @NonNull TextView labelRentalPrice,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout llOriginPrice,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSppOnersPriceLayout,
      @NonNull View originPriceDimLineView, @NonNull TextView rentalPriceLabelView,
      @NonNull RelativeLayout rRatedContainer, @NonNull TextView textDiscount,
      @NonNull CharWrapTextView textName, @NonNull TextView textOriginPrice,
      @NonNull TextView textOriginPriceWon, @NonNull TextView textPrice,
      @NonNull TextView textPriceWon, @NonNull TextView textReviewCount,
      @NonNull TextView textReviewScore, @NonNull TextView tvItemName,
      @NonNull TextView tvItemOriginPrice, @NonNull TextView tvItemOriginPriceUnit,
      @NonNull TextView tvItemPercent, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemPriceUnit, @NonNull TextView tvSppOnersDc,
      @NonNull TextView tvSppOnersPrice, @NonNull TextView tvSppOnersPriceWon) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.extraFlagContainer = extraFlagContainer;
    this.groupReview = groupReview;
    this.image = image;
    this.imgItem = imgItem;
    this.imgSppOnersDc = imgSppOnersDc;
    this.labelRentalPrice = labelRentalPrice;
    this.layoutPrice = layoutPrice;
    this.llOriginPrice = llOriginPrice;
    this.llPrice = llPrice;
    this.llSppOnersPriceLayout = llSppOnersPriceLayout;
    this.originPriceDimLineView = originPriceDimLineView;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.rRatedContainer = rRatedContainer;
    this.textDiscount = textDiscount;
    this.textName = textName;
    this.textOriginPrice = textOriginPrice;
    this.textOriginPriceWon = textOriginPriceWon;
    this.textPrice = textPrice;
    this.textPriceWon = textPriceWon;
    this.textReviewCount = textReviewCount;
    this.textReviewScore = textReviewScore;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemOriginPriceUnit = tvItemOriginPriceUnit;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvSppOnersDc = tvSppOnersDc;
    this.tvSppOnersPrice = tvSppOnersPrice;
    this.tvSppOnersPriceWon = tvSppOnersPriceWon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since bind; every public field is a view found beneath it.
    return rootView;
  }

  @NonNull
  public static VhProductPriceVerticalTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductPriceVerticalTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root, which bind casts to
    // ConstraintLayout; asking the inflater to attach would return the parent instead. The parent
    // is still passed so the root gets its layout params. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vh_product_price_vertical_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so this inflate throws the same exception as bind when the inflated
    // layout lacks a required view.
    return bind(root);
  }

  @NonNull
  public static VhProductPriceVerticalTypeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order. If both image and textName are absent, the exception names
    // image, which is checked fourth. Each result is assigned to a typed local, so a view of the
    // wrong class under one of these ids throws ClassCastException rather than reaching the
    // missing-id path.
    missingId: {
      id = R.id.cartIcon;
      QuickCartIconView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.extraFlagContainer;
      ProductUnitFlagView extraFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagContainer == null) {
        break missingId;
      }

      id = R.id.groupReview;
      Group groupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupReview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgSppOnersDc;
      ImageView imgSppOnersDc = ViewBindings.findChildViewById(rootView, id);
      if (imgSppOnersDc == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.llOriginPrice;
      LinearLayout llOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginPrice == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llSppOnersPriceLayout;
      LinearLayout llSppOnersPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSppOnersPriceLayout == null) {
        break missingId;
      }

      id = R.id.originPriceDimLineView;
      View originPriceDimLineView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceDimLineView == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      TextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textName;
      CharWrapTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textOriginPrice;
      TextView textOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOriginPrice == null) {
        break missingId;
      }

      id = R.id.textOriginPriceWon;
      TextView textOriginPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (textOriginPriceWon == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceWon;
      TextView textPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (textPriceWon == null) {
        break missingId;
      }

      id = R.id.textReviewCount;
      TextView textReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textReviewCount == null) {
        break missingId;
      }

      id = R.id.textReviewScore;
      TextView textReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (textReviewScore == null) {
        break missingId;
      }

      // The tv-prefixed lookups come after the text-prefixed ones, so a missing tvItemName is
      // reported only when every earlier id was found.
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      TextView tvItemOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPriceUnit;
      TextView tvItemOriginPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOriginPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      TextView tvItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      TextView tvItemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvSppOnersDc;
      TextView tvSppOnersDc = ViewBindings.findChildViewById(rootView, id);
      if (tvSppOnersDc == null) {
        break missingId;
      }

      id = R.id.tvSppOnersPrice;
      TextView tvSppOnersPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSppOnersPrice == null) {
        break missingId;
      }

      id = R.id.tvSppOnersPriceWon;
      TextView tvSppOnersPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (tvSppOnersPriceWon == null) {
        break missingId;
      }

      // Every id above is required, so removing any one of them from the layout makes bind throw
      // even when no caller reads that field. The cast also needs the root to be a
      // ConstraintLayout.
      return new VhProductPriceVerticalTypeListItemBinding((ConstraintLayout) rootView, cartIcon,
          extraFlagContainer, groupReview, image, imgItem, imgSppOnersDc, labelRentalPrice,
          layoutPrice, llOriginPrice, llPrice, llSppOnersPriceLayout, originPriceDimLineView,
          rentalPriceLabelView, rRatedContainer, textDiscount, textName, textOriginPrice,
          textOriginPriceWon, textPrice, textPriceWon, textReviewCount, textReviewScore, tvItemName,
          tvItemOriginPrice, tvItemOriginPriceUnit, tvItemPercent, tvItemPrice, tvItemPriceUnit,
          tvSppOnersDc, tvSppOnersPrice, tvSppOnersPriceWon);
    }
    // getResourceName gives the full package:type/entry name of the id assigned last, which is the
    // one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
