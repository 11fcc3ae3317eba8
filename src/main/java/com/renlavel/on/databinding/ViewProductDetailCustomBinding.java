/*
 * Binds the product detail layout, a LinearLayout root holding seventeen children: sixteen custom
 * product-detail views plus one plain LinearLayout container. inflate turns the layout into a view
 * tree and hands its root to bind, and callers that already hold the root call bind directly. bind
 * resolves every child by ID in a fixed order and stops at the first absent one. A caller
 * therefore gets either a binding with all seventeen fields set or an exception naming the missing
 * ID. Two fields share the ProductDetailOptionMarginView type and are told apart only by their
 * IDs.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.product.ui.view.customview.ProductDetailAddInfoView;
import com.renlavel.on.product.ui.view.customview.ProductDetailBenefitToBuyView;
import com.renlavel.on.product.ui.view.customview.ProductDetailBenefitView;
import com.renlavel.on.product.ui.view.customview.ProductDetailDeliveryView;
import com.renlavel.on.product.ui.view.customview.ProductDetailLineDividerView;
import com.renlavel.on.product.ui.view.customview.ProductDetailOptionMarginView;
import com.renlavel.on.product.ui.view.customview.ProductDetailPriceView;
import com.renlavel.on.product.ui.view.customview.ProductDetailProductInfoView;
import com.renlavel.on.product.ui.view.customview.ProductDetailSellerView;
import com.renlavel.on.product.ui.view.customview.ProductDetailSizeGuideView;
import com.renlavel.on.product.ui.view.customview.ProductDetailSquareDividerView;
import com.renlavel.on.product.ui.view.customview.ProductDetailStatusView;
import com.renlavel.on.product.ui.view.customview.ProductDetailStoreView;
import com.renlavel.on.product.ui.view.customview.ProductDetailUnitCalcView;
import com.renlavel.on.product.ui.view.customview.ProductDetailValidDateView;

public final class ViewProductDetailCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the views found at bind time even if the hierarchy changes later.
   */
  @NonNull
  public final ProductDetailAddInfoView productAddInfoView;

  @NonNull
  public final ProductDetailBenefitToBuyView productBenefitToBuyView;

  @NonNull
  public final ProductDetailBenefitView productBenefitView;

  /**
   * Same class as productUnitCalMarginView, and the two are told apart only by their IDs. Swapping
   * the IDs in the layout would swap which instance each field reaches without any error.
   */
  @NonNull
  public final ProductDetailOptionMarginView productDefaultMarginDividerView;

  @NonNull
  public final ProductDetailDeliveryView productDeliveryView;

  @NonNull
  public final ProductDetailProductInfoView productInfoView;

  @NonNull
  public final ProductDetailLineDividerView productLineDividerView;

  /**
   * The only child typed as a plain LinearLayout. bind checks that it exists but not what it
   * contains, so it may be empty.
   */
  @NonNull
  public final LinearLayout productOptionsContainer;

  @NonNull
  public final ProductDetailPriceView productPriceView;

  @NonNull
  public final ProductDetailSellerView productSellerView;

  @NonNull
  public final ProductDetailSizeGuideView productSizeGuideView;

  @NonNull
  public final ProductDetailSquareDividerView productSquareDividerView;

  @NonNull
  public final ProductDetailStatusView productStatusView;

  @NonNull
  public final ProductDetailStoreView productStoreView;

  @NonNull
  public final ProductDetailOptionMarginView productUnitCalMarginView;

  @NonNull
  public final ProductDetailUnitCalcView productUnitCalcView;

  @NonNull
  public final ProductDetailValidDateView productValidDateView;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ViewProductDetailCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ProductDetailAddInfoView productAddInfoView,
      @NonNull ProductDetailBenefitToBuyView productBenefitToBuyView,
      @NonNull ProductDetailBenefitView productBenefitView,
      @NonNull ProductDetailOptionMarginView productDefaultMarginDividerView,
      @NonNull ProductDetailDeliveryView productDeliveryView,
      @NonNull ProductDetailProductInfoView productInfoView,
      @NonNull ProductDetailLineDividerView productLineDividerView,
      @NonNull LinearLayout productOptionsContainer, @NonNull ProductDetailPriceView productPriceView,
      @NonNull ProductDetailSellerView productSellerView,
      @NonNull ProductDetailSizeGuideView productSizeGuideView,
      @NonNull ProductDetailSquareDividerView productSquareDividerView,
      @NonNull ProductDetailStatusView productStatusView,
      @NonNull ProductDetailStoreView productStoreView,
      @NonNull ProductDetailOptionMarginView productUnitCalMarginView,
      @NonNull ProductDetailUnitCalcView productUnitCalcView,
      @NonNull ProductDetailValidDateView productValidDateView) {
    this.rootView = rootView;
    this.productAddInfoView = productAddInfoView;
    this.productBenefitToBuyView = productBenefitToBuyView;
    this.productBenefitView = productBenefitView;
    this.productDefaultMarginDividerView = productDefaultMarginDividerView;
    this.productDeliveryView = productDeliveryView;
    this.productInfoView = productInfoView;
    this.productLineDividerView = productLineDividerView;
    this.productOptionsContainer = productOptionsContainer;
    this.productPriceView = productPriceView;
    this.productSellerView = productSellerView;
    this.productSizeGuideView = productSizeGuideView;
    this.productSquareDividerView = productSquareDividerView;
    this.productStatusView = productStatusView;
    this.productStoreView = productStoreView;
    this.productUnitCalMarginView = productUnitCalMarginView;
    this.productUnitCalcView = productUnitCalcView;
    this.productValidDateView = productValidDateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than parent, which bind
    // then casts. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_product_detail_custom, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailCustomBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the ID that produced null. For
    // example, if only productSellerView is missing, the first nine lookups succeed, id is left at
    // R.id.productSellerView, and the exception names that entry.
    int id;
    missingId: {
      id = R.id.productAddInfoView;
      ProductDetailAddInfoView productAddInfoView = rootView.findViewById(id);
      if (productAddInfoView == null) {
        break missingId;
      }

      id = R.id.productBenefitToBuyView;
      ProductDetailBenefitToBuyView productBenefitToBuyView = rootView.findViewById(id);
      if (productBenefitToBuyView == null) {
        break missingId;
      }

      id = R.id.productBenefitView;
      ProductDetailBenefitView productBenefitView = rootView.findViewById(id);
      if (productBenefitView == null) {
        break missingId;
      }

      id = R.id.productDefaultMarginDividerView;
      // Assigning findViewById's generic result casts it to the declared type, so a view of the
      // wrong class under this ID throws ClassCastException, not the missing-view exception. The
      // same holds for every lookup in this block.
      ProductDetailOptionMarginView productDefaultMarginDividerView = rootView.findViewById(id);
      if (productDefaultMarginDividerView == null) {
        break missingId;
      }

      id = R.id.productDeliveryView;
      ProductDetailDeliveryView productDeliveryView = rootView.findViewById(id);
      if (productDeliveryView == null) {
        break missingId;
      }

      id = R.id.productInfoView;
      ProductDetailProductInfoView productInfoView = rootView.findViewById(id);
      if (productInfoView == null) {
        break missingId;
      }

      id = R.id.productLineDividerView;
      ProductDetailLineDividerView productLineDividerView = rootView.findViewById(id);
      if (productLineDividerView == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first match. If a
      // nested section reused this ID, that view could be returned instead.
      id = R.id.productOptionsContainer;
      LinearLayout productOptionsContainer = rootView.findViewById(id);
      if (productOptionsContainer == null) {
        break missingId;
      }

      id = R.id.productPriceView;
      ProductDetailPriceView productPriceView = rootView.findViewById(id);
      if (productPriceView == null) {
        break missingId;
      }

      id = R.id.productSellerView;
      ProductDetailSellerView productSellerView = rootView.findViewById(id);
      if (productSellerView == null) {
        break missingId;
      }

      id = R.id.productSizeGuideView;
      ProductDetailSizeGuideView productSizeGuideView = rootView.findViewById(id);
      if (productSizeGuideView == null) {
        break missingId;
      }

      id = R.id.productSquareDividerView;
      ProductDetailSquareDividerView productSquareDividerView = rootView.findViewById(id);
      if (productSquareDividerView == null) {
        break missingId;
      }

      id = R.id.productStatusView;
      ProductDetailStatusView productStatusView = rootView.findViewById(id);
      if (productStatusView == null) {
        break missingId;
      }

      id = R.id.productStoreView;
      ProductDetailStoreView productStoreView = rootView.findViewById(id);
      if (productStoreView == null) {
        break missingId;
      }

      id = R.id.productUnitCalMarginView;
      ProductDetailOptionMarginView productUnitCalMarginView = rootView.findViewById(id);
      if (productUnitCalMarginView == null) {
        break missingId;
      }

      id = R.id.productUnitCalcView;
      ProductDetailUnitCalcView productUnitCalcView = rootView.findViewById(id);
      if (productUnitCalcView == null) {
        break missingId;
      }

      id = R.id.productValidDateView;
      ProductDetailValidDateView productValidDateView = rootView.findViewById(id);
      if (productValidDateView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another type is only detected once
      // all seventeen children have been found.
      return new ViewProductDetailCustomBinding((LinearLayout) rootView, productAddInfoView,
          productBenefitToBuyView, productBenefitView, productDefaultMarginDividerView,
          productDeliveryView, productInfoView, productLineDividerView, productOptionsContainer,
          productPriceView, productSellerView, productSizeGuideView, productSquareDividerView,
          productStatusView, productStoreView, productUnitCalMarginView, productUnitCalcView,
          productValidDateView);
    }
    // getResourceName maps the numeric ID to its full name through the root's Resources. The
    // result is appended to a fixed prefix and thrown as NullPointerException instead of returning
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
