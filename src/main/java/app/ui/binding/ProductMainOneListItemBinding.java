/*
 * Binds the vh_product_main_one_list_item layout, rooted in a ConstraintLayout, exposing
 * twenty-four required children: six ImageViews, seven ExcludeFontPaddingTextViews, a
 * CharWrapTextView, a LottieAnimationView, a FlexibleFlagsView, a ProductUnitFlagView, a
 * LinearLayout, a RelativeLayout, three plain Views and the Barrier and Group helpers. inflate
 * creates the view tree and passes its root to bind, which looks up each child in
 * constructor-parameter order and either returns a binding with every field set or throws
 * NullPointerException naming the first absent id. The binding holds no other state, so one
 * instance per inflated item keeps its view references for reuse.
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
import androidx.constraintlayout.widget.Barrier;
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

public final class ProductMainOneListItemBinding implements ViewBinding {
  /**
   * The top-level view passed to bind; getRoot returns it, and the cast in bind requires it to be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView addWishAnimationView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they sit in the hierarchy like other
   * children, so they need their own ids and are found by the same lookup.
   */
  @NonNull
  public final Barrier barrier;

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

  /**
   * Plain View fields accept any view class declared under their id, unlike the typed fields,
   * which fail with ClassCastException on a type mismatch.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FlexibleFlagsView flexibleFlagsView;

  @NonNull
  public final Group groupReview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageReviewIcon;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final View marginView;

  @NonNull
  public final ImageView productArriveInfoImageView;

  @NonNull
  public final ExcludeFontPaddingTextView productArriveInfoTextView;

  /**
   * Typed as CharWrapTextView rather than the ExcludeFontPaddingTextView used by the other text
   * fields.
   */
  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final View reviewDivider;

  @NonNull
  public final ProductUnitFlagView salesFlagContainer;

  @NonNull
  public final ExcludeFontPaddingTextView textReviewCount;

  @NonNull
  public final ExcludeFontPaddingTextView textReviewScore;

  public ProductMainOneListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addWishAnimationView, @NonNull Barrier barrier,
      @NonNull ImageView contentTypeIcon,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull LinearLayout discountPriceContainer,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceUnitWon, @NonNull View divider,
      @NonNull FlexibleFlagsView flexibleFlagsView, @NonNull Group groupReview,
      @NonNull ImageView image, @NonNull ImageView imageReviewIcon,
      @NonNull ImageView imgAlcoholItem19, @NonNull ImageView imgItem19,
      @NonNull View marginView, @NonNull ImageView productArriveInfoImageView,
      @NonNull ExcludeFontPaddingTextView productArriveInfoTextView,
      @NonNull CharWrapTextView productTitleTextView, @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView, @NonNull View reviewDivider,
      @NonNull ProductUnitFlagView salesFlagContainer,
      @NonNull ExcludeFontPaddingTextView textReviewCount,
      @NonNull ExcludeFontPaddingTextView textReviewScore) {
    this.rootView = rootView;
    this.addWishAnimationView = addWishAnimationView;
    this.barrier = barrier;
    this.contentTypeIcon = contentTypeIcon;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceContainer = discountPriceContainer;
    this.discountPriceTextView = discountPriceTextView;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.divider = divider;
    this.flexibleFlagsView = flexibleFlagsView;
    this.groupReview = groupReview;
    this.image = image;
    this.imageReviewIcon = imageReviewIcon;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.marginView = marginView;
    this.productArriveInfoImageView = productArriveInfoImageView;
    this.productArriveInfoTextView = productArriveInfoTextView;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.reviewDivider = reviewDivider;
    this.salesFlagContainer = salesFlagContainer;
    this.textReviewCount = textReviewCount;
    this.textReviewScore = textReviewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already typed as ConstraintLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ProductMainOneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root instead of parent, which
    // bind needs; when attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.vh_product_main_one_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every freshly inflated tree, so a layout edit that drops a required id surfaces
    // here as an exception.
    return bind(root);
  }

  @NonNull
  public static ProductMainOneListItemBinding bind(@NonNull View rootView) {
    int id;
    // The label scopes a block that each failed lookup leaves with break; id always holds the id
    // of the lookup just attempted, which is what the exception reports.
    missingId: {
      // Each step assigns id first, then searches rootView's descendants; findChildViewById
      // returns null when nothing under rootView carries that id.
      id = R.id.addWishAnimationView;
      LottieAnimationView addWishAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (addWishAnimationView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flexibleFlagsView;
      FlexibleFlagsView flexibleFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (flexibleFlagsView == null) {
        break missingId;
      }

      // A Group is looked up like any other view even though it draws nothing; if the layout lacks
      // it, the whole bind fails.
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

      id = R.id.imageReviewIcon;
      ImageView imageReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewIcon == null) {
        break missingId;
      }

      id = R.id.imgAlcoholItem19;
      ImageView imgAlcoholItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgAlcoholItem19 == null) {
        break missingId;
      }

      // Example: if the layout lacks imgItem19 but has every earlier view, the thirteen lookups
      // before it succeed, this one returns null, and the message ends in id/imgItem19; later
      // views such as marginView are never searched.
      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.productArriveInfoImageView;
      ImageView productArriveInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (productArriveInfoImageView == null) {
        break missingId;
      }

      id = R.id.productArriveInfoTextView;
      ExcludeFontPaddingTextView productArriveInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (productArriveInfoTextView == null) {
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

      id = R.id.reviewDivider;
      View reviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.id.salesFlagContainer;
      ProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagContainer == null) {
        break missingId;
      }

      id = R.id.textReviewCount;
      ExcludeFontPaddingTextView textReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textReviewCount == null) {
        break missingId;
      }

      // Last lookup; once it succeeds the block ends with return, so the throw below is reachable
      // only through a break.
      id = R.id.textReviewScore;
      ExcludeFontPaddingTextView textReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (textReviewScore == null) {
        break missingId;
      }

      // Arguments follow constructor order; the seven ExcludeFontPaddingTextView and six ImageView
      // parameters share types, so a swapped pair compiles and binds the wrong view.
      return new ProductMainOneListItemBinding((ConstraintLayout) rootView, addWishAnimationView,
          barrier, contentTypeIcon, discountPercentTextView, discountPriceContainer,
          discountPriceTextView, discountPriceUnitWon, divider, flexibleFlagsView, groupReview,
          image, imageReviewIcon, imgAlcoholItem19, imgItem19, marginView,
          productArriveInfoImageView, productArriveInfoTextView, productTitleTextView,
          rRatedContainer, rentalPriceLabelView, reviewDivider, salesFlagContainer,
          textReviewCount, textReviewScore);
    }
    // getResourceName maps the failing int id back to its package:type/entry name; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
