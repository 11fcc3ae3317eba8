/*
 * Gives typed access to the views of the view_product_detail_header layout, whose root is a
 * ProductDetailHeaderView. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an existing view tree straight to bind. bind looks
 * up each child by id in a fixed order and builds one holder of final references. It throws as
 * soon as an id is not found, so a returned binding never holds a null view. The rootView and
 * headerOfProductDetail fields refer to the same object.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.product.ui.view.customview.ProductDetailHeaderView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the tree it
 * was bound from. Binding the same tree twice yields two holders that share the same view objects.
 */
public final class ViewProductDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ProductDetailHeaderView rootView;

  @NonNull
  public final FrameLayout buttonOfBack;

  @NonNull
  public final FrameLayout buttonOfCart;

  @NonNull
  public final FrameLayout buttonOfChat;

  @NonNull
  public final FrameLayout buttonOfMall;

  @NonNull
  public final ImageView buttonOfMoveMallArrowImg;

  @NonNull
  public final FrameLayout buttonOfSearch;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ProductDetailHeaderView headerOfProductDetail;

  @NonNull
  public final ImageView logoOfElLotte;

  @NonNull
  public final ImageView logoOfFoodMarket;

  @NonNull
  public final ImageView logoOfLohbs;

  @NonNull
  public final ImageView logoOfLotteFresh;

  @NonNull
  public final ImageView logoOfLotteMart;

  @NonNull
  public final ImageView logoOfLotteOn;

  @NonNull
  public final ImageView logoOfPremiumMarket;

  @NonNull
  public final ImageView logoOfToysrus;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfCartCount;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfChatCount;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ViewProductDetailHeaderBinding(@NonNull ProductDetailHeaderView rootView,
      @NonNull FrameLayout buttonOfBack, @NonNull FrameLayout buttonOfCart,
      @NonNull FrameLayout buttonOfChat, @NonNull FrameLayout buttonOfMall,
      @NonNull ImageView buttonOfMoveMallArrowImg, @NonNull FrameLayout buttonOfSearch,
      @NonNull ProductDetailHeaderView headerOfProductDetail, @NonNull ImageView logoOfElLotte,
      @NonNull ImageView logoOfFoodMarket, @NonNull ImageView logoOfLohbs,
      @NonNull ImageView logoOfLotteFresh, @NonNull ImageView logoOfLotteMart,
      @NonNull ImageView logoOfLotteOn, @NonNull ImageView logoOfPremiumMarket,
      @NonNull ImageView logoOfToysrus, @NonNull ExcludeFontPaddingTextView textViewOfCartCount,
      @NonNull ExcludeFontPaddingTextView textViewOfChatCount) {
    this.rootView = rootView;
    this.buttonOfBack = buttonOfBack;
    this.buttonOfCart = buttonOfCart;
    this.buttonOfChat = buttonOfChat;
    this.buttonOfMall = buttonOfMall;
    this.buttonOfMoveMallArrowImg = buttonOfMoveMallArrowImg;
    this.buttonOfSearch = buttonOfSearch;
    this.headerOfProductDetail = headerOfProductDetail;
    this.logoOfElLotte = logoOfElLotte;
    this.logoOfFoodMarket = logoOfFoodMarket;
    this.logoOfLohbs = logoOfLohbs;
    this.logoOfLotteFresh = logoOfLotteFresh;
    this.logoOfLotteMart = logoOfLotteMart;
    this.logoOfLotteOn = logoOfLotteOn;
    this.logoOfPremiumMarket = logoOfPremiumMarket;
    this.logoOfToysrus = logoOfToysrus;
    this.textViewOfCartCount = textViewOfCartCount;
    this.textViewOfChatCount = textViewOfChatCount;
  }

  @Override
  @NonNull
  public ProductDetailHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only lets the inflater build layout params for the
    // root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_product_detail_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductDetailHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id that was not found. Lookups stop at the first miss, so when several views are absent only
    // the earliest in this order is reported.
    int id;
    missingId: {
      id = R.id.buttonOfBack;
      FrameLayout buttonOfBack = rootView.findViewById(R.id.buttonOfBack);
      if (buttonOfBack == null) {
        break missingId;
      }

      id = R.id.buttonOfCart;
      FrameLayout buttonOfCart = rootView.findViewById(R.id.buttonOfCart);
      if (buttonOfCart == null) {
        break missingId;
      }

      id = R.id.buttonOfChat;
      FrameLayout buttonOfChat = rootView.findViewById(R.id.buttonOfChat);
      if (buttonOfChat == null) {
        break missingId;
      }

      id = R.id.buttonOfMall;
      FrameLayout buttonOfMall = rootView.findViewById(R.id.buttonOfMall);
      if (buttonOfMall == null) {
        break missingId;
      }

      id = R.id.buttonOfMoveMallArrowImg;
      ImageView buttonOfMoveMallArrowImg = rootView.findViewById(R.id.buttonOfMoveMallArrowImg);
      if (buttonOfMoveMallArrowImg == null) {
        break missingId;
      }

      id = R.id.buttonOfSearch;
      FrameLayout buttonOfSearch = rootView.findViewById(R.id.buttonOfSearch);
      if (buttonOfSearch == null) {
        break missingId;
      }

      // The root must be a ProductDetailHeaderView. This cast runs only after the first six
      // lookups pass, so a wrongly typed root that also lacks one of those views fails with the
      // missing-view error instead of a ClassCastException.
      ProductDetailHeaderView headerOfProductDetail = (ProductDetailHeaderView) rootView;

      id = R.id.logoOfElLotte;
      ImageView logoOfElLotte = rootView.findViewById(R.id.logoOfElLotte);
      if (logoOfElLotte == null) {
        break missingId;
      }

      id = R.id.logoOfFoodMarket;
      ImageView logoOfFoodMarket = rootView.findViewById(R.id.logoOfFoodMarket);
      if (logoOfFoodMarket == null) {
        break missingId;
      }

      id = R.id.logoOfLohbs;
      ImageView logoOfLohbs = rootView.findViewById(R.id.logoOfLohbs);
      if (logoOfLohbs == null) {
        break missingId;
      }

      id = R.id.logoOfLotteFresh;
      ImageView logoOfLotteFresh = rootView.findViewById(R.id.logoOfLotteFresh);
      if (logoOfLotteFresh == null) {
        break missingId;
      }

      id = R.id.logoOfLotteMart;
      ImageView logoOfLotteMart = rootView.findViewById(R.id.logoOfLotteMart);
      if (logoOfLotteMart == null) {
        break missingId;
      }

      id = R.id.logoOfLotteOn;
      ImageView logoOfLotteOn = rootView.findViewById(R.id.logoOfLotteOn);
      if (logoOfLotteOn == null) {
        break missingId;
      }

      id = R.id.logoOfPremiumMarket;
      ImageView logoOfPremiumMarket = rootView.findViewById(R.id.logoOfPremiumMarket);
      if (logoOfPremiumMarket == null) {
        break missingId;
      }

      id = R.id.logoOfToysrus;
      ImageView logoOfToysrus = rootView.findViewById(R.id.logoOfToysrus);
      if (logoOfToysrus == null) {
        break missingId;
      }

      id = R.id.textViewOfCartCount;
      ExcludeFontPaddingTextView textViewOfCartCount = rootView.findViewById(R.id.textViewOfCartCount);
      if (textViewOfCartCount == null) {
        break missingId;
      }

      id = R.id.textViewOfChatCount;
      ExcludeFontPaddingTextView textViewOfChatCount = rootView.findViewById(R.id.textViewOfChatCount);
      if (textViewOfChatCount == null) {
        break missingId;
      }

      // Reached only when all 16 findViewById calls returned non-null.
      return new ViewProductDetailHeaderBinding((ProductDetailHeaderView) rootView, buttonOfBack,
          buttonOfCart, buttonOfChat, buttonOfMall, buttonOfMoveMallArrowImg, buttonOfSearch,
          headerOfProductDetail, logoOfElLotte, logoOfFoodMarket, logoOfLohbs, logoOfLotteFresh,
          logoOfLotteMart, logoOfLotteOn, logoOfPremiumMarket, logoOfToysrus, textViewOfCartCount,
          textViewOfChatCount);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
