/*
 * Binds the LinearLayout root of product_infinity_item_view to twenty-six required children spread
 * across brand, product, price, reaction and review areas. Among them are five
 * ProductInfinityBrandView instances and a LottieAnimationView. inflate inflates the layout
 * without attaching it, optionally adds it to parent, then calls bind. bind resolves the children
 * one by one in field order and constructs the binding only when every lookup succeeds. The first
 * id that resolves to nothing ends the search and is reported by resource name in a
 * NullPointerException. The binding itself holds no state beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.customview.ProductInfinityBrandView;

/**
 * Binding for product_infinity_item_view.xml: a LinearLayout root and the views its callers read.
 */
public final class ProductInfinityItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the inflated layout's top view, not one of the twenty-six looked-up
   * children.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandContainer;

  @NonNull
  public final TextView brandNameTextView;

  @NonNull
  public final TextView brandTitleTextView;

  /**
   * brandView1 to brandView5 are five separate ids, each checked on its own, so the layout must
   * declare all five for bind to succeed.
   */
  @NonNull
  public final ProductInfinityBrandView brandView1;

  @NonNull
  public final ProductInfinityBrandView brandView2;

  @NonNull
  public final ProductInfinityBrandView brandView3;

  @NonNull
  public final ProductInfinityBrandView brandView4;

  @NonNull
  public final ProductInfinityBrandView brandView5;

  @NonNull
  public final TextView consultingLabelView;

  /**
   * A FrameLayout found by its own id; imgItem19 and imgAlcoholItem19 are separate required
   * ImageViews, not derived from this field.
   */
  @NonNull
  public final FrameLayout containerItem19;

  @NonNull
  public final TextView discountPercentTextView;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final TextView discountPriceUnitWon;

  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  /**
   * A LottieAnimationView from the Lottie library; the lookup types it directly, so a view with
   * this id of another class fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView reactionAnimationView;

  @NonNull
  public final LinearLayout reactionContainer;

  @NonNull
  public final TextView reactionTextView;

  @NonNull
  public final TextView recoFlagTextView;

  @NonNull
  public final TextView rentalPriceLabelView;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final TextView reviewCountTextView;

  @NonNull
  public final TextView reviewScoreTextView;

  /**
   * All twenty-seven arguments are positional and many share a type, so their order must track the
   * field list exactly. Swapping, for example, reviewCountTextView and reviewScoreTextView would
   * still compile.
   */
  public ProductInfinityItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandContainer, @NonNull TextView brandNameTextView,
      @NonNull TextView brandTitleTextView, @NonNull ProductInfinityBrandView brandView1,
      @NonNull ProductInfinityBrandView brandView2, @NonNull ProductInfinityBrandView brandView3,
      @NonNull ProductInfinityBrandView brandView4, @NonNull ProductInfinityBrandView brandView5,
      @NonNull TextView consultingLabelView, @NonNull FrameLayout containerItem19,
      @NonNull TextView discountPercentTextView, @NonNull TextView discountPriceTextView,
      @NonNull TextView discountPriceUnitWon, @NonNull ImageView imgAlcoholItem19,
      @NonNull ImageView imgItem19, @NonNull LinearLayout productContainer,
      @NonNull ImageView productImageView, @NonNull TextView productNameTextView,
      @NonNull LottieAnimationView reactionAnimationView, @NonNull LinearLayout reactionContainer,
      @NonNull TextView reactionTextView, @NonNull TextView recoFlagTextView,
      @NonNull TextView rentalPriceLabelView, @NonNull LinearLayout reviewContainer,
      @NonNull TextView reviewCountTextView, @NonNull TextView reviewScoreTextView) {
    this.rootView = rootView;
    this.brandContainer = brandContainer;
    this.brandNameTextView = brandNameTextView;
    this.brandTitleTextView = brandTitleTextView;
    this.brandView1 = brandView1;
    this.brandView2 = brandView2;
    this.brandView3 = brandView3;
    this.brandView4 = brandView4;
    this.brandView5 = brandView5;
    this.consultingLabelView = consultingLabelView;
    this.containerItem19 = containerItem19;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.productContainer = productContainer;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.reactionAnimationView = reactionAnimationView;
    this.reactionContainer = reactionContainer;
    this.reactionTextView = reactionTextView;
    this.recoFlagTextView = recoFlagTextView;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.reviewContainer = reviewContainer;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewScoreTextView = reviewScoreTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfinityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfinityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; bind needs
    // that root to search beneath it.
    View root = inflater.inflate(R.layout.product_infinity_item_view, parent, false);
    // Only here is parent dereferenced, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfinityItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twenty-six lookups run in field order and the first null wins. If brandView3 and
    // reviewContainer are both absent, the first seven lookups succeed, brandView3 breaks out, and
    // reviewContainer is never searched.
    missingId: {
      id = R.id.brandContainer;
      LinearLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.brandTitleTextView;
      TextView brandTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandTitleTextView == null) {
        break missingId;
      }

      // The five brand views are looked up consecutively, so a gap in the numbering, such as a
      // missing brandView4, stops at that slot with brandView5 never checked.
      id = R.id.brandView1;
      ProductInfinityBrandView brandView1 = ViewBindings.findChildViewById(rootView, id);
      if (brandView1 == null) {
        break missingId;
      }

      id = R.id.brandView2;
      ProductInfinityBrandView brandView2 = ViewBindings.findChildViewById(rootView, id);
      if (brandView2 == null) {
        break missingId;
      }

      id = R.id.brandView3;
      ProductInfinityBrandView brandView3 = ViewBindings.findChildViewById(rootView, id);
      if (brandView3 == null) {
        break missingId;
      }

      id = R.id.brandView4;
      ProductInfinityBrandView brandView4 = ViewBindings.findChildViewById(rootView, id);
      if (brandView4 == null) {
        break missingId;
      }

      id = R.id.brandView5;
      ProductInfinityBrandView brandView5 = ViewBindings.findChildViewById(rootView, id);
      if (brandView5 == null) {
        break missingId;
      }

      id = R.id.consultingLabelView;
      TextView consultingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (consultingLabelView == null) {
        break missingId;
      }

      // This is the tenth lookup; every view after it in the list is reached only if the nine
      // before it were found.
      id = R.id.containerItem19;
      FrameLayout containerItem19 = ViewBindings.findChildViewById(rootView, id);
      if (containerItem19 == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
      TextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceTextView;
      TextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceUnitWon;
      TextView discountPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceUnitWon == null) {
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

      id = R.id.productContainer;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      // findChildViewById returns the result typed as the local, so the id must belong to a
      // LottieAnimationView in the layout.
      id = R.id.reactionAnimationView;
      LottieAnimationView reactionAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (reactionAnimationView == null) {
        break missingId;
      }

      id = R.id.reactionContainer;
      LinearLayout reactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionContainer == null) {
        break missingId;
      }

      id = R.id.reactionTextView;
      TextView reactionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reactionTextView == null) {
        break missingId;
      }

      id = R.id.recoFlagTextView;
      TextView recoFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (recoFlagTextView == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      TextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      id = R.id.reviewContainer;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.reviewCountTextView;
      TextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewScoreTextView;
      TextView reviewScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Argument order mirrors the constructor,
      // with rootView first, then the twenty-six children.
      return new ProductInfinityItemViewBinding((LinearLayout) rootView, brandContainer,
          brandNameTextView, brandTitleTextView, brandView1, brandView2, brandView3, brandView4,
          brandView5, consultingLabelView, containerItem19, discountPercentTextView,
          discountPriceTextView, discountPriceUnitWon, imgAlcoholItem19, imgItem19, productContainer,
          productImageView, productNameTextView, reactionAnimationView, reactionContainer,
          reactionTextView, recoFlagTextView, rentalPriceLabelView, reviewContainer,
          reviewCountTextView, reviewScoreTextView);
    }
    // id still holds the failing lookup, so the exception text carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
