/*
 * Holds typed references to every view the two-half swipe product item layout needs: the image,
 * title, price rows, flag views, review widgets, wish and cart animations, and a nested binding
 * for the sale-wait section. inflate creates the tree from the layout resource and passes its root
 * to bind. bind resolves each id in the order of its statements and stops at the first one it
 * cannot find, throwing with that id's resource name. Only after every lookup succeeds does it
 * call the constructor, whose fields are never reassigned.
 */
package app.ui.binding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductTwoHalfSwipeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This view is looked up first in bind, so its absence is reported ahead of any other missing
   * view.
   */
  @NonNull
  public final LottieAnimationView addWishAnimationView;

  @NonNull
  public final LottieAnimationView cartAnimationView;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final ExcludeFontPaddingTextView discountPercentTextView;

  @NonNull
  public final LinearLayout discountPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceUnitWon;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final ProductUnitFlagView extraFlagContainer;

  @NonNull
  public final FlexibleFlagsView extraFlagsFlexibleFlagsView;

  /**
   * A Group is a ConstraintLayout helper that is itself a View, so it is found by id like the
   * other views. Setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group groupReview;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final ImageView ivReviewIcon;

  @NonNull
  public final LinearLayout maxBenefitPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPriceUnitWon;

  @NonNull
  public final ConstraintLayout originPriceContainer;

  /**
   * This field is typed as plain View, so any view class that carries this id passes the lookup.
   */
  @NonNull
  public final View originPriceDimLineView;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceUnitWon;

  @NonNull
  public final ImageView productArriveFlagView;

  @NonNull
  public final ImageView productImageView;

  /**
   * This field holds the binding built from the included sale-wait view, not the view itself. The
   * included view is reached through this binding rather than through a field of its own.
   */
  @NonNull
  public final ProductSaleWaitBinding productSaleWaitContainer;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final CharWrapTextView reactionTextView;

  @NonNull
  public final ConstraintLayout rentalAndOriginPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final ExcludeFontPaddingTextView reviewCountTextView;

  /**
   * This field is typed as plain View, like originPriceDimLineView, so the lookup accepts any
   * class with this id.
   */
  @NonNull
  public final View reviewLine;

  @NonNull
  public final ExcludeFontPaddingTextView reviewScoreTextView;

  @NonNull
  public final ConstraintLayout salesFlagAndCartContainer;

  @NonNull
  public final ProductUnitFlagView salesFlagContainer;

  @NonNull
  public final ConstraintLayout topContentContainer;

  @NonNull
  public final ExcludeFontPaddingTextView tvPurchaseDate;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final LinearLayout wishCartContainer;

  /**
   * The parameter order matches the field order and the argument order in bind. Several
   * neighboring parameters share a type, such as discountPriceTextView and discountPriceUnitWon.
   * Swapping two of them would still compile but would put views in the wrong fields, so any
   * change must keep bind's argument list in step.
   */
  public ProductTwoHalfSwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addWishAnimationView,
      @NonNull LottieAnimationView cartAnimationView, @NonNull ImageView contentTypeIcon,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull LinearLayout discountPriceContainer,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceUnitWon, @NonNull ImageView emblemImage,
      @NonNull ProductUnitFlagView extraFlagContainer,
      @NonNull FlexibleFlagsView extraFlagsFlexibleFlagsView, @NonNull Group groupReview,
      @NonNull ImageView imgAlcoholItem19, @NonNull ImageView imgItem19,
      @NonNull ImageView ivReviewIcon, @NonNull LinearLayout maxBenefitPriceContainer,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceTextView,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceUnitWon,
      @NonNull ConstraintLayout originPriceContainer, @NonNull View originPriceDimLineView,
      @NonNull ExcludeFontPaddingTextView originPriceTextView,
      @NonNull ExcludeFontPaddingTextView originPriceUnitWon,
      @NonNull ImageView productArriveFlagView, @NonNull ImageView productImageView,
      @NonNull ProductSaleWaitBinding productSaleWaitContainer,
      @NonNull CharWrapTextView productTitleTextView,
      @NonNull RelativeLayout rRatedContainer, @NonNull CharWrapTextView reactionTextView,
      @NonNull ConstraintLayout rentalAndOriginPriceContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull ExcludeFontPaddingTextView reviewCountTextView, @NonNull View reviewLine,
      @NonNull ExcludeFontPaddingTextView reviewScoreTextView,
      @NonNull ConstraintLayout salesFlagAndCartContainer,
      @NonNull ProductUnitFlagView salesFlagContainer,
      @NonNull ConstraintLayout topContentContainer,
      @NonNull ExcludeFontPaddingTextView tvPurchaseDate, @NonNull TextView tvRanking,
      @NonNull LinearLayout wishCartContainer) {
    // The constructor only assigns the fields and makes no null checks. The guarantee that every
    // field is non-null comes from bind, not from here.
    this.rootView = rootView;
    this.addWishAnimationView = addWishAnimationView;
    this.cartAnimationView = cartAnimationView;
    this.contentTypeIcon = contentTypeIcon;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceContainer = discountPriceContainer;
    this.discountPriceTextView = discountPriceTextView;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.emblemImage = emblemImage;
    this.extraFlagContainer = extraFlagContainer;
    this.extraFlagsFlexibleFlagsView = extraFlagsFlexibleFlagsView;
    this.groupReview = groupReview;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.ivReviewIcon = ivReviewIcon;
    this.maxBenefitPriceContainer = maxBenefitPriceContainer;
    this.maxBenefitPriceTextView = maxBenefitPriceTextView;
    this.maxBenefitPriceUnitWon = maxBenefitPriceUnitWon;
    this.originPriceContainer = originPriceContainer;
    this.originPriceDimLineView = originPriceDimLineView;
    this.originPriceTextView = originPriceTextView;
    this.originPriceUnitWon = originPriceUnitWon;
    this.productArriveFlagView = productArriveFlagView;
    this.productImageView = productImageView;
    this.productSaleWaitContainer = productSaleWaitContainer;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
    this.reactionTextView = reactionTextView;
    this.rentalAndOriginPriceContainer = rentalAndOriginPriceContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewLine = reviewLine;
    this.reviewScoreTextView = reviewScoreTextView;
    this.salesFlagAndCartContainer = salesFlagAndCartContainer;
    this.salesFlagContainer = salesFlagContainer;
    this.topContentContainer = topContentContainer;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvRanking = tvRanking;
    this.wishCartContainer = wishCartContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot narrows the View return type declared by ViewBinding to ConstraintLayout. Callers
    // can then use layout-specific API without a cast. The object returned is the same root that
    // bind received.
    return rootView;
  }

  @NonNull
  public static ProductTwoHalfSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that the parent still supplies layout
    // params. Attaching is done separately, only when the caller asks for it.
    View root = inflater.inflate(R.layout.vh_product_twohalf_swipe_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ProductTwoHalfSwipeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first writes its id to id, and any null result breaks out of this block with id
    // still set. Example: if reviewLine and tvRanking are both absent, the break happens at
    // reviewLine, because it comes earlier, so the message names reviewLine.
    missingId: {
      id = R.id.addWishAnimationView;
      // The generic return type of findChildViewById is taken from the declared variable. A view
      // with this id but a class other than LottieAnimationView throws ClassCastException here,
      // before the null check is reached.
      LottieAnimationView addWishAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (addWishAnimationView == null) {
        break missingId;
      }

      id = R.id.cartAnimationView;
      LottieAnimationView cartAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cartAnimationView == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
      // The type must be ExcludeFontPaddingTextView or a subclass. A plain TextView with this id
      // would fail the assignment, not the null check.
      ExcludeFontPaddingTextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceContainer;
      LinearLayout discountPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceContainer == null) {
        break missingId;
      }

      id = R.id.discountPriceTextView;
      ExcludeFontPaddingTextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceUnitWon;
      ExcludeFontPaddingTextView discountPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.extraFlagContainer;
      // Both extraFlagContainer and salesFlagContainer are ProductUnitFlagView, so only their ids
      // keep them apart.
      ProductUnitFlagView extraFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagContainer == null) {
        break missingId;
      }

      id = R.id.extraFlagsFlexibleFlagsView;
      FlexibleFlagsView extraFlagsFlexibleFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsFlexibleFlagsView == null) {
        break missingId;
      }

      id = R.id.groupReview;
      // The Group is resolved like any child view. Its referenced views are still looked up
      // separately below.
      Group groupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupReview == null) {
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

      id = R.id.ivReviewIcon;
      ImageView ivReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewIcon == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceContainer;
      LinearLayout maxBenefitPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceContainer == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceTextView;
      ExcludeFontPaddingTextView maxBenefitPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceTextView == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceUnitWon;
      ExcludeFontPaddingTextView maxBenefitPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.originPriceContainer;
      // This lookup is separate from rentalAndOriginPriceContainer, which has the same
      // ConstraintLayout type. The two are distinguished only by id.
      ConstraintLayout originPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (originPriceContainer == null) {
        break missingId;
      }

      id = R.id.originPriceDimLineView;
      View originPriceDimLineView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceDimLineView == null) {
        break missingId;
      }

      id = R.id.originPriceTextView;
      ExcludeFontPaddingTextView originPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTextView == null) {
        break missingId;
      }

      id = R.id.originPriceUnitWon;
      ExcludeFontPaddingTextView originPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (originPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.productArriveFlagView;
      ImageView productArriveFlagView = ViewBindings.findChildViewById(rootView, id);
      if (productArriveFlagView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productSaleWaitContainer;
      // The sale-wait section's root is taken as a plain View because it is passed on to
      // ProductSaleWaitBinding.bind rather than stored as is.
      View productSaleWaitContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSaleWaitContainer == null) {
        break missingId;
      }
      // Any exception from this call propagates out of bind unchanged, before any of the lookups
      // that follow it are run.
      ProductSaleWaitBinding binding_productSaleWaitContainer = ProductSaleWaitBinding.bind(productSaleWaitContainer);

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
      CharWrapTextView reactionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reactionTextView == null) {
        break missingId;
      }

      id = R.id.rentalAndOriginPriceContainer;
      ConstraintLayout rentalAndOriginPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rentalAndOriginPriceContainer == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      ExcludeFontPaddingTextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      id = R.id.reviewCountTextView;
      ExcludeFontPaddingTextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewLine;
      View reviewLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewLine == null) {
        break missingId;
      }

      id = R.id.reviewScoreTextView;
      ExcludeFontPaddingTextView reviewScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreTextView == null) {
        break missingId;
      }

      id = R.id.salesFlagAndCartContainer;
      ConstraintLayout salesFlagAndCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagAndCartContainer == null) {
        break missingId;
      }

      id = R.id.salesFlagContainer;
      ProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagContainer == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      ConstraintLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDate;
      ExcludeFontPaddingTextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      // This is the only plain TextView in the item. Any TextView subclass with this id is
      // accepted.
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.wishCartContainer;
      LinearLayout wishCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (wishCartContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order one for one, with the nested sale-wait binding
      // passed in place of its view.
      return new ProductTwoHalfSwipeItemBinding((ConstraintLayout) rootView, addWishAnimationView,
          cartAnimationView, contentTypeIcon, discountPercentTextView, discountPriceContainer,
          discountPriceTextView, discountPriceUnitWon, emblemImage, extraFlagContainer,
          extraFlagsFlexibleFlagsView, groupReview, imgAlcoholItem19, imgItem19, ivReviewIcon,
          maxBenefitPriceContainer, maxBenefitPriceTextView, maxBenefitPriceUnitWon,
          originPriceContainer, originPriceDimLineView, originPriceTextView, originPriceUnitWon,
          productArriveFlagView, productImageView, binding_productSaleWaitContainer,
          productTitleTextView, rRatedContainer, reactionTextView, rentalAndOriginPriceContainer,
          rentalPriceLabelView, reviewCountTextView, reviewLine, reviewScoreTextView,
          salesFlagAndCartContainer, salesFlagContainer, topContentContainer, tvPurchaseDate,
          tvRanking, wishCartContainer);
    }
    // getResourceName turns the id left by the break into a "package:type/entry" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
