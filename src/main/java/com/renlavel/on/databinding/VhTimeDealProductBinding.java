/*
 * Binds a LinearLayout product row with twenty-two required child views: nine text views, eight
 * nested linear layouts, three image views, one plain View and one ProductUnitFlagView. inflate
 * creates the tree, and bind resolves every id in a fixed sequence. bind returns a binding only
 * when all twenty-two are present; the first absent one stops the remaining lookups and is
 * reported by resource name in a NullPointerException. All fields are final, so a binding keeps
 * pointing at the same view objects for as long as it lives.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;

/**
 * Binding for vh_time_deal_product.xml: a LinearLayout root and the views its callers read.
 */
public final class VhTimeDealProductBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView almostSoldOut;

  @NonNull
  public final LinearLayout dealProductCloseLayout;

  @NonNull
  public final TextView dealProductDiscount;

  @NonNull
  public final LinearLayout dealProductDiscountLayout;

  @NonNull
  public final LinearLayout dealProductFewLeftLayout;

  @NonNull
  public final ImageView dealProductImg;

  @NonNull
  public final ImageView dealProductNoti;

  /**
   * Typed as plain View, so callers get only View methods without a cast, and bind accepts a view
   * of any class under this id.
   */
  @NonNull
  public final View dealProductNotiDot;

  @NonNull
  public final TextView dealProductOnersPriceCrryy;

  @NonNull
  public final TextView dealProductOnersPriceValue;

  @NonNull
  public final LinearLayout dealProductOpenLayout;

  @NonNull
  public final LinearLayout dealProductOriginPriceLayout;

  @NonNull
  public final TextView dealProductOriginPriceValue;

  @NonNull
  public final LinearLayout dealProductSoldOutLayout;

  @NonNull
  public final TextView dealProductTimeDealPriceCrryy;

  @NonNull
  public final TextView dealProductTimeDealPriceValue;

  @NonNull
  public final TextView dealProductTitle;

  @NonNull
  public final TextView dealProductTotal;

  @NonNull
  public final LinearLayout dealProductTxtLayout;

  @NonNull
  public final ImageView emblemImage;

  /**
   * A custom view class from the app's ui package; the view found under this id must be that class
   * or a subclass.
   */
  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final LinearLayout layoutOnersPrice;

  /**
   * Twenty-three parameters: the root first, then the children in the order bind resolves them.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but wires those
   * fields to the wrong views.
   */
  private VhTimeDealProductBinding(@NonNull LinearLayout rootView, @NonNull TextView almostSoldOut,
      @NonNull LinearLayout dealProductCloseLayout, @NonNull TextView dealProductDiscount,
      @NonNull LinearLayout dealProductDiscountLayout,
      @NonNull LinearLayout dealProductFewLeftLayout, @NonNull ImageView dealProductImg,
      @NonNull ImageView dealProductNoti, @NonNull View dealProductNotiDot,
      @NonNull TextView dealProductOnersPriceCrryy, @NonNull TextView dealProductOnersPriceValue,
      @NonNull LinearLayout dealProductOpenLayout,
      @NonNull LinearLayout dealProductOriginPriceLayout,
      @NonNull TextView dealProductOriginPriceValue, @NonNull LinearLayout dealProductSoldOutLayout,
      @NonNull TextView dealProductTimeDealPriceCrryy,
      @NonNull TextView dealProductTimeDealPriceValue, @NonNull TextView dealProductTitle,
      @NonNull TextView dealProductTotal, @NonNull LinearLayout dealProductTxtLayout,
      @NonNull ImageView emblemImage, @NonNull ProductUnitFlagView flagContainer,
      @NonNull LinearLayout layoutOnersPrice) {
    // Plain assignments with no checks of their own; non-null values are guaranteed earlier by
    // bind.
    this.rootView = rootView;
    this.almostSoldOut = almostSoldOut;
    this.dealProductCloseLayout = dealProductCloseLayout;
    this.dealProductDiscount = dealProductDiscount;
    this.dealProductDiscountLayout = dealProductDiscountLayout;
    this.dealProductFewLeftLayout = dealProductFewLeftLayout;
    this.dealProductImg = dealProductImg;
    this.dealProductNoti = dealProductNoti;
    this.dealProductNotiDot = dealProductNotiDot;
    this.dealProductOnersPriceCrryy = dealProductOnersPriceCrryy;
    this.dealProductOnersPriceValue = dealProductOnersPriceValue;
    this.dealProductOpenLayout = dealProductOpenLayout;
    this.dealProductOriginPriceLayout = dealProductOriginPriceLayout;
    this.dealProductOriginPriceValue = dealProductOriginPriceValue;
    this.dealProductSoldOutLayout = dealProductSoldOutLayout;
    this.dealProductTimeDealPriceCrryy = dealProductTimeDealPriceCrryy;
    this.dealProductTimeDealPriceValue = dealProductTimeDealPriceValue;
    this.dealProductTitle = dealProductTitle;
    this.dealProductTotal = dealProductTotal;
    this.dealProductTxtLayout = dealProductTxtLayout;
    this.emblemImage = emblemImage;
    this.flagContainer = flagContainer;
    this.layoutOnersPrice = layoutOnersPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout given to bind, so adding, removing or measuring it acts on
    // the live row.
    return rootView;
  }

  @NonNull
  public static VhTimeDealProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new row detached and without parent layout parameters until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTimeDealProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent lets the root's layout attributes resolve against it. Attaching is
    // then done explicitly with addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vh_time_deal_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTimeDealProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of the field names, and that order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.almostSoldOut;
      // The generic lookup result is cast to the declared type on assignment. A view of another
      // class under this id therefore throws ClassCastException here, not the missing-view
      // NullPointerException.
      TextView almostSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (almostSoldOut == null) {
        break missingId;
      }

      id = R.id.dealProductCloseLayout;
      LinearLayout dealProductCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealProductCloseLayout == null) {
        break missingId;
      }

      id = R.id.dealProductDiscount;
      TextView dealProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dealProductDiscount == null) {
        break missingId;
      }

      id = R.id.dealProductDiscountLayout;
      LinearLayout dealProductDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealProductDiscountLayout == null) {
        break missingId;
      }

      id = R.id.dealProductFewLeftLayout;
      LinearLayout dealProductFewLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealProductFewLeftLayout == null) {
        break missingId;
      }

      id = R.id.dealProductImg;
      ImageView dealProductImg = ViewBindings.findChildViewById(rootView, id);
      if (dealProductImg == null) {
        break missingId;
      }

      id = R.id.dealProductNoti;
      ImageView dealProductNoti = ViewBindings.findChildViewById(rootView, id);
      if (dealProductNoti == null) {
        break missingId;
      }

      id = R.id.dealProductNotiDot;
      View dealProductNotiDot = ViewBindings.findChildViewById(rootView, id);
      if (dealProductNotiDot == null) {
        break missingId;
      }

      id = R.id.dealProductOnersPriceCrryy;
      TextView dealProductOnersPriceCrryy = ViewBindings.findChildViewById(rootView, id);
      if (dealProductOnersPriceCrryy == null) {
        break missingId;
      }

      id = R.id.dealProductOnersPriceValue;
      TextView dealProductOnersPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (dealProductOnersPriceValue == null) {
        break missingId;
      }

      id = R.id.dealProductOpenLayout;
      LinearLayout dealProductOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealProductOpenLayout == null) {
        break missingId;
      }

      id = R.id.dealProductOriginPriceLayout;
      LinearLayout dealProductOriginPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealProductOriginPriceLayout == null) {
        break missingId;
      }

      id = R.id.dealProductOriginPriceValue;
      TextView dealProductOriginPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (dealProductOriginPriceValue == null) {
        break missingId;
      }

      id = R.id.dealProductSoldOutLayout;
      LinearLayout dealProductSoldOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealProductSoldOutLayout == null) {
        break missingId;
      }

      id = R.id.dealProductTimeDealPriceCrryy;
      TextView dealProductTimeDealPriceCrryy = ViewBindings.findChildViewById(rootView, id);
      if (dealProductTimeDealPriceCrryy == null) {
        break missingId;
      }

      id = R.id.dealProductTimeDealPriceValue;
      TextView dealProductTimeDealPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (dealProductTimeDealPriceValue == null) {
        break missingId;
      }

      id = R.id.dealProductTitle;
      TextView dealProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealProductTitle == null) {
        break missingId;
      }

      id = R.id.dealProductTotal;
      TextView dealProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (dealProductTotal == null) {
        break missingId;
      }

      id = R.id.dealProductTxtLayout;
      LinearLayout dealProductTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealProductTxtLayout == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.layoutOnersPrice;
      LinearLayout layoutOnersPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnersPrice == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter list exactly. The root cast
      // fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new VhTimeDealProductBinding((LinearLayout) rootView, almostSoldOut,
          dealProductCloseLayout, dealProductDiscount, dealProductDiscountLayout,
          dealProductFewLeftLayout, dealProductImg, dealProductNoti, dealProductNotiDot,
          dealProductOnersPriceCrryy, dealProductOnersPriceValue, dealProductOpenLayout,
          dealProductOriginPriceLayout, dealProductOriginPriceValue, dealProductSoldOutLayout,
          dealProductTimeDealPriceCrryy, dealProductTimeDealPriceValue, dealProductTitle,
          dealProductTotal, dealProductTxtLayout, emblemImage, flagContainer, layoutOnersPrice);
    }
    // Example: if every view through dealProductTotal exists but dealProductTxtLayout does not, id
    // holds R.id.dealProductTxtLayout, and emblemImage, flagContainer and layoutOnersPrice are
    // never searched. Because only that one id is named, fixing the layout may reveal further
    // missing ids one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
