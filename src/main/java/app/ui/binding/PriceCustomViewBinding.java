/*
 * Binds the views of layout vh_pd_price_customview: a cancelView, three ConstraintLayout sections
 * and four ExcludeFontPaddingTextViews named originPrice, salePrice, discountRateBig and
 * priceUnitWon. Unlike the other bindings, inflate puts the layout's views straight into a parent
 * given by the caller and binds that parent, so the root is the parent itself and is typed only as
 * View. bind then checks eight children in a fixed order and throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class PriceCustomViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent inflate was given, or
   * whatever view was passed to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View cancelView;

  @NonNull
  public final ExcludeFontPaddingTextView discountRateBig;

  @NonNull
  public final ConstraintLayout layoutNormal;

  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  @NonNull
  public final ConstraintLayout layoutSalePrice;

  @NonNull
  public final ExcludeFontPaddingTextView originPrice;

  @NonNull
  public final ExcludeFontPaddingTextView priceUnitWon;

  @NonNull
  public final ExcludeFontPaddingTextView salePrice;

  public PriceCustomViewBinding(@NonNull View rootView, @NonNull View cancelView,
      @NonNull ExcludeFontPaddingTextView discountRateBig,
      @NonNull ConstraintLayout layoutNormal, @NonNull ConstraintLayout layoutOriginPrice,
      @NonNull ConstraintLayout layoutSalePrice, @NonNull ExcludeFontPaddingTextView originPrice,
      @NonNull ExcludeFontPaddingTextView priceUnitWon,
      @NonNull ExcludeFontPaddingTextView salePrice) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.discountRateBig = discountRateBig;
    this.layoutNormal = layoutNormal;
    this.layoutOriginPrice = layoutOriginPrice;
    this.layoutSalePrice = layoutSalePrice;
    this.originPrice = originPrice;
    this.priceUnitWon = priceUnitWon;
    this.salePrice = salePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before inflation
    // starts, with an exception whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not kept.
    // bind therefore searches parent, which may hold other children besides this layout's views.
    inflater.inflate(R.layout.vh_pd_price_customview, parent);
    return bind(parent);
  }

  @NonNull
  public static PriceCustomViewBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the first missing view can be reported.
    int id;
    // The eight ids are checked in declaration order, so if cancelView and salePrice are both
    // absent, only R.id.cancelView is reported.
    missingId: {
      id = R.id.cancelView;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.discountRateBig;
      ExcludeFontPaddingTextView discountRateBig = ViewBindings.findChildViewById(rootView, id);
      if (discountRateBig == null) {
        break missingId;
      }

      id = R.id.layoutNormal;
      ConstraintLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      ConstraintLayout layoutOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      id = R.id.layoutSalePrice;
      ConstraintLayout layoutSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalePrice == null) {
        break missingId;
      }

      id = R.id.originPrice;
      ExcludeFontPaddingTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.priceUnitWon;
      ExcludeFontPaddingTextView priceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitWon == null) {
        break missingId;
      }

      id = R.id.salePrice;
      ExcludeFontPaddingTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      // No cast here: rootView is stored as a plain View, so any view type is accepted as the
      // root.
      return new PriceCustomViewBinding(rootView, cancelView, discountRateBig, layoutNormal,
          layoutOriginPrice, layoutSalePrice, originPrice, priceUnitWon, salePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
