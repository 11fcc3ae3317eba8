/*
 * Holds typed references to the views of the vh_product_renewal_main_two layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by ID in a fixed order, wraps three included sub-layouts in their own binding
 * classes, and passes everything to the constructor. The first missing ID ends the search with a
 * NullPointerException that names it. Callers either call inflate, or call bind on a root they
 * inflated themselves; the constructor does no lookups and checks nothing it is given.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.RenewalProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Every field is final and set once by the constructor. Three fields hold nested bindings rather
 * than views; the rest hold the views themselves.
 */
public final class ProductRenewalMainTwoBinding implements ViewBinding {
  /**
   * Root of the card, obtained by casting the bound root rather than by a child lookup; getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView addWishAnimationView;

  @NonNull
  public final ConstraintLayout benefitPriceContainer;

  @NonNull
  public final CharWrapTextView brandTextView;

  @NonNull
  public final ExcludeFontPaddingTextView cardBenefitTextView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ExcludeFontPaddingTextView consultingLabelView;

  /**
   * A nested binding, not a view. bind finds the child with ID dealSalePriceLabelView and wraps it
   * with DealcretLockBinding.bind, so this field's name differs from the layout ID it comes from.
   * Views inside that sub-layout are reached through this binding.
   */
  @NonNull
  public final DealcretLockBinding dealSalePriceLabel;

  @NonNull
  public final ExcludeFontPaddingTextView discountPercentTextView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceTextView;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final ConstraintLayout maxBenefitPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPricePrefix;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPriceTextView;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  /**
   * A nested ItemDescTitleBinding built from the child with ID productSaleWaitContainer. The field
   * keeps the binding, not the container view found by that ID.
   */
  @NonNull
  public final ItemDescTitleBinding productSaleWaitContainer;

  /**
   * A nested TextBannerBinding built from the child with ID productSoldOutContainer. As with the
   * field above, the binding is stored in place of the view.
   */
  @NonNull
  public final TextBannerBinding productSoldOutContainer;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rankingBestCategoryTextView;

  @NonNull
  public final ConstraintLayout rankingContainer;

  @NonNull
  public final TextView rankingNumberTextView;

  @NonNull
  public final CardView recommendFlagContainer;

  @NonNull
  public final ExcludeFontPaddingTextView recommendFlagView;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final ConstraintLayout reviewContainer;

  @NonNull
  public final ExcludeFontPaddingTextView reviewCountTextView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. bind accepts any
   * view class found under this ID.
   */
  @NonNull
  public final View reviewDividerLineView;

  @NonNull
  public final ImageView reviewIconView;

  @NonNull
  public final ExcludeFontPaddingTextView reviewScoreTextView;

  @NonNull
  public final ExcludeFontPaddingTextView reviewTextView;

  @NonNull
  public final RenewalProductUnitFlagView salesFlagContainer;

  @NonNull
  public final CardView topContentContainer;

  @NonNull
  public final ExcludeFontPaddingTextView tvAd;

  @NonNull
  public final TextView tvOfficialLabel;

  /**
   * Stores the arguments in field order with no null checks. When bind builds the object, every
   * argument has already been found, and the three nested bindings have already been bound to
   * their sub-layouts.
   */
  public ProductRenewalMainTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addWishAnimationView,
      @NonNull ConstraintLayout benefitPriceContainer, @NonNull CharWrapTextView brandTextView,
      @NonNull ExcludeFontPaddingTextView cardBenefitTextView,
      @NonNull ConstraintLayout clTitleLayout,
      @NonNull ExcludeFontPaddingTextView consultingLabelView,
      @NonNull DealcretLockBinding dealSalePriceLabel,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView,
      @NonNull ImageView emblemImage, @NonNull FlexibleFlagsView extraFlagsView,
      @NonNull ImageView imgAlcoholItem19, @NonNull ImageView imgItem19,
      @NonNull ConstraintLayout maxBenefitPriceContainer,
      @NonNull ExcludeFontPaddingTextView maxBenefitPricePrefix,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceTextView,
      @NonNull ConstraintLayout priceContainer, @NonNull ImageView productImageView,
      @NonNull ConstraintLayout productInfoContainer,
      @NonNull ItemDescTitleBinding productSaleWaitContainer,
      @NonNull TextBannerBinding productSoldOutContainer,
      @NonNull CharWrapTextView productTitleTextView, @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rankingBestCategoryTextView,
      @NonNull ConstraintLayout rankingContainer, @NonNull TextView rankingNumberTextView,
      @NonNull CardView recommendFlagContainer,
      @NonNull ExcludeFontPaddingTextView recommendFlagView,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull ConstraintLayout reviewContainer,
      @NonNull ExcludeFontPaddingTextView reviewCountTextView,
      @NonNull View reviewDividerLineView, @NonNull ImageView reviewIconView,
      @NonNull ExcludeFontPaddingTextView reviewScoreTextView,
      @NonNull ExcludeFontPaddingTextView reviewTextView,
      @NonNull RenewalProductUnitFlagView salesFlagContainer,
      @NonNull CardView topContentContainer, @NonNull ExcludeFontPaddingTextView tvAd,
      @NonNull TextView tvOfficialLabel) {
    this.rootView = rootView;
    this.addWishAnimationView = addWishAnimationView;
    this.benefitPriceContainer = benefitPriceContainer;
    this.brandTextView = brandTextView;
    this.cardBenefitTextView = cardBenefitTextView;
    this.clTitleLayout = clTitleLayout;
    this.consultingLabelView = consultingLabelView;
    this.dealSalePriceLabel = dealSalePriceLabel;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.emblemImage = emblemImage;
    this.extraFlagsView = extraFlagsView;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.maxBenefitPriceContainer = maxBenefitPriceContainer;
    this.maxBenefitPricePrefix = maxBenefitPricePrefix;
    this.maxBenefitPriceTextView = maxBenefitPriceTextView;
    this.priceContainer = priceContainer;
    this.productImageView = productImageView;
    this.productInfoContainer = productInfoContainer;
    this.productSaleWaitContainer = productSaleWaitContainer;
    this.productSoldOutContainer = productSoldOutContainer;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
    this.rankingBestCategoryTextView = rankingBestCategoryTextView;
    this.rankingContainer = rankingContainer;
    this.rankingNumberTextView = rankingNumberTextView;
    this.recommendFlagContainer = recommendFlagContainer;
    this.recommendFlagView = recommendFlagView;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.reviewContainer = reviewContainer;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewDividerLineView = reviewDividerLineView;
    this.reviewIconView = reviewIconView;
    this.reviewScoreTextView = reviewScoreTextView;
    this.reviewTextView = reviewTextView;
    this.salesFlagContainer = salesFlagContainer;
    this.topContentContainer = topContentContainer;
    this.tvAd = tvAd;
    this.tvOfficialLabel = tvOfficialLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment forced off, so inflater.inflate returns the layout's own root rather
   * than parent. parent is still passed so the inflater can give the root layout parameters from
   * it. When attachToParent is true, the root is then added to parent by hand. bind runs on the
   * layout's root in both cases, so the binding never wraps parent.
   */
  @NonNull
  public static ProductRenewalMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_product_renewal_main_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same labelled-block scheme as the other binding here. id is set before each
   * findChildViewById, a null result breaks out of missingId, and the code after the block reports
   * the last ID set. Control reaches the return only when every lookup, including the three
   * included sub-layouts, has succeeded.
   */
  @NonNull
  public static ProductRenewalMainTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addWishAnimationView;
      // The generic result is cast to the declared local type on assignment. A child with this ID
      // but a different class throws ClassCastException here rather than taking the missing-ID
      // path.
      LottieAnimationView addWishAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (addWishAnimationView == null) {
        break missingId;
      }

      id = R.id.benefitPriceContainer;
      ConstraintLayout benefitPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitPriceContainer == null) {
        break missingId;
      }

      id = R.id.brandTextView;
      CharWrapTextView brandTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandTextView == null) {
        break missingId;
      }

      id = R.id.cardBenefitTextView;
      ExcludeFontPaddingTextView cardBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardBenefitTextView == null) {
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

      // The included layout is first found as a plain View. A null here reports
      // dealSalePriceLabelView, the ID of the include itself.
      id = R.id.dealSalePriceLabelView;
      View dealSalePriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (dealSalePriceLabelView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. Whatever
      // DealcretLockBinding.bind does with this subtree therefore happens before the later lookups
      // in this method; if that call throws, no later view is searched.
      DealcretLockBinding dealSalePriceLabelBinding = DealcretLockBinding.bind(dealSalePriceLabelView);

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

      id = R.id.emblemImage;
      ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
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

      id = R.id.maxBenefitPriceContainer;
      ConstraintLayout maxBenefitPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceContainer == null) {
        break missingId;
      }

      id = R.id.maxBenefitPricePrefix;
      ExcludeFontPaddingTextView maxBenefitPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPricePrefix == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceTextView;
      ExcludeFontPaddingTextView maxBenefitPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceTextView == null) {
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

      id = R.id.productSaleWaitContainer;
      View productSaleWaitContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSaleWaitContainer == null) {
        break missingId;
      }
      // Same two-step pattern: the include's view is found by ID, then wrapped in
      // ItemDescTitleBinding, and only the binding is kept for the constructor.
      ItemDescTitleBinding productSaleWaitContainerBinding = ItemDescTitleBinding.bind(productSaleWaitContainer);

      id = R.id.productSoldOutContainer;
      View productSoldOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSoldOutContainer == null) {
        break missingId;
      }
      // Same pattern for the sold-out sub-layout. Its view is checked for null first, so a missing
      // include reports productSoldOutContainer before TextBannerBinding.bind is ever called.
      TextBannerBinding productSoldOutContainerBinding = TextBannerBinding.bind(productSoldOutContainer);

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

      id = R.id.rankingBestCategoryTextView;
      ExcludeFontPaddingTextView rankingBestCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingBestCategoryTextView == null) {
        break missingId;
      }

      id = R.id.rankingContainer;
      ConstraintLayout rankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankingContainer == null) {
        break missingId;
      }

      id = R.id.rankingNumberTextView;
      TextView rankingNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingNumberTextView == null) {
        break missingId;
      }

      id = R.id.recommendFlagContainer;
      CardView recommendFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlagContainer == null) {
        break missingId;
      }

      id = R.id.recommendFlagView;
      ExcludeFontPaddingTextView recommendFlagView = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlagView == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      ExcludeFontPaddingTextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      id = R.id.reviewContainer;
      ConstraintLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.reviewCountTextView;
      ExcludeFontPaddingTextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewDividerLineView;
      // Looked up into a View local, so no narrower cast applies to this result on assignment.
      View reviewDividerLineView = ViewBindings.findChildViewById(rootView, id);
      if (reviewDividerLineView == null) {
        break missingId;
      }

      id = R.id.reviewIconView;
      ImageView reviewIconView = ViewBindings.findChildViewById(rootView, id);
      if (reviewIconView == null) {
        break missingId;
      }

      id = R.id.reviewScoreTextView;
      ExcludeFontPaddingTextView reviewScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreTextView == null) {
        break missingId;
      }

      id = R.id.reviewTextView;
      ExcludeFontPaddingTextView reviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextView == null) {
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

      id = R.id.tvAd;
      ExcludeFontPaddingTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvOfficialLabel;
      TextView tvOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed. A root of
      // another type therefore fails with ClassCastException rather than the missing-ID message.
      // The three nested bindings are passed in place of their views.
      return new ProductRenewalMainTwoBinding((ConstraintLayout) rootView, addWishAnimationView,
          benefitPriceContainer, brandTextView, cardBenefitTextView, clTitleLayout,
          consultingLabelView, dealSalePriceLabelBinding, discountPercentTextView,
          discountPriceTextView, emblemImage, extraFlagsView, imgAlcoholItem19, imgItem19,
          maxBenefitPriceContainer, maxBenefitPricePrefix, maxBenefitPriceTextView, priceContainer,
          productImageView, productInfoContainer, productSaleWaitContainerBinding,
          productSoldOutContainerBinding, productTitleTextView, rRatedContainer,
          rankingBestCategoryTextView, rankingContainer, rankingNumberTextView,
          recommendFlagContainer, recommendFlagView, rentalPriceLabelView, reviewContainer,
          reviewCountTextView, reviewDividerLineView, reviewIconView, reviewScoreTextView,
          reviewTextView, salesFlagContainer, topContentContainer, tvAd, tvOfficialLabel);
    }
    // Reached only through break missingId, with id holding the ID that failed. For example, a
    // layout with no tvAd child gets through every earlier lookup and leaves id equal to
    // R.id.tvAd, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
