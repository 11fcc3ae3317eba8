/*
 * Binds a product card laid out under a ConstraintLayout root. The card holds an image, name,
 * price and discount texts, a rank, review score and count, flag views, two item icons, a cart
 * animation and a nested arrival-info section. inflate builds the tree from
 * vh_product_tab_swipe_three_item and passes it to bind. bind checks twenty-three required ids in
 * a fixed order and throws, naming the first one absent. One of those ids is a container handed to
 * ProductArriveInfoBinding.bind, so the result carries a second binding inside this one.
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
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

@SuppressWarnings("all")
public final class ProductTabSwipeThreeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView cartAnimationView;

  @NonNull
  public final ExcludeFontPaddingTextView consultingLabelView;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final FlexibleFlagsView extraFlagContainer;

  /**
   * groupReview is a ConstraintLayout Group, a helper whose visibility settings apply to the views
   * it references. It is found by id like any child.
   */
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
  public final LinearLayout layoutPrice;

  /**
   * productArriveInfo is a binding, not a view. Its views are reached through its own fields, and
   * it is built from the view found under the id productArriveInfoContainer.
   */
  @NonNull
  public final ProductArriveInfoBinding productArriveInfo;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  /**
   * reviewDivider is a plain View, so any view type with that id satisfies the lookup.
   */
  @NonNull
  public final View reviewDivider;

  @NonNull
  public final ConstraintLayout salesFlagAndCartContainer;

  @NonNull
  public final ProductUnitFlagView salesFlagContainer;

  @NonNull
  public final ExcludeFontPaddingTextView textDiscount;

  @NonNull
  public final CharWrapTextView textName;

  @NonNull
  public final ExcludeFontPaddingTextView textPrice;

  @NonNull
  public final ExcludeFontPaddingTextView textPriceWon;

  @NonNull
  public final ExcludeFontPaddingTextView textRank;

  @NonNull
  public final ExcludeFontPaddingTextView textReviewCount;

  @NonNull
  public final ExcludeFontPaddingTextView textReviewScore;

  /**
   * The constructor only stores the references. A binding built directly, rather than through
   * bind, skips every presence check.
   */
  public ProductTabSwipeThreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView cartAnimationView,
      @NonNull ExcludeFontPaddingTextView consultingLabelView, @NonNull ImageView contentTypeIcon,
      @NonNull FlexibleFlagsView extraFlagContainer, @NonNull Group groupReview,
      @NonNull ImageView image, @NonNull ImageView imageReviewIcon,
      @NonNull ImageView imgAlcoholItem19, @NonNull ImageView imgItem19,
      @NonNull LinearLayout layoutPrice, @NonNull ProductArriveInfoBinding productArriveInfo,
      @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView, @NonNull View reviewDivider,
      @NonNull ConstraintLayout salesFlagAndCartContainer,
      @NonNull ProductUnitFlagView salesFlagContainer, @NonNull ExcludeFontPaddingTextView textDiscount,
      @NonNull CharWrapTextView textName, @NonNull ExcludeFontPaddingTextView textPrice,
      @NonNull ExcludeFontPaddingTextView textPriceWon, @NonNull ExcludeFontPaddingTextView textRank,
      @NonNull ExcludeFontPaddingTextView textReviewCount,
      @NonNull ExcludeFontPaddingTextView textReviewScore) {
    this.rootView = rootView;
    this.cartAnimationView = cartAnimationView;
    this.consultingLabelView = consultingLabelView;
    this.contentTypeIcon = contentTypeIcon;
    this.extraFlagContainer = extraFlagContainer;
    this.groupReview = groupReview;
    this.image = image;
    this.imageReviewIcon = imageReviewIcon;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.layoutPrice = layoutPrice;
    this.productArriveInfo = productArriveInfo;
    this.rRatedContainer = rRatedContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.reviewDivider = reviewDivider;
    this.salesFlagAndCartContainer = salesFlagAndCartContainer;
    this.salesFlagContainer = salesFlagContainer;
    this.textDiscount = textDiscount;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textPriceWon = textPriceWon;
    this.textRank = textRank;
    this.textReviewCount = textReviewCount;
    this.textReviewScore = textReviewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTabSwipeThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without adding it. The next lines add it only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_product_tab_swipe_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ProductTabSwipeThreeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cartAnimationView;
      // Lookups run in this fixed order and stop at the first null, so when several ids are absent
      // only the earliest is reported.
      LottieAnimationView cartAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cartAnimationView == null) {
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

      id = R.id.extraFlagContainer;
      FlexibleFlagsView extraFlagContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.productArriveInfoContainer;
      View productArriveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productArriveInfoContainer == null) {
        // A missing container breaks out before the nested bind runs, so the error names
        // productArriveInfoContainer rather than anything inside it.
        break missingId;
      }
      // Any exception thrown inside ProductArriveInfoBinding.bind propagates out of this method
      // before rentalPriceLabelView and the later ids are checked.
      ProductArriveInfoBinding productArriveInfo = ProductArriveInfoBinding.bind(productArriveInfoContainer);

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

      id = R.id.textDiscount;
      ExcludeFontPaddingTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textName;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than reaching the missing-view error.
      CharWrapTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPrice;
      ExcludeFontPaddingTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceWon;
      ExcludeFontPaddingTextView textPriceWon = ViewBindings.findChildViewById(rootView, id);
      if (textPriceWon == null) {
        break missingId;
      }

      id = R.id.textRank;
      ExcludeFontPaddingTextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.textReviewCount;
      ExcludeFontPaddingTextView textReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textReviewCount == null) {
        break missingId;
      }

      id = R.id.textReviewScore;
      ExcludeFontPaddingTextView textReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (textReviewScore == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twenty-three lookups and the nested bind
      // succeed. A root of another type then throws ClassCastException.
      return new ProductTabSwipeThreeItemBinding((ConstraintLayout) rootView, cartAnimationView,
          consultingLabelView, contentTypeIcon, extraFlagContainer, groupReview, image,
          imageReviewIcon, imgAlcoholItem19, imgItem19, layoutPrice, productArriveInfo,
          rRatedContainer, rentalPriceLabelView, reviewDivider, salesFlagAndCartContainer,
          salesFlagContainer, textDiscount, textName, textPrice, textPriceWon, textRank,
          textReviewCount, textReviewScore);
    }
    // id holds the last id tried. For example, if textPrice is absent, the eighteen lookups before
    // it succeeded and the message names textPrice's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
