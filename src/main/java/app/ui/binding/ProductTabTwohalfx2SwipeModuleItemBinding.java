/*
 * Holds typed references to the child views of the vh_product_tab_twohalfx2_swipe_module_item
 * layout. inflate creates the layout and passes its root to bind. bind resolves 19 children by ID,
 * one after another, and builds the object only when all are present. Unlike
 * ProductMainOneBinding, every lookup here yields a plain view and no nested binding is built.
 * Adding or removing a view means keeping the field, the constructor parameter, the bind step and
 * the constructor call in step.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Immutable after construction: all fields are final and public, and no method changes them.
 */
public final class ProductTabTwohalfx2SwipeModuleItemBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView addWishAnimationView;

  @NonNull
  public final ExcludeFontPaddingTextView cardBenefitTextView;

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
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  /**
   * A plain ImageView here, not an included layout with its own binding, so it is bound like any
   * other child.
   */
  @NonNull
  public final ImageView productArriveFlagView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ConstraintLayout rentalAndOriginPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final ConstraintLayout salesFlagAndCartContainer;

  @NonNull
  public final ProductUnitFlagView salesFlagContainer;

  @NonNull
  public final ConstraintLayout topContentContainer;

  /**
   * Stores arguments positionally without checking them. imgAlcoholItem19, imgItem19,
   * productArriveFlagView and productImageView are four ImageView parameters in a row, so
   * reordering them compiles silently but binds the wrong images.
   */
  public ProductTabTwohalfx2SwipeModuleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addWishAnimationView,
      @NonNull ExcludeFontPaddingTextView cardBenefitTextView, @NonNull ImageView contentTypeIcon,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull LinearLayout discountPriceContainer,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceUnitWon,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView imgAlcoholItem19,
      @NonNull ImageView imgItem19, @NonNull ImageView productArriveFlagView,
      @NonNull ImageView productImageView, @NonNull CharWrapTextView productTitleTextView,
      @NonNull RelativeLayout rRatedContainer,
      @NonNull ConstraintLayout rentalAndOriginPriceContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull ConstraintLayout salesFlagAndCartContainer,
      @NonNull ProductUnitFlagView salesFlagContainer,
      @NonNull ConstraintLayout topContentContainer) {
    this.rootView = rootView;
    this.addWishAnimationView = addWishAnimationView;
    this.cardBenefitTextView = cardBenefitTextView;
    this.contentTypeIcon = contentTypeIcon;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceContainer = discountPriceContainer;
    this.discountPriceTextView = discountPriceTextView;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.extraFlagsView = extraFlagsView;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.productArriveFlagView = productArriveFlagView;
    this.productImageView = productImageView;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
    this.rentalAndOriginPriceContainer = rentalAndOriginPriceContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.salesFlagAndCartContainer = salesFlagAndCartContainer;
    this.salesFlagContainer = salesFlagContainer;
    this.topContentContainer = topContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same ConstraintLayout that bind received; after inflate, that is the inflated
    // root rather than parent.
    return rootView;
  }

  @NonNull
  public static ProductTabTwohalfx2SwipeModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root for bind to search; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.vh_product_tab_twohalfx2_swipe_module_item, parent, false);
    // With attachToParent true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after any attach, so a missing child throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is found; otherwise it throws, naming the
   * first missing ID.
   */
  @NonNull
  public static ProductTabTwohalfx2SwipeModuleItemBinding bind(@NonNull View rootView) {
    // Kept outside the block so its last value survives the break and can be named in the
    // exception.
    int id;
    // A null lookup breaks out to the code after this block. Only the path where every lookup
    // succeeds reaches the return inside it.
    missingId: {
      // id is set before each lookup. For example, if imgAlcoholItem19 and topContentContainer are
      // both missing, the error names imgAlcoholItem19 because it is checked first.
      id = R.id.addWishAnimationView;
      // Returns null when no child has this ID. A view of a different class under the ID fails
      // with ClassCastException at this assignment instead of breaking.
      LottieAnimationView addWishAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (addWishAnimationView == null) {
        break missingId;
      }

      id = R.id.cardBenefitTextView;
      ExcludeFontPaddingTextView cardBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardBenefitTextView == null) {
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

      // Runs only after all 19 lookups succeed. The argument order must match the constructor's
      // parameter order exactly.
      return new ProductTabTwohalfx2SwipeModuleItemBinding((ConstraintLayout) rootView,
          addWishAnimationView, cardBenefitTextView, contentTypeIcon, discountPercentTextView,
          discountPriceContainer, discountPriceTextView, discountPriceUnitWon, extraFlagsView,
          imgAlcoholItem19, imgItem19, productArriveFlagView, productImageView, productTitleTextView,
          rRatedContainer, rentalAndOriginPriceContainer, rentalPriceLabelView,
          salesFlagAndCartContainer, salesFlagContainer, topContentContainer);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the method throws here, no half-filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
