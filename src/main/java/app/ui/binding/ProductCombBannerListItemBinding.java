/*
 * Exposes the views of one product row in a combined banner list: wish animation, product image,
 * flag views, title, sale percent, original and current price with their unit labels, and two
 * image indicators. inflate builds the layout and passes its root to bind. bind resolves each
 * child by ID in a fixed order. The arrival-info area is an included sub-layout, so bind finds its
 * container view and hands it to ProductArriveInfoBinding.bind, nesting that binding in this one.
 * A lookup that returns null throws a NullPointerException naming the ID, and any error thrown by
 * the nested bind passes straight through to the caller.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class ProductCombBannerListItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is filled from bind's argument cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView addWishAnimationView;

  /**
   * A ConstraintLayout Barrier helper; it is required like any other child even though it draws
   * nothing.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Held as a plain View, so the lookup accepts any widget class that carries the divider ID.
   */
  @NonNull
  public final View divider;

  /**
   * FlexibleFlagsView for extra flags, distinct from flagContainer, which is a
   * ProductUnitFlagView.
   */
  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  /**
   * Both imgAlcoholItem19 and imgItem19 are required separately; the layout must contain each ID.
   */
  @NonNull
  public final ImageView imgAlcoholItem19;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemOriginUnitTextView;

  /**
   * itemOriginalPriceTextView and itemOriginUnitTextView pair up for the original price, while
   * itemPriceTextView and itemPriceUnitTextView pair up for the current one.
   */
  @NonNull
  public final TextView itemOriginalPriceTextView;

  @NonNull
  public final TextView itemPriceTextView;

  @NonNull
  public final TextView itemPriceUnitTextView;

  @NonNull
  public final TextView itemSalePercentTextView;

  @NonNull
  public final CharWrapTextView itemTitleTextView;

  /**
   * Not a view but a nested binding created from the productArriveInfoContainer view; its own
   * fields reach into that sub-layout.
   */
  @NonNull
  public final ProductArriveInfoBinding productArriveInfo;

  @NonNull
  public final RelativeLayout rRatedContainer;

  public ProductCombBannerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addWishAnimationView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull FlexibleFlagsView extraFlagsView,
      @NonNull ProductUnitFlagView flagContainer, @NonNull ImageView imgAlcoholItem19,
      @NonNull ImageView imgItem19, @NonNull ImageView itemImageView,
      @NonNull TextView itemOriginUnitTextView, @NonNull TextView itemOriginalPriceTextView,
      @NonNull TextView itemPriceTextView, @NonNull TextView itemPriceUnitTextView,
      @NonNull TextView itemSalePercentTextView, @NonNull CharWrapTextView itemTitleTextView,
      @NonNull ProductArriveInfoBinding productArriveInfo,
      @NonNull RelativeLayout rRatedContainer) {
    // Assigns the arguments as given; no null or type checks happen here, so bind is what
    // guarantees each field holds a real view.
    this.rootView = rootView;
    this.addWishAnimationView = addWishAnimationView;
    this.barrier = barrier;
    this.divider = divider;
    this.extraFlagsView = extraFlagsView;
    this.flagContainer = flagContainer;
    this.imgAlcoholItem19 = imgAlcoholItem19;
    this.imgItem19 = imgItem19;
    this.itemImageView = itemImageView;
    this.itemOriginUnitTextView = itemOriginUnitTextView;
    this.itemOriginalPriceTextView = itemOriginalPriceTextView;
    this.itemPriceTextView = itemPriceTextView;
    this.itemPriceUnitTextView = itemPriceUnitTextView;
    this.itemSalePercentTextView = itemSalePercentTextView;
    this.itemTitleTextView = itemTitleTextView;
    this.productArriveInfo = productArriveInfo;
    this.rRatedContainer = rRatedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCombBannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params; the addView below
    // attaches the view when requested.
    View root = inflater.inflate(R.layout.view_product_comb_banner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCombBannerListItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it identifies the view
    // that was not found.
    int id;
    missingId: {
      // Lookups follow ASCII order of the ID names, for example itemOriginUnitTextView before
      // itemOriginalPriceTextView because uppercase U sorts before lowercase a.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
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

      id = R.id.itemImageView;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.itemOriginUnitTextView;
      TextView itemOriginUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginUnitTextView == null) {
        break missingId;
      }

      id = R.id.itemOriginalPriceTextView;
      TextView itemOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.itemPriceTextView;
      TextView itemPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTextView == null) {
        break missingId;
      }

      id = R.id.itemPriceUnitTextView;
      TextView itemPriceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceUnitTextView == null) {
        break missingId;
      }

      id = R.id.itemSalePercentTextView;
      TextView itemSalePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSalePercentTextView == null) {
        break missingId;
      }

      id = R.id.itemTitleTextView;
      CharWrapTextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      // The included sub-layout is first found by its container ID, so an absent container is
      // reported under productArriveInfoContainer, just like any other missing view.
      id = R.id.productArriveInfoContainer;
      View productArriveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productArriveInfoContainer == null) {
        break missingId;
      }
      // Runs outside this method's missingId block; if the sub-layout lacks one of its own views,
      // the exception comes from ProductArriveInfoBinding.bind and rRatedContainer is never looked
      // up.
      ProductArriveInfoBinding productArriveInfo = ProductArriveInfoBinding.bind(productArriveInfoContainer);

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise this cast throws ClassCastException after all
      // the lookups have succeeded.
      return new ProductCombBannerListItemBinding((ConstraintLayout) rootView,
          addWishAnimationView, barrier, divider, extraFlagsView, flagContainer, imgAlcoholItem19,
          imgItem19, itemImageView, itemOriginUnitTextView, itemOriginalPriceTextView,
          itemPriceTextView, itemPriceUnitTextView, itemSalePercentTextView, itemTitleTextView,
          productArriveInfo, rRatedContainer);
    }
    // Reached only through a break; getResourceName converts the failed numeric ID into a
    // package:type/entry name, such as one ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
