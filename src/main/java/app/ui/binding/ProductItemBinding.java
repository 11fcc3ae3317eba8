/*
 * Binds one product card from the item_pd_bn_n01_product layout. inflate builds the layout; bind
 * walks sixteen required child ids in a fixed order and passes the found views and the root to the
 * constructor, which only stores them. The card's image container is not a separate child but the
 * ConstraintLayout root, so two fields refer to one object. The first id that cannot be found
 * stops the bind with a NullPointerException that names it. On success, every one of the seventeen
 * view fields is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.RenewalProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductItemBinding implements ViewBinding {
  /**
   * This is the same object as productImageContainer when built by bind, so visibility or layout
   * params set through either field change both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CharWrapTextView brandNameTextView;

  @NonNull
  public final ExcludeFontPaddingTextView consultingLabelView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPercentTextView;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final LinearLayout maxBenefitPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPriceTextView;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView priceTextView;

  /**
   * This view is not found by id. bind passes the root here, so no child lookup can fail for it
   * and it is the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout productImageContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CharWrapTextView productNameTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final ExcludeFontPaddingTextView rentalPriceLabelView;

  @NonNull
  public final RenewalProductUnitFlagView salesFlagContainer;

  @NonNull
  public final CardView topContentContainer;

  /**
   * Stores each argument unchecked. bind supplies the root twice: as rootView and as
   * productImageContainer.
   */
  public ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharWrapTextView brandNameTextView,
      @NonNull ExcludeFontPaddingTextView consultingLabelView,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView imgAlcoholItem19,
      @NonNull ImageView imgItem19, @NonNull LinearLayout maxBenefitPriceContainer,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceTextView,
      @NonNull LinearLayout priceContainer, @NonNull ExcludeFontPaddingTextView priceTextView,
      @NonNull ConstraintLayout productImageContainer, @NonNull ImageView productImageView,
      @NonNull CharWrapTextView productNameTextView, @NonNull RelativeLayout rRatedContainer,
      @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
      @NonNull RenewalProductUnitFlagView salesFlagContainer,
      @NonNull CardView topContentContainer) {
    this.rootView = rootView;
    this.brandNameTextView = brandNameTextView;
    this.consultingLabelView = consultingLabelView;
    this.discountPercentTextView = discountPercentTextView;
    this.extraFlagsView = extraFlagsView;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.maxBenefitPriceContainer = maxBenefitPriceContainer;
    this.maxBenefitPriceTextView = maxBenefitPriceTextView;
    this.priceContainer = priceContainer;
    this.priceTextView = priceTextView;
    this.productImageContainer = productImageContainer;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.rRatedContainer = rRatedContainer;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.salesFlagContainer = salesFlagContainer;
    this.topContentContainer = topContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to inflate with attach set to false, so the root gets layout params derived from
   * parent, and then attaches it by hand. When attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind itself accepts any root whose tree carries these ids, whether or not it came from this
    // layout.
    View root = inflater.inflate(R.layout.item_pd_bn_n01_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast for the image container runs after the tenth
   * lookup, so a wrong root type throws ClassCastException at that point. The six views after it
   * are then never looked up, and a missing one among them goes unreported.
   */
  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, not the root itself, so a child view reusing
      // the root's id is still found.
      id = R.id.brandNameTextView;
      CharWrapTextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.consultingLabelView;
      ExcludeFontPaddingTextView consultingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (consultingLabelView == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
      ExcludeFontPaddingTextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTextView == null) {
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
      LinearLayout maxBenefitPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceContainer == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceTextView;
      ExcludeFontPaddingTextView maxBenefitPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      ExcludeFontPaddingTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The image container is the root layout itself.
      ConstraintLayout productImageContainer = (ConstraintLayout) rootView;

      // The container step assigns no id and cannot fail, so the checks resume here with the
      // product image and id stays correct for any later miss.
      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      CharWrapTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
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

      id = R.id.salesFlagContainer;
      RenewalProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagContainer == null) {
        break missingId;
      }

      // The CardView is looked up last, so its absence is reported only after all fifteen earlier
      // lookups have succeeded.
      id = R.id.topContentContainer;
      CardView topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      // Every argument is non-null here, because any lookup that returned null broke out of the
      // block before this line.
      return new ProductItemBinding((ConstraintLayout) rootView, brandNameTextView,
          consultingLabelView, discountPercentTextView, extraFlagsView, imgAlcoholItem19, imgItem19,
          maxBenefitPriceContainer, maxBenefitPriceTextView, priceContainer, priceTextView,
          productImageContainer, productImageView, productNameTextView, rRatedContainer,
          rentalPriceLabelView, salesFlagContainer, topContentContainer);
    }
    // Resolves the failing id to its resource name. For example, if the price text view is
    // missing, id is R.id.priceTextView and the message ends with id/priceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
