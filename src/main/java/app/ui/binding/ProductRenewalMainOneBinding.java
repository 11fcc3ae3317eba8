/*
 * Holds typed references to the child views of the product card layout
 * vh_product_renewal_main_one, so callers can reach them without repeated id lookups. Callers get
 * an instance from inflate, which builds the view tree and then delegates to bind, or from bind
 * directly on an existing tree whose root is a MaterialCardView. bind looks up each required id in
 * a fixed order and wraps three included sub-layouts in their own bindings. Only after that does
 * it call the constructor, so an instance exists only when every view was found. The first absent
 * id ends the lookup with a NullPointerException naming that id's resource.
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
import com.google.android.material.card.MaterialCardView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.RenewalProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;

/**
 * Every field is final and public and is assigned once by the constructor, so a binding stays tied
 * to the one view tree it was built from; a different tree needs a new call to bind.
 */
public final class ProductRenewalMainOneBinding implements ViewBinding {
  /**
   * The outermost card; getRoot returns this same object, and it is the view that inflate adds to
   * a parent.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Found under the id addWishAnimationView rather than addWishAnimation, so for this one view the
   * field name and the layout id differ.
   */
  @NonNull
  public final LottieAnimationView addWishAnimation;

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

  @NonNull
  public final ImageView contentTypeIcon;

  /**
   * Not a view but the binding of an included layout, created by DealcretLockBinding.bind on the
   * view carrying this id; its children are reached through that binding.
   */
  @NonNull
  public final DealcretLockBinding dealSalePriceLabelView;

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
  public final ExcludeFontPaddingTextView originPriceTextView;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  /**
   * This and productSoldOutContainer are two separate SoldOutOverlayBinding instances over two
   * different included views, so changing one leaves the other untouched.
   */
  @NonNull
  public final SoldOutOverlayBinding productSaleWaitContainer;

  @NonNull
  public final SoldOutOverlayBinding productSoldOutContainer;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final TextView reactionTextView;

  @NonNull
  public final CardView recommendFlagContainer;

  @NonNull
  public final ExcludeFontPaddingTextView recommendFlagView;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final RenewalProductUnitFlagView salesFlagContainer;

  @NonNull
  public final ConstraintLayout topContentContainer;

  @NonNull
  public final ExcludeFontPaddingTextView tvAd;

  @NonNull
  public final TextView tvOfficialLabel;

  @NonNull
  public final ExoPlayerView videoView;

  /**
   * Takes arguments by position in field order. Many share a type such as
   * ExcludeFontPaddingTextView, so a swapped argument in bind would still compile and wire the
   * wrong view to a field. No null checks run here; bind calls this only after every lookup has
   * returned a view.
   */
  public ProductRenewalMainOneBinding(@NonNull MaterialCardView rootView,
      @NonNull LottieAnimationView addWishAnimation,
      @NonNull ConstraintLayout benefitPriceContainer, @NonNull CharWrapTextView brandTextView,
      @NonNull ExcludeFontPaddingTextView cardBenefitTextView,
      @NonNull ConstraintLayout clTitleLayout,
      @NonNull ExcludeFontPaddingTextView consultingLabelView, @NonNull ImageView contentTypeIcon,
      @NonNull DealcretLockBinding dealSalePriceLabelView,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView, @NonNull ImageView emblemImage,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView imgAlcoholItem19,
      @NonNull ImageView imgItem19, @NonNull ConstraintLayout maxBenefitPriceContainer,
      @NonNull ExcludeFontPaddingTextView maxBenefitPricePrefix,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceTextView,
      @NonNull ExcludeFontPaddingTextView originPriceTextView,
      @NonNull ConstraintLayout priceContainer, @NonNull ImageView productImageView,
      @NonNull ConstraintLayout productInfoContainer,
      @NonNull SoldOutOverlayBinding productSaleWaitContainer,
      @NonNull SoldOutOverlayBinding productSoldOutContainer,
      @NonNull CharWrapTextView productTitleTextView, @NonNull RelativeLayout rRatedContainer,
      @NonNull TextView reactionTextView, @NonNull CardView recommendFlagContainer,
      @NonNull ExcludeFontPaddingTextView recommendFlagView,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull RenewalProductUnitFlagView salesFlagContainer,
      @NonNull ConstraintLayout topContentContainer, @NonNull ExcludeFontPaddingTextView tvAd,
      @NonNull TextView tvOfficialLabel, @NonNull ExoPlayerView videoView) {
    this.rootView = rootView;
    this.addWishAnimation = addWishAnimation;
    this.benefitPriceContainer = benefitPriceContainer;
    this.brandTextView = brandTextView;
    this.cardBenefitTextView = cardBenefitTextView;
    this.clTitleLayout = clTitleLayout;
    this.consultingLabelView = consultingLabelView;
    this.contentTypeIcon = contentTypeIcon;
    this.dealSalePriceLabelView = dealSalePriceLabelView;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.emblemImage = emblemImage;
    this.extraFlagsView = extraFlagsView;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.maxBenefitPriceContainer = maxBenefitPriceContainer;
    this.maxBenefitPricePrefix = maxBenefitPricePrefix;
    this.maxBenefitPriceTextView = maxBenefitPriceTextView;
    this.originPriceTextView = originPriceTextView;
    this.priceContainer = priceContainer;
    this.productImageView = productImageView;
    this.productInfoContainer = productInfoContainer;
    this.productSaleWaitContainer = productSaleWaitContainer;
    this.productSoldOutContainer = productSoldOutContainer;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
    this.reactionTextView = reactionTextView;
    this.recommendFlagContainer = recommendFlagContainer;
    this.recommendFlagView = recommendFlagView;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.salesFlagContainer = salesFlagContainer;
    this.topContentContainer = topContentContainer;
    this.tvAd = tvAd;
    this.tvOfficialLabel = tvOfficialLabel;
    this.videoView = videoView;
  }

  /**
   * Satisfies ViewBinding with the narrower MaterialCardView return type, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root gets layout parameters
   * suited to parent without being added, then adds it by hand when asked. With attachToParent
   * true the parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ProductRenewalMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted here; the inflater then has no parent to build layout parameters
    // from, so the root's XML layout parameters are not applied.
    View root = inflater.inflate(R.layout.vh_product_renewal_main_one, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned view the layout root in both cases, whereas
      // inflating with attach true would make the inflater return the parent instead.
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing an id fails here with the same exception as
    // a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView because it is cast at the end; any other root type fails
   * with ClassCastException only after every child lookup has succeeded.
   */
  @NonNull
  public static ProductRenewalMainOneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run top to bottom and the first missing one is the one reported. For example, if
    // brandTextView is absent, the two earlier lookups succeed, id becomes R.id.brandTextView,
    // findChildViewById returns null, the break skips every later lookup and the message names
    // that resource.
    missingId: {
      id = R.id.addWishAnimationView;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none has it; the found view is cast to the declared type on assignment, so a view of the
      // wrong class fails with ClassCastException rather than reaching the null check.
      LottieAnimationView addWishAnimation = ViewBindings.findChildViewById(rootView, id);
      if (addWishAnimation == null) {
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

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.dealSalePriceLabelView;
      // Fetched as a plain View because the binding of the included layout, not the view itself,
      // is what gets stored.
      View dealSalePriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (dealSalePriceLabelView == null) {
        break missingId;
      }
      // Children of the included layout are resolved by DealcretLockBinding.bind, not by this
      // method.
      DealcretLockBinding binding_dealSalePriceLabelView = DealcretLockBinding.bind(dealSalePriceLabelView);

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

      id = R.id.originPriceTextView;
      ExcludeFontPaddingTextView originPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTextView == null) {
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
      // Same pattern as the deal label: the sale-wait overlay is an included layout wrapped in its
      // own SoldOutOverlayBinding.
      SoldOutOverlayBinding binding_productSaleWaitContainer = SoldOutOverlayBinding.bind(productSaleWaitContainer);

      id = R.id.productSoldOutContainer;
      View productSoldOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSoldOutContainer == null) {
        break missingId;
      }
      // A second, independent overlay binding of the same class; the two differ only by the id
      // they were found under.
      SoldOutOverlayBinding binding_productSoldOutContainer = SoldOutOverlayBinding.bind(productSoldOutContainer);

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

      id = R.id.reactionTextView;
      TextView reactionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reactionTextView == null) {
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

      id = R.id.salesFlagContainer;
      RenewalProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagContainer == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      ConstraintLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Last lookup; reaching the return below means every lookup passed, since each null branch
      // leaves the block.
      id = R.id.videoView;
      ExoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The only path that builds a binding; argument order must match the constructor's parameter
      // order exactly.
      return new ProductRenewalMainOneBinding((MaterialCardView) rootView, addWishAnimation,
          benefitPriceContainer, brandTextView, cardBenefitTextView, clTitleLayout,
          consultingLabelView, contentTypeIcon, binding_dealSalePriceLabelView,
          discountPercentTextView, discountPriceTextView, emblemImage, extraFlagsView,
          imgAlcoholItem19, imgItem19, maxBenefitPriceContainer, maxBenefitPricePrefix,
          maxBenefitPriceTextView, originPriceTextView, priceContainer, productImageView,
          productInfoContainer, binding_productSaleWaitContainer, binding_productSoldOutContainer,
          productTitleTextView, rRatedContainer, reactionTextView, recommendFlagContainer,
          recommendFlagView, rentalPriceLabelView, salesFlagContainer, topContentContainer, tvAd,
          tvOfficialLabel, videoView);
    }
    // Reached only through a break, so id is the first missing id; getResourceName turns it into a
    // readable name of the form package:type/entry, ending in id/tvAd when tvAd is the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning null, so callers of bind and inflate never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
