/*
 * Binds the purchase-price item layout to typed view references. inflate loads the layout
 * vh_pd_purchase_price and hands its root to bind, which looks up twenty views by id and casts
 * each one to its expected type. bind then passes them, with the root, to the private constructor.
 * The resulting object holds only final references and keeps no other state, so callers read views
 * straight from its public fields after one inflate or bind call. If any id is absent, bind throws
 * a NullPointerException naming that id instead of returning a partly filled object.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhPdPurchasePriceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root typed as
   * ConstraintLayout but cannot replace it; bind builds an instance only when the root really is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up without a cast, so the layout may use any View subclass for this id; the same holds
   * for the other two division lines and layoutQuantityControllerBottomView.
   */
  @NonNull
  public final View divisionLine;

  @NonNull
  public final View divisionLineOfMinusBtn;

  @NonNull
  public final View divisionLineOfPlusBtn;

  @NonNull
  public final ImageView imageMinusBtn;

  @NonNull
  public final ImageView imagePlusBtn;

  @NonNull
  public final ConstraintLayout layoutPromotion;

  @NonNull
  public final ConstraintLayout layoutQuantityController;

  @NonNull
  public final View layoutQuantityControllerBottomView;

  /**
   * minusBtn and plusBtn are FrameLayout containers, separate from imageMinusBtn and imagePlusBtn;
   * nothing here registers listeners, so any click handling must be attached by the caller.
   */
  @NonNull
  public final FrameLayout minusBtn;

  @NonNull
  public final FrameLayout plusBtn;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * Typed as ExcludeFontPaddingTextView, so the layout must declare that class or a subclass for
   * this id, or the cast in bind throws ClassCastException; the same applies to every field of
   * this type.
   */
  @NonNull
  public final ExcludeFontPaddingTextView promotionDiscountQuantityTag;

  @NonNull
  public final ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1;

  @NonNull
  public final ExcludeFontPaddingTextView promotionDiscountQuantityTextLine2;

  @NonNull
  public final ExcludeFontPaddingTextView tvPrice;

  /**
   * The original-price view is the only plain TextView among the text fields, so any TextView
   * subclass satisfies its cast.
   */
  @NonNull
  public final TextView tvPriceOrigin;

  /**
   * Despite its prefix this field is an EditText, and bind casts it as one, so a plain TextView
   * under this id fails the cast.
   */
  @NonNull
  public final EditText tvQuantity;

  @NonNull
  public final ExcludeFontPaddingTextView tvQuantityLeft;

  @NonNull
  public final ExcludeFontPaddingTextView tvReceiveCoupon;

  @NonNull
  public final ExcludeFontPaddingTextView tvShipInfo;

  /**
   * Private so that bind is the only way to create an instance; it stores each argument unchanged
   * and checks nothing, relying on bind to have rejected nulls first.
   */
  private VhPdPurchasePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divisionLine, @NonNull View divisionLineOfMinusBtn,
      @NonNull View divisionLineOfPlusBtn, @NonNull ImageView imageMinusBtn,
      @NonNull ImageView imagePlusBtn, @NonNull ConstraintLayout layoutPromotion,
      @NonNull ConstraintLayout layoutQuantityController,
      @NonNull View layoutQuantityControllerBottomView, @NonNull FrameLayout minusBtn,
      @NonNull FrameLayout plusBtn, @NonNull ConstraintLayout priceLayout,
      @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTag,
      @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1,
      @NonNull ExcludeFontPaddingTextView promotionDiscountQuantityTextLine2,
      @NonNull ExcludeFontPaddingTextView tvPrice, @NonNull TextView tvPriceOrigin,
      @NonNull EditText tvQuantity, @NonNull ExcludeFontPaddingTextView tvQuantityLeft,
      @NonNull ExcludeFontPaddingTextView tvReceiveCoupon,
      @NonNull ExcludeFontPaddingTextView tvShipInfo) {
    this.rootView = rootView;
    this.divisionLine = divisionLine;
    this.divisionLineOfMinusBtn = divisionLineOfMinusBtn;
    this.divisionLineOfPlusBtn = divisionLineOfPlusBtn;
    this.imageMinusBtn = imageMinusBtn;
    this.imagePlusBtn = imagePlusBtn;
    this.layoutPromotion = layoutPromotion;
    this.layoutQuantityController = layoutQuantityController;
    this.layoutQuantityControllerBottomView = layoutQuantityControllerBottomView;
    this.minusBtn = minusBtn;
    this.plusBtn = plusBtn;
    this.priceLayout = priceLayout;
    this.promotionDiscountQuantityTag = promotionDiscountQuantityTag;
    this.promotionDiscountQuantityTextLine1 = promotionDiscountQuantityTextLine1;
    this.promotionDiscountQuantityTextLine2 = promotionDiscountQuantityTextLine2;
    this.tvPrice = tvPrice;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvQuantity = tvQuantity;
    this.tvQuantityLeft = tvQuantityLeft;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvShipInfo = tvShipInfo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast that bind performs
   * on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent passed, the inflater has no parent from which to build layout params, and the
   * root comes back detached.
   */
  @NonNull
  public static VhPdPurchasePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static VhPdPurchasePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the inflater can make fitting layout params for the root, and
    // always inflates detached; attaching happens by hand below, so bind gets the same root either
    // way.
    View root = inflater.inflate(R.layout.vh_pd_purchase_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a recycled item view.
   * findViewById also matches the root itself and searches all its descendants, so each id may sit
   * at any depth.
   */
  @NonNull
  public static VhPdPurchasePriceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed.
    missingId: {
      id = R.id.divisionLine;
      View divisionLine = rootView.findViewById(id);
      if (divisionLine == null) {
        break missingId;
      }

      id = R.id.divisionLineOfMinusBtn;
      View divisionLineOfMinusBtn = rootView.findViewById(id);
      if (divisionLineOfMinusBtn == null) {
        break missingId;
      }

      id = R.id.divisionLineOfPlusBtn;
      View divisionLineOfPlusBtn = rootView.findViewById(id);
      if (divisionLineOfPlusBtn == null) {
        break missingId;
      }

      id = R.id.imageMinusBtn;
      // Each cast runs before its null check, so a view that has this id but a different type
      // throws ClassCastException rather than the missing-view error.
      ImageView imageMinusBtn = (ImageView) rootView.findViewById(id);
      if (imageMinusBtn == null) {
        break missingId;
      }

      id = R.id.imagePlusBtn;
      ImageView imagePlusBtn = (ImageView) rootView.findViewById(id);
      if (imagePlusBtn == null) {
        break missingId;
      }

      id = R.id.layoutPromotion;
      ConstraintLayout layoutPromotion = (ConstraintLayout) rootView.findViewById(id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.layoutQuantityController;
      ConstraintLayout layoutQuantityController = (ConstraintLayout) rootView.findViewById(id);
      if (layoutQuantityController == null) {
        break missingId;
      }

      id = R.id.layoutQuantityControllerBottomView;
      View layoutQuantityControllerBottomView = rootView.findViewById(id);
      if (layoutQuantityControllerBottomView == null) {
        break missingId;
      }

      id = R.id.minusBtn;
      FrameLayout minusBtn = (FrameLayout) rootView.findViewById(id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      FrameLayout plusBtn = (FrameLayout) rootView.findViewById(id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = (ConstraintLayout) rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.promotionDiscountQuantityTag;
      ExcludeFontPaddingTextView promotionDiscountQuantityTag = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (promotionDiscountQuantityTag == null) {
        break missingId;
      }

      id = R.id.promotionDiscountQuantityTextLine1;
      ExcludeFontPaddingTextView promotionDiscountQuantityTextLine1 = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (promotionDiscountQuantityTextLine1 == null) {
        break missingId;
      }

      id = R.id.promotionDiscountQuantityTextLine2;
      ExcludeFontPaddingTextView promotionDiscountQuantityTextLine2 = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (promotionDiscountQuantityTextLine2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ExcludeFontPaddingTextView tvPrice = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOrigin;
      TextView tvPriceOrigin = (TextView) rootView.findViewById(id);
      if (tvPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      EditText tvQuantity = (EditText) rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityLeft;
      ExcludeFontPaddingTextView tvQuantityLeft = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvQuantityLeft == null) {
        break missingId;
      }

      id = R.id.tvReceiveCoupon;
      ExcludeFontPaddingTextView tvReceiveCoupon = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tvShipInfo;
      ExcludeFontPaddingTextView tvShipInfo = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvShipInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root is cast last, so a root that is not
      // a ConstraintLayout throws ClassCastException even after every child was found.
      return new VhPdPurchasePriceBinding((ConstraintLayout) rootView, divisionLine,
          divisionLineOfMinusBtn, divisionLineOfPlusBtn, imageMinusBtn, imagePlusBtn, layoutPromotion,
          layoutQuantityController, layoutQuantityControllerBottomView, minusBtn, plusBtn,
          priceLayout, promotionDiscountQuantityTag, promotionDiscountQuantityTextLine1,
          promotionDiscountQuantityTextLine2, tvPrice, tvPriceOrigin, tvQuantity, tvQuantityLeft,
          tvReceiveCoupon, tvShipInfo);
    }
    // Turns the failed numeric id into its full resource name, of the form package:id/entry; if
    // only tvShipInfo is absent, the name ends in id/tvShipInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so code that wants to handle a missing view must catch that
    // type; no binding is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
