/*
 * Binds the views of the vh_pd_product layout to typed fields so callers can reach them without
 * repeated lookups. inflate puts the layout straight into a caller-supplied parent, and bind then
 * searches that parent for each of thirty view IDs, so the parent itself becomes the binding's
 * root. Every lookup must succeed: the first ID that finds nothing ends the search and raises a
 * NullPointerException naming that resource. Instances come only from bind, through the private
 * constructor, and keep the views in final fields that never change afterwards.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.core.ui.view.CharacterWrapTextView;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the public fields are
 * the only other way to the views, and none of them is null once an instance exists, because bind
 * rejects every missing view first.
 */
public final class VhPdProductBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because inflate hands in the caller's parent
   * and bind accepts any view; getRoot returns this same object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout brandContainer;

  /**
   * Both this container and generalTypeProductTopInfo must exist in the layout; the binding does
   * nothing to choose between them, so showing or hiding either is left to code that uses the
   * fields.
   */
  @NonNull
  public final LinearLayout bundleTypeProductTopInfo;

  @NonNull
  public final ConstraintLayout clCategoryBestText;

  @NonNull
  public final TextView firstAttrOfProduct;

  @NonNull
  public final TextView flagTextView;

  @NonNull
  public final LinearLayout generalTypeProductTopInfo;

  @NonNull
  public final ImageView goodImageView;

  @NonNull
  public final ImageButton ibtnShare;

  @NonNull
  public final LinearLayout layoutCompareColorLohbs;

  @NonNull
  public final LinearLayout layoutProductInfo;

  @NonNull
  public final LinearLayout layoutReviewSummary;

  @NonNull
  public final LottieAnimationView productDibsBtn;

  @NonNull
  public final View quantityDivider;

  @NonNull
  public final AppCompatRatingBar rbReviewStar;

  @NonNull
  public final TextView reviewCategoryTextView;

  @NonNull
  public final ConstraintLayout reviewDescLayout;

  @NonNull
  public final TextView reviewDescTextView;

  @NonNull
  public final TextView reviewRateTextView;

  @NonNull
  public final TextView secondAttrOfProduct;

  @NonNull
  public final CharWrapTextView textBundleProductName;

  @NonNull
  public final TextView textBundlePromotion;

  @NonNull
  public final TextView textItemPromotion;

  @NonNull
  public final LinearLayout tvAttrOfProduct;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCategoryBestText;

  @NonNull
  public final TextView tvGrade;

  /**
   * A custom text view type; if the layout holds a different class under this ID, bind fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final CharacterWrapTextView tvProduct;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReviewCount;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and does no
   * checking of its own, relying on bind having rejected any null.
   */
  private VhPdProductBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull LinearLayout brandContainer, @NonNull LinearLayout bundleTypeProductTopInfo,
      @NonNull ConstraintLayout clCategoryBestText, @NonNull TextView firstAttrOfProduct,
      @NonNull TextView flagTextView, @NonNull LinearLayout generalTypeProductTopInfo,
      @NonNull ImageView goodImageView, @NonNull ImageButton ibtnShare,
      @NonNull LinearLayout layoutCompareColorLohbs, @NonNull LinearLayout layoutProductInfo,
      @NonNull LinearLayout layoutReviewSummary, @NonNull LottieAnimationView productDibsBtn,
      @NonNull View quantityDivider, @NonNull AppCompatRatingBar rbReviewStar,
      @NonNull TextView reviewCategoryTextView, @NonNull ConstraintLayout reviewDescLayout,
      @NonNull TextView reviewDescTextView, @NonNull TextView reviewRateTextView,
      @NonNull TextView secondAttrOfProduct, @NonNull CharWrapTextView textBundleProductName,
      @NonNull TextView textBundlePromotion, @NonNull TextView textItemPromotion,
      @NonNull LinearLayout tvAttrOfProduct, @NonNull TextView tvBrand,
      @NonNull TextView tvCategoryBestText, @NonNull TextView tvGrade,
      @NonNull CharacterWrapTextView tvProduct, @NonNull TextView tvQuantity,
      @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.brandContainer = brandContainer;
    this.bundleTypeProductTopInfo = bundleTypeProductTopInfo;
    this.clCategoryBestText = clCategoryBestText;
    this.firstAttrOfProduct = firstAttrOfProduct;
    this.flagTextView = flagTextView;
    this.generalTypeProductTopInfo = generalTypeProductTopInfo;
    this.goodImageView = goodImageView;
    this.ibtnShare = ibtnShare;
    this.layoutCompareColorLohbs = layoutCompareColorLohbs;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutReviewSummary = layoutReviewSummary;
    this.productDibsBtn = productDibsBtn;
    this.quantityDivider = quantityDivider;
    this.rbReviewStar = rbReviewStar;
    this.reviewCategoryTextView = reviewCategoryTextView;
    this.reviewDescLayout = reviewDescLayout;
    this.reviewDescTextView = reviewDescTextView;
    this.reviewRateTextView = reviewRateTextView;
    this.secondAttrOfProduct = secondAttrOfProduct;
    this.textBundleProductName = textBundleProductName;
    this.textBundlePromotion = textBundlePromotion;
    this.textItemPromotion = textItemPromotion;
    this.tvAttrOfProduct = tvAttrOfProduct;
    this.tvBrand = tvBrand;
    this.tvCategoryBestText = tvCategoryBestText;
    this.tvGrade = tvGrade;
    this.tvProduct = tvProduct;
    this.tvQuantity = tvQuantity;
    this.tvReviewCount = tvReviewCount;
  }

  /**
   * When the binding came from inflate, this is the parent that was passed in, not a separately
   * inflated view, so it may hold children besides this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail at once with the message "parent" rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater.inflate adds the inflated views to
    // parent and returns parent; the return value is ignored because the views are found through
    // parent itself.
    inflater.inflate(R.layout.vh_pd_product, parent);

    // Lookups search the whole parent, including views it held before this call, and findViewById
    // returns the first match in child order.
    return bind(parent);
  }

  @NonNull
  public static VhPdProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID of the failed lookup after a
    // break.
    int id;
    // Each missing view breaks out to the shared error path below, and reaching the return inside
    // means all thirty lookups succeeded. Checks run in field order, so with both tvGrade and
    // tvQuantity absent the message names tvGrade.
    missingId: {
      id = R.id.bottomDivider;
      // findViewById searches rootView and all its descendants; assigning to a typed local makes a
      // view of the wrong class fail with ClassCastException here, before the null check.
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.brandContainer;
      LinearLayout brandContainer = rootView.findViewById(id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.bundleTypeProductTopInfo;
      LinearLayout bundleTypeProductTopInfo = rootView.findViewById(id);
      if (bundleTypeProductTopInfo == null) {
        break missingId;
      }

      id = R.id.clCategoryBestText;
      ConstraintLayout clCategoryBestText = rootView.findViewById(id);
      if (clCategoryBestText == null) {
        break missingId;
      }

      id = R.id.firstAttrOfProduct;
      TextView firstAttrOfProduct = rootView.findViewById(id);
      if (firstAttrOfProduct == null) {
        break missingId;
      }

      id = R.id.flagTextView;
      TextView flagTextView = rootView.findViewById(id);
      if (flagTextView == null) {
        break missingId;
      }

      id = R.id.generalTypeProductTopInfo;
      LinearLayout generalTypeProductTopInfo = rootView.findViewById(id);
      if (generalTypeProductTopInfo == null) {
        break missingId;
      }

      id = R.id.goodImageView;
      ImageView goodImageView = rootView.findViewById(id);
      if (goodImageView == null) {
        break missingId;
      }

      id = R.id.ibtnShare;
      ImageButton ibtnShare = rootView.findViewById(id);
      if (ibtnShare == null) {
        break missingId;
      }

      id = R.id.layoutCompareColorLohbs;
      LinearLayout layoutCompareColorLohbs = rootView.findViewById(id);
      if (layoutCompareColorLohbs == null) {
        break missingId;
      }

      id = R.id.layoutProductInfo;
      LinearLayout layoutProductInfo = rootView.findViewById(id);
      if (layoutProductInfo == null) {
        break missingId;
      }

      id = R.id.layoutReviewSummary;
      LinearLayout layoutReviewSummary = rootView.findViewById(id);
      if (layoutReviewSummary == null) {
        break missingId;
      }

      id = R.id.productDibsBtn;
      LottieAnimationView productDibsBtn = rootView.findViewById(id);
      if (productDibsBtn == null) {
        break missingId;
      }

      id = R.id.quantityDivider;
      View quantityDivider = rootView.findViewById(id);
      if (quantityDivider == null) {
        break missingId;
      }

      id = R.id.rbReviewStar;
      AppCompatRatingBar rbReviewStar = rootView.findViewById(id);
      if (rbReviewStar == null) {
        break missingId;
      }

      id = R.id.reviewCategoryTextView;
      TextView reviewCategoryTextView = rootView.findViewById(id);
      if (reviewCategoryTextView == null) {
        break missingId;
      }

      id = R.id.reviewDescLayout;
      ConstraintLayout reviewDescLayout = rootView.findViewById(id);
      if (reviewDescLayout == null) {
        break missingId;
      }

      id = R.id.reviewDescTextView;
      TextView reviewDescTextView = rootView.findViewById(id);
      if (reviewDescTextView == null) {
        break missingId;
      }

      id = R.id.reviewRateTextView;
      TextView reviewRateTextView = rootView.findViewById(id);
      if (reviewRateTextView == null) {
        break missingId;
      }

      id = R.id.secondAttrOfProduct;
      TextView secondAttrOfProduct = rootView.findViewById(id);
      if (secondAttrOfProduct == null) {
        break missingId;
      }

      id = R.id.textBundleProductName;
      CharWrapTextView textBundleProductName = rootView.findViewById(id);
      if (textBundleProductName == null) {
        break missingId;
      }

      id = R.id.textBundlePromotion;
      TextView textBundlePromotion = rootView.findViewById(id);
      if (textBundlePromotion == null) {
        break missingId;
      }

      id = R.id.textItemPromotion;
      TextView textItemPromotion = rootView.findViewById(id);
      if (textItemPromotion == null) {
        break missingId;
      }

      id = R.id.tvAttrOfProduct;
      LinearLayout tvAttrOfProduct = rootView.findViewById(id);
      if (tvAttrOfProduct == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCategoryBestText;
      TextView tvCategoryBestText = rootView.findViewById(id);
      if (tvCategoryBestText == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      CharacterWrapTextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = rootView.findViewById(id);
      if (tvReviewCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every field of the new binding is
      // set.
      return new VhPdProductBinding(rootView, bottomDivider, brandContainer,
          bundleTypeProductTopInfo, clCategoryBestText, firstAttrOfProduct, flagTextView,
          generalTypeProductTopInfo, goodImageView, ibtnShare, layoutCompareColorLohbs,
          layoutProductInfo, layoutReviewSummary, productDibsBtn, quantityDivider, rbReviewStar,
          reviewCategoryTextView, reviewDescLayout, reviewDescTextView, reviewRateTextView,
          secondAttrOfProduct, textBundleProductName, textBundlePromotion, textItemPromotion,
          tvAttrOfProduct, tvBrand, tvCategoryBestText, tvGrade, tvProduct, tvQuantity,
          tvReviewCount);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException rather than a layout-specific type, so
    // callers that want to catch it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
