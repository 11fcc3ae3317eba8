/*
 * Collects the views of the activity_product_detail layout into one object of final, typed
 * references, so callers reach each view without their own lookups. Both inflate methods create
 * the layout and end in bind, and bind also accepts a root that was inflated elsewhere. bind looks
 * up each required id under the root in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Five included sub-layouts are wrapped in their own binding classes. The
 * root must be a CoordinatorLayout, and that one object is held both as the private root and as
 * layoutOfProductDetail.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renlavel.on.R;
import com.renlavel.on.product.ui.view.ProductDetailStickyHeaderView;
import com.renlavel.on.product.ui.view.ProductNestedParentScrollView;
import com.renlavel.on.product.ui.view.ProductWebView;
import com.renlavel.on.product.ui.view.PurchaseButtonsView;
import com.renlavel.on.product.ui.view.PurchaseLayerView;
import com.renlavel.on.product.ui.view.PurchaseOptionLayerView;
import com.renlavel.on.product.ui.view.customview.ProductDetailTopImageBannerView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView buttonOfBackInSticky;

  @NonNull
  public final FrameLayout buttonOfCartInSticky;

  @NonNull
  public final FloatingActionButton buttonToGoBack;

  @NonNull
  public final ProductNestedParentScrollView contentNestedScrollView;

  @NonNull
  public final LinearLayout contentsContainer;

  @NonNull
  public final FrameLayout dimView;

  @NonNull
  public final FrameLayout dimViewForAdditionalOption;

  @NonNull
  public final FrameLayout dimViewForOption;

  @NonNull
  public final ResponsiveImageView imageViewOfProductInSticky;

  /**
   * Holds the same CoordinatorLayout object as rootView, because bind fills it by casting the root
   * rather than by an id lookup; getRoot and this field return one instance.
   */
  @NonNull
  public final CoordinatorLayout layoutOfProductDetail;

  /**
   * A nested binding over an included sub-layout, created inside this class's bind, so the
   * included layout is bound by the time this object exists.
   */
  @NonNull
  public final DialogMiniPopupCenterBinding miniPopupCenter;

  @NonNull
  public final DialogMiniPopupLeftBinding miniPopupLeft;

  @NonNull
  public final ContentNetworkErrorPageBinding networkError;

  @NonNull
  public final ViewProductDetailCustomBinding productDetailCustomView;

  @NonNull
  public final ViewProductDetailHeaderBinding productDetailHeaderView;

  @NonNull
  public final ProductDetailStickyHeaderView productDetailStickyHeaderView;

  @NonNull
  public final FloatingActionButton productFabMoveTopBtn;

  @NonNull
  public final ProductDetailTopImageBannerView productTopImageBannerView;

  @NonNull
  public final ProductWebView productWebView;

  @NonNull
  public final PurchaseButtonsView purchaseButtonsView;

  /**
   * Shares the PurchaseButtonsView type with purchaseButtonsView but is found under its own id, so
   * the two fields refer to different views.
   */
  @NonNull
  public final PurchaseButtonsView quickCartButtonsView;

  @NonNull
  public final PurchaseLayerView quickCartLayerView;

  @NonNull
  public final PurchaseOptionLayerView quickCartOptionLayerView;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfCartCountInSticky;

  @NonNull
  public final ExcludeFontPaddingTextView textViewOfProductInSticky;

  @NonNull
  public final FrameLayout timeDealView;

  /**
   * Private, so instances come only through bind, which passes in references it has already
   * checked as non-null.
   */
  private ActivityProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttonOfBackInSticky, @NonNull FrameLayout buttonOfCartInSticky,
      @NonNull FloatingActionButton buttonToGoBack,
      @NonNull ProductNestedParentScrollView contentNestedScrollView,
      @NonNull LinearLayout contentsContainer, @NonNull FrameLayout dimView,
      @NonNull FrameLayout dimViewForAdditionalOption, @NonNull FrameLayout dimViewForOption,
      @NonNull ResponsiveImageView imageViewOfProductInSticky,
      @NonNull CoordinatorLayout layoutOfProductDetail,
      @NonNull DialogMiniPopupCenterBinding miniPopupCenter,
      @NonNull DialogMiniPopupLeftBinding miniPopupLeft,
      @NonNull ContentNetworkErrorPageBinding networkError,
      @NonNull ViewProductDetailCustomBinding productDetailCustomView,
      @NonNull ViewProductDetailHeaderBinding productDetailHeaderView,
      @NonNull ProductDetailStickyHeaderView productDetailStickyHeaderView,
      @NonNull FloatingActionButton productFabMoveTopBtn,
      @NonNull ProductDetailTopImageBannerView productTopImageBannerView,
      @NonNull ProductWebView productWebView, @NonNull PurchaseButtonsView purchaseButtonsView,
      @NonNull PurchaseButtonsView quickCartButtonsView,
      @NonNull PurchaseLayerView quickCartLayerView,
      @NonNull PurchaseOptionLayerView quickCartOptionLayerView,
      @NonNull ExcludeFontPaddingTextView textViewOfCartCountInSticky,
      @NonNull ExcludeFontPaddingTextView textViewOfProductInSticky,
      @NonNull FrameLayout timeDealView) {
    this.rootView = rootView;
    this.buttonOfBackInSticky = buttonOfBackInSticky;
    this.buttonOfCartInSticky = buttonOfCartInSticky;
    this.buttonToGoBack = buttonToGoBack;
    this.contentNestedScrollView = contentNestedScrollView;
    this.contentsContainer = contentsContainer;
    this.dimView = dimView;
    this.dimViewForAdditionalOption = dimViewForAdditionalOption;
    this.dimViewForOption = dimViewForOption;
    this.imageViewOfProductInSticky = imageViewOfProductInSticky;
    this.layoutOfProductDetail = layoutOfProductDetail;
    this.miniPopupCenter = miniPopupCenter;
    this.miniPopupLeft = miniPopupLeft;
    this.networkError = networkError;
    this.productDetailCustomView = productDetailCustomView;
    this.productDetailHeaderView = productDetailHeaderView;
    this.productDetailStickyHeaderView = productDetailStickyHeaderView;
    this.productFabMoveTopBtn = productFabMoveTopBtn;
    this.productTopImageBannerView = productTopImageBannerView;
    this.productWebView = productWebView;
    this.purchaseButtonsView = purchaseButtonsView;
    this.quickCartButtonsView = quickCartButtonsView;
    this.quickCartLayerView = quickCartLayerView;
    this.quickCartOptionLayerView = quickCartOptionLayerView;
    this.textViewOfCartCountInSticky = textViewOfCartCountInSticky;
    this.textViewOfProductInSticky = textViewOfProductInSticky;
    this.timeDealView = timeDealView;
  }

  /**
   * Returns the outermost view of the bound layout, the one a caller attaches or sets as content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the layout has been inflated.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root instead of
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // The root is added to parent before bind runs, so if bind then throws, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the cast further down throws a ClassCastException.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. For
    // example, if buttonOfBackInSticky is found but buttonOfCartInSticky is not, the second check
    // breaks with id equal to R.id.buttonOfCartInSticky, and no later view is looked up.
    missingId: {
      id = R.id.buttonOfBackInSticky;
      // findViewById searches the whole tree under rootView, rootView included, so a view nested
      // at any depth satisfies the check.
      ImageView buttonOfBackInSticky = rootView.findViewById(id);
      if (buttonOfBackInSticky == null) {
        break missingId;
      }

      id = R.id.buttonOfCartInSticky;
      FrameLayout buttonOfCartInSticky = rootView.findViewById(id);
      if (buttonOfCartInSticky == null) {
        break missingId;
      }

      id = R.id.buttonToGoBack;
      FloatingActionButton buttonToGoBack = rootView.findViewById(id);
      if (buttonToGoBack == null) {
        break missingId;
      }

      id = R.id.contentNestedScrollView;
      ProductNestedParentScrollView contentNestedScrollView = rootView.findViewById(id);
      if (contentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.contentsContainer;
      LinearLayout contentsContainer = rootView.findViewById(id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.dimView;
      FrameLayout dimView = rootView.findViewById(id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.dimViewForAdditionalOption;
      FrameLayout dimViewForAdditionalOption = rootView.findViewById(id);
      if (dimViewForAdditionalOption == null) {
        break missingId;
      }

      id = R.id.dimViewForOption;
      FrameLayout dimViewForOption = rootView.findViewById(id);
      if (dimViewForOption == null) {
        break missingId;
      }

      id = R.id.imageViewOfProductInSticky;
      ResponsiveImageView imageViewOfProductInSticky = rootView.findViewById(id);
      if (imageViewOfProductInSticky == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes layoutOfProductDetail, and a root of another type
      // throws ClassCastException at this cast, after the nine lookups above have passed.
      CoordinatorLayout layoutOfProductDetail = (CoordinatorLayout) rootView;

      id = R.id.miniPopupCenter;
      // The included layout's root is found as a plain View and handed to the nested binding's
      // bind; anything that call throws leaves this method before the remaining ids are checked.
      View miniPopupCenter = rootView.findViewById(id);
      if (miniPopupCenter == null) {
        break missingId;
      }
      DialogMiniPopupCenterBinding binding_miniPopupCenter = DialogMiniPopupCenterBinding.bind(miniPopupCenter);

      id = R.id.miniPopupLeft;
      View miniPopupLeft = rootView.findViewById(id);
      if (miniPopupLeft == null) {
        break missingId;
      }
      DialogMiniPopupLeftBinding binding_miniPopupLeft = DialogMiniPopupLeftBinding.bind(miniPopupLeft);

      id = R.id.networkError;
      View networkError = rootView.findViewById(id);
      if (networkError == null) {
        break missingId;
      }
      ContentNetworkErrorPageBinding binding_networkError = ContentNetworkErrorPageBinding.bind(networkError);

      id = R.id.productDetailCustomView;
      View productDetailCustomView = rootView.findViewById(id);
      if (productDetailCustomView == null) {
        break missingId;
      }
      ViewProductDetailCustomBinding binding_productDetailCustomView = ViewProductDetailCustomBinding.bind(productDetailCustomView);

      id = R.id.productDetailHeaderView;
      View productDetailHeaderView = rootView.findViewById(id);
      if (productDetailHeaderView == null) {
        break missingId;
      }
      ViewProductDetailHeaderBinding binding_productDetailHeaderView = ViewProductDetailHeaderBinding.bind(productDetailHeaderView);

      id = R.id.productDetailStickyHeaderView;
      ProductDetailStickyHeaderView productDetailStickyHeaderView = rootView.findViewById(id);
      if (productDetailStickyHeaderView == null) {
        break missingId;
      }

      id = R.id.productFabMoveTopBtn;
      FloatingActionButton productFabMoveTopBtn = rootView.findViewById(id);
      if (productFabMoveTopBtn == null) {
        break missingId;
      }

      id = R.id.productTopImageBannerView;
      ProductDetailTopImageBannerView productTopImageBannerView = rootView.findViewById(id);
      if (productTopImageBannerView == null) {
        break missingId;
      }

      id = R.id.productWebView;
      ProductWebView productWebView = rootView.findViewById(id);
      if (productWebView == null) {
        break missingId;
      }

      id = R.id.purchaseButtonsView;
      PurchaseButtonsView purchaseButtonsView = rootView.findViewById(id);
      if (purchaseButtonsView == null) {
        break missingId;
      }

      id = R.id.quickCartButtonsView;
      PurchaseButtonsView quickCartButtonsView = rootView.findViewById(id);
      if (quickCartButtonsView == null) {
        break missingId;
      }

      id = R.id.quickCartLayerView;
      PurchaseLayerView quickCartLayerView = rootView.findViewById(id);
      if (quickCartLayerView == null) {
        break missingId;
      }

      id = R.id.quickCartOptionLayerView;
      PurchaseOptionLayerView quickCartOptionLayerView = rootView.findViewById(id);
      if (quickCartOptionLayerView == null) {
        break missingId;
      }

      id = R.id.textViewOfCartCountInSticky;
      ExcludeFontPaddingTextView textViewOfCartCountInSticky = rootView.findViewById(id);
      if (textViewOfCartCountInSticky == null) {
        break missingId;
      }

      id = R.id.textViewOfProductInSticky;
      ExcludeFontPaddingTextView textViewOfProductInSticky = rootView.findViewById(id);
      if (textViewOfProductInSticky == null) {
        break missingId;
      }

      id = R.id.timeDealView;
      FrameLayout timeDealView = rootView.findViewById(id);
      if (timeDealView == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; rootView is cast again for the root field, so
      // rootView and layoutOfProductDetail hold the same object.
      return new ActivityProductDetailBinding((CoordinatorLayout) rootView, buttonOfBackInSticky,
          buttonOfCartInSticky, buttonToGoBack, contentNestedScrollView, contentsContainer, dimView,
          dimViewForAdditionalOption, dimViewForOption, imageViewOfProductInSticky,
          layoutOfProductDetail, binding_miniPopupCenter, binding_miniPopupLeft,
          binding_networkError, binding_productDetailCustomView, binding_productDetailHeaderView,
          productDetailStickyHeaderView, productFabMoveTopBtn, productTopImageBannerView,
          productWebView, purchaseButtonsView, quickCartButtonsView, quickCartLayerView,
          quickCartOptionLayerView, textViewOfCartCountInSticky, textViewOfProductInSticky,
          timeDealView);
    }
    // Reached only through a break, so id holds the first view not found; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the number, so the absent view can be
    // matched to its entry in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
