/*
 * Wraps an already built view tree that holds a product info view and a price view under a
 * LinearLayout root. Only bind is offered, so the caller must obtain the view first and pass it
 * in. bind checks both children in order and fails on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.product.ui.view.customview.ProductDetailPriceView;
import com.renlavel.on.product.ui.view.customview.ProductDetailProductInfoView;

public final class ProductInfoPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProductDetailProductInfoView productInfoView;

  @NonNull
  public final ProductDetailPriceView productPriceView;

  public ProductInfoPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ProductDetailProductInfoView productInfoView,
      @NonNull ProductDetailPriceView productPriceView) {
    this.rootView = rootView;
    this.productInfoView = productInfoView;
    this.productPriceView = productPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for the error. If both views are absent, the exception names
      // productInfoView, because its ID is stored in id first.
      id = R.id.productInfoView;
      ProductDetailProductInfoView productInfoView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoView == null) {
        break missingId;
      }

      id = R.id.productPriceView;
      ProductDetailPriceView productPriceView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceView == null) {
        break missingId;
      }

      // The root is cast without a check, so a view whose class is not LinearLayout or a subclass
      // throws ClassCastException, and only after both lookups succeed.
      return new ProductInfoPriceBinding((LinearLayout) rootView, productInfoView,
          productPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
