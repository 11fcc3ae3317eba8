/*
 * Gives typed access to the product information layout: brand, flagship and seller rows, share
 * buttons, review summary with rating bar, size guide, promotion, origin, grade and product name
 * texts. inflate builds the view tree and passes the root to bind. bind checks all 22 child IDs
 * one by one and returns a binding holding them plus the root only when every one is found.
 * Otherwise it throws on the first ID missing. Nothing is shared between instances; each binding
 * just holds the references it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductInfoBinding implements ViewBinding {
  /**
   * The root itself. bind only casts it, so it is not among the 22 views checked by ID.
   */
  public final ConstraintLayout rootView;

  public final LinearLayout brandContainer;

  public final ConstraintLayout flagshipContainer;

  /**
   * Typed only as View, so any view class at this ID is accepted; the same holds for
   * sellerDividerView.
   */
  public final View flagshipDividerView;

  public final ImageView flagshipImageView;

  public final ExcludeFontPaddingTextView flagshipTextView;

  public final ConstraintLayout generalTypeProductTopInfo;

  public final ImageButton ibtnShare;

  public final ImageButton kakaoShareButton;

  public final LinearLayout layoutProductInfo;

  public final LinearLayout layoutReviewSummary;

  public final AppCompatRatingBar reviewRatingBar;

  public final View sellerDividerView;

  public final ExcludeFontPaddingTextView sellerNameTextView;

  public final ImageView sizeGuideArrowImageView;

  public final ConstraintLayout sizeGuideLayout;

  public final ExcludeFontPaddingTextView sizeGuideTextView;

  public final ExcludeFontPaddingTextView textItemPromotion;

  public final ExcludeFontPaddingTextView tvBrand;

  public final ExcludeFontPaddingTextView tvFoodOriginText;

  public final ExcludeFontPaddingTextView tvGrade;

  /**
   * Unlike the neighbouring text fields, this one is a CharWrapTextView. The layout must declare
   * that class at this ID, or the lookup in bind fails with ClassCastException.
   */
  public final CharWrapTextView tvProduct;

  public final ExcludeFontPaddingTextView tvReviewCount;

  /**
   * Arguments are positional and many share the type ExcludeFontPaddingTextView, so a reordered
   * call still compiles yet wires the wrong view to a field. bind passes them in the same order as
   * the fields are declared.
   */
  public ProductInfoBinding(ConstraintLayout rootView,
      LinearLayout brandContainer, ConstraintLayout flagshipContainer,
      View flagshipDividerView, ImageView flagshipImageView,
      ExcludeFontPaddingTextView flagshipTextView,
      ConstraintLayout generalTypeProductTopInfo, ImageButton ibtnShare,
      ImageButton kakaoShareButton, LinearLayout layoutProductInfo,
      LinearLayout layoutReviewSummary, AppCompatRatingBar reviewRatingBar,
      View sellerDividerView, ExcludeFontPaddingTextView sellerNameTextView,
      ImageView sizeGuideArrowImageView, ConstraintLayout sizeGuideLayout,
      ExcludeFontPaddingTextView sizeGuideTextView,
      ExcludeFontPaddingTextView textItemPromotion,
      ExcludeFontPaddingTextView tvBrand,
      ExcludeFontPaddingTextView tvFoodOriginText,
      ExcludeFontPaddingTextView tvGrade, CharWrapTextView tvProduct,
      ExcludeFontPaddingTextView tvReviewCount) {
    this.rootView = rootView;
    this.brandContainer = brandContainer;
    this.flagshipContainer = flagshipContainer;
    this.flagshipDividerView = flagshipDividerView;
    this.flagshipImageView = flagshipImageView;
    this.flagshipTextView = flagshipTextView;
    this.generalTypeProductTopInfo = generalTypeProductTopInfo;
    this.ibtnShare = ibtnShare;
    this.kakaoShareButton = kakaoShareButton;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutReviewSummary = layoutReviewSummary;
    this.reviewRatingBar = reviewRatingBar;
    this.sellerDividerView = sellerDividerView;
    this.sellerNameTextView = sellerNameTextView;
    this.sizeGuideArrowImageView = sizeGuideArrowImageView;
    this.sizeGuideLayout = sizeGuideLayout;
    this.sizeGuideTextView = sizeGuideTextView;
    this.textItemPromotion = textItemPromotion;
    this.tvBrand = tvBrand;
    this.tvFoodOriginText = tvFoodOriginText;
    this.tvGrade = tvGrade;
    this.tvProduct = tvProduct;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent, if any, only shapes its layout
    // parameters. Attaching is left to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_pd_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 22 child IDs in alphabetical order of field name and builds the binding only if all
   * are found. The first absent ID ends the search, so a layout lacking both tvBrand and tvGrade
   * reports tvBrand, which is checked earlier.
   */
  public static ProductInfoBinding bind(View rootView) {
    int id;
    // Every step writes its ID to id before searching, which is what lets the code after the block
    // name the missing view.
    missingId: {
      id = R.id.brandContainer;
      // findChildViewById searches beneath the root. Its result is cast to the declared type at
      // this assignment, so a view of a different class here throws ClassCastException instead of
      // taking the missing-ID path.
      LinearLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.flagshipContainer;
      ConstraintLayout flagshipContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagshipContainer == null) {
        break missingId;
      }

      id = R.id.flagshipDividerView;
      // Any view class satisfies this check, since only a View is required.
      View flagshipDividerView = ViewBindings.findChildViewById(rootView, id);
      if (flagshipDividerView == null) {
        break missingId;
      }

      id = R.id.flagshipImageView;
      ImageView flagshipImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagshipImageView == null) {
        break missingId;
      }

      id = R.id.flagshipTextView;
      ExcludeFontPaddingTextView flagshipTextView = ViewBindings.findChildViewById(rootView, id);
      if (flagshipTextView == null) {
        break missingId;
      }

      id = R.id.generalTypeProductTopInfo;
      ConstraintLayout generalTypeProductTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (generalTypeProductTopInfo == null) {
        break missingId;
      }

      id = R.id.ibtnShare;
      ImageButton ibtnShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtnShare == null) {
        break missingId;
      }

      id = R.id.kakaoShareButton;
      ImageButton kakaoShareButton = ViewBindings.findChildViewById(rootView, id);
      if (kakaoShareButton == null) {
        break missingId;
      }

      id = R.id.layoutProductInfo;
      LinearLayout layoutProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductInfo == null) {
        break missingId;
      }

      id = R.id.layoutReviewSummary;
      LinearLayout layoutReviewSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewSummary == null) {
        break missingId;
      }

      id = R.id.reviewRatingBar;
      // The view at this ID must be an AppCompatRatingBar or one of its subclasses; a plain
      // framework rating bar would fail the cast.
      AppCompatRatingBar reviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.sellerDividerView;
      View sellerDividerView = ViewBindings.findChildViewById(rootView, id);
      if (sellerDividerView == null) {
        break missingId;
      }

      id = R.id.sellerNameTextView;
      ExcludeFontPaddingTextView sellerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameTextView == null) {
        break missingId;
      }

      id = R.id.sizeGuideArrowImageView;
      ImageView sizeGuideArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideArrowImageView == null) {
        break missingId;
      }

      id = R.id.sizeGuideLayout;
      ConstraintLayout sizeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideLayout == null) {
        break missingId;
      }

      id = R.id.sizeGuideTextView;
      ExcludeFontPaddingTextView sizeGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideTextView == null) {
        break missingId;
      }

      id = R.id.textItemPromotion;
      ExcludeFontPaddingTextView textItemPromotion = ViewBindings.findChildViewById(rootView, id);
      if (textItemPromotion == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      ExcludeFontPaddingTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvFoodOriginText;
      ExcludeFontPaddingTextView tvFoodOriginText = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodOriginText == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ExcludeFontPaddingTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      // Requires the layout to use CharWrapTextView for the product name; a plain TextView at this
      // ID throws ClassCastException here.
      CharWrapTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      // Last check. Passing it means all 22 views exist, and control goes straight to building the
      // binding.
      ExcludeFontPaddingTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a non-ConstraintLayout root surfaces as
      // ClassCastException rather than as a missing ID.
      return new ProductInfoBinding((ConstraintLayout) rootView, brandContainer, flagshipContainer,
          flagshipDividerView, flagshipImageView, flagshipTextView, generalTypeProductTopInfo,
          ibtnShare, kakaoShareButton, layoutProductInfo, layoutReviewSummary, reviewRatingBar,
          sellerDividerView, sellerNameTextView, sizeGuideArrowImageView, sizeGuideLayout,
          sizeGuideTextView, textItemPromotion, tvBrand, tvFoodOriginText, tvGrade, tvProduct,
          tvReviewCount);
    }
    // For example, if tvReviewCount is the first one absent, the message is the fixed prefix
    // followed by its full resource name from getResourceName, such as the package name, then
    // id/tvReviewCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
