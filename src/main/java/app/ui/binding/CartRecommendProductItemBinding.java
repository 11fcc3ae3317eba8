/*
 * Wraps the recommended-product item layout used on the cart screen and exposes each of its 23
 * required child views as a typed final field, plus the ConstraintLayout root. The views cover
 * product image and title, discount and rental price text, review score and count, flag views, and
 * two animated buttons for cart and dibs. inflate builds the layout and delegates to bind. bind
 * resolves every child by ID and either returns a fully populated binding or throws a
 * NullPointerException that names the first ID it could not find. Once built, the binding only
 * holds references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class CartRecommendProductItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the supplied view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container found by ID cartAndDibsContainer that holds the two animated buttons further down.
   */
  @NonNull
  public final ConstraintLayout cartAndDibsContainer;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final ImageView deliveryFlagImageView;

  /**
   * Like the other ExcludeFontPaddingTextView fields, it is looked up by an ID of the same name
   * and cast to that type by the generic lookup.
   */
  @NonNull
  public final ExcludeFontPaddingTextView discountPercentTextView;

  @NonNull
  public final LinearLayout discountPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceTextView;

  /**
   * Bound from the ID discountPriceUnitWon; it is a separate view from discountPriceTextView, so
   * the amount and its unit are set independently.
   */
  @NonNull
  public final ExcludeFontPaddingTextView discountPriceUnitWon;

  @NonNull
  public final ProductUnitFlagView extraFlagContainer;

  /**
   * A ConstraintLayout Group helper; it is found by ID like a normal view, but it has no visible
   * content of its own.
   */
  @NonNull
  public final Group groupReview;

  /**
   * Bound from the ID imgItem19; the lookup rejects the layout if it is absent, even when the view
   * is normally hidden.
   */
  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final ImageView ivReviewIcon;

  /**
   * Lottie animation view found by ID productCartBtn; it and productDibsBtn share the same type
   * and sit together in cartAndDibsContainer's layout.
   */
  @NonNull
  public final LottieAnimationView productCartBtn;

  @NonNull
  public final LottieAnimationView productDibsBtn;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final ExcludeFontPaddingTextView reviewCountTextView;

  /**
   * Typed as a plain View because bind only needs its presence and visibility, not a specific
   * widget class.
   */
  @NonNull
  public final View reviewLine;

  @NonNull
  public final ExcludeFontPaddingTextView reviewScoreTextView;

  /**
   * Second ProductUnitFlagView, separate from extraFlagContainer; the two are told apart only by
   * their IDs salesFlagContainer and extraFlagContainer.
   */
  @NonNull
  public final ProductUnitFlagView salesFlagContainer;

  @NonNull
  public final ConstraintLayout topContentContainer;

  @NonNull
  public final ConstraintLayout topOfTitleContainer;

  /**
   * The androidx NonNull annotations are not checked at run time, so this constructor stores
   * whatever it receives; only bind guarantees that every field is non-null.
   */
  public CartRecommendProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cartAndDibsContainer, @NonNull ImageView contentTypeIcon,
      @NonNull ImageView deliveryFlagImageView,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull LinearLayout discountPriceContainer,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceUnitWon,
      @NonNull ProductUnitFlagView extraFlagContainer, @NonNull Group groupReview,
      @NonNull ImageView imgItem19, @NonNull ImageView ivReviewIcon,
      @NonNull LottieAnimationView productCartBtn,
      @NonNull LottieAnimationView productDibsBtn, @NonNull ImageView productImageView,
      @NonNull CharWrapTextView productTitleTextView, @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull ExcludeFontPaddingTextView reviewCountTextView, @NonNull View reviewLine,
      @NonNull ExcludeFontPaddingTextView reviewScoreTextView,
      @NonNull ProductUnitFlagView salesFlagContainer,
      @NonNull ConstraintLayout topContentContainer,
      @NonNull ConstraintLayout topOfTitleContainer) {
    this.rootView = rootView;
    this.cartAndDibsContainer = cartAndDibsContainer;
    this.contentTypeIcon = contentTypeIcon;
    this.deliveryFlagImageView = deliveryFlagImageView;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceContainer = discountPriceContainer;
    this.discountPriceTextView = discountPriceTextView;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.extraFlagContainer = extraFlagContainer;
    this.groupReview = groupReview;
    this.imgItem19 = imgItem19;
    this.ivReviewIcon = ivReviewIcon;
    this.productCartBtn = productCartBtn;
    this.productDibsBtn = productDibsBtn;
    this.productImageView = productImageView;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewLine = reviewLine;
    this.reviewScoreTextView = reviewScoreTextView;
    this.salesFlagContainer = salesFlagContainer;
    this.topContentContainer = topContentContainer;
    this.topOfTitleContainer = topOfTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens through
    // the explicit addView below before bind runs.
    View root = inflater.inflate(R.layout.item_cart_recommend_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartRecommendProductItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup just failed.
    int id;
    // Each lookup assigns id first and then breaks out of this block on null; falling past the
    // block therefore always means a required view is absent.
    missingId: {
      // Lookups run in ASCII order of the ID names, for example rRatedContainer before
      // rentalPriceLabelView because uppercase R sorts before lowercase e; when several views are
      // absent, only the first in this order is reported.
      id = R.id.cartAndDibsContainer;
      ConstraintLayout cartAndDibsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartAndDibsContainer == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.deliveryFlagImageView;
      ImageView deliveryFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlagImageView == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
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

      id = R.id.extraFlagContainer;
      ProductUnitFlagView extraFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagContainer == null) {
        break missingId;
      }

      // The Group is required too; a layout without groupReview fails here even if every review
      // view below exists.
      id = R.id.groupReview;
      Group groupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupReview == null) {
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

      id = R.id.productCartBtn;
      LottieAnimationView productCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (productCartBtn == null) {
        break missingId;
      }

      id = R.id.productDibsBtn;
      LottieAnimationView productDibsBtn = ViewBindings.findChildViewById(rootView, id);
      if (productDibsBtn == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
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

      id = R.id.reviewCountTextView;
      ExcludeFontPaddingTextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewLine;
      // Looked up as a generic View, so any widget class carrying the reviewLine ID satisfies this
      // check.
      View reviewLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewLine == null) {
        break missingId;
      }

      id = R.id.reviewScoreTextView;
      ExcludeFontPaddingTextView reviewScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreTextView == null) {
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

      // Last of the 23 lookups; reaching the return below means every field has a non-null view.
      id = R.id.topOfTitleContainer;
      ConstraintLayout topOfTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (topOfTitleContainer == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a different root type throws
      // ClassCastException here rather than the missing-view message.
      return new CartRecommendProductItemBinding((ConstraintLayout) rootView, cartAndDibsContainer,
          contentTypeIcon, deliveryFlagImageView, discountPercentTextView, discountPriceContainer,
          discountPriceTextView, discountPriceUnitWon, extraFlagContainer, groupReview, imgItem19,
          ivReviewIcon, productCartBtn, productDibsBtn, productImageView, productTitleTextView,
          rRatedContainer, rentalPriceLabelView, reviewCountTextView, reviewLine, reviewScoreTextView,
          salesFlagContainer, topContentContainer, topOfTitleContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing reviewLine yields a message ending in id/reviewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
