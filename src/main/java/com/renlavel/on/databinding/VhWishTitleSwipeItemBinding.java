/*
 * Wraps the inflated product item layout of the swipe list and exposes its price, discount, name
 * and cart views as typed fields. The inflate overloads create the tree and call bind. bind finds
 * every required view by id, binds the included product layout through ContentProductItemBinding,
 * and builds the instance. The fields include ConstraintLayout helper objects and a plain View, so
 * callers can drive the discount group or the strike line directly through the binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhWishTitleSwipeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Group are ConstraintLayout helpers that extend View, so bind finds them by id like
   * any visible child.
   */
  @NonNull
  public final Barrier barrierDiscountBottom;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final Group groupDiscount;

  /**
   * Typed as a plain View, so any view class used for it in the layout will bind.
   */
  @NonNull
  public final View lineItemOriginPrice;

  /**
   * A nested binding rather than a view, made from the root of the included product layout.
   */
  @NonNull
  public final ContentProductItemBinding productItem;

  @NonNull
  public final ConstraintLayout productTextContainer;

  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemOriginPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPercent;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPriceUnit;

  /**
   * Private, so an instance can only come from bind after every lookup has returned non-null.
   */
  private VhWishTitleSwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDiscountBottom, @NonNull QuickCartIconView cartIcon,
      @NonNull Group groupDiscount, @NonNull View lineItemOriginPrice,
      @NonNull ContentProductItemBinding productItem,
      @NonNull ConstraintLayout productTextContainer, @NonNull CharWrapTextView tvItemName,
      @NonNull TextView tvItemOriginPrice, @NonNull TextView tvItemOriginPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvItemPercent,
      @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPriceUnit) {
    this.rootView = rootView;
    this.barrierDiscountBottom = barrierDiscountBottom;
    this.cartIcon = cartIcon;
    this.groupDiscount = groupDiscount;
    this.lineItemOriginPrice = lineItemOriginPrice;
    this.productItem = productItem;
    this.productTextContainer = productTextContainer;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemOriginPriceUnit = tvItemOriginPriceUnit;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhWishTitleSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-specific layout params, and the caller has to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhWishTitleSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching happens through addView below. A
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.vh_wish_title_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhWishTitleSwipeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break the exception names the first missing
    // view in this order.
    missingId: {
      id = R.id.barrierDiscountBottom;
      Barrier barrierDiscountBottom = rootView.findViewById(id);
      if (barrierDiscountBottom == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      QuickCartIconView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.groupDiscount;
      Group groupDiscount = rootView.findViewById(id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.lineItemOriginPrice;
      View lineItemOriginPrice = rootView.findViewById(id);
      if (lineItemOriginPrice == null) {
        break missingId;
      }

      // The layout id is product_item while the field is productItem; a rename has to keep both
      // names in step.
      id = R.id.product_item;
      View product_item = rootView.findViewById(id);
      if (product_item == null) {
        break missingId;
      }
      // Child lookups inside the included layout are done by ContentProductItemBinding, starting
      // from the view found just above.
      ContentProductItemBinding binding_productItem = ContentProductItemBinding.bind(product_item);

      id = R.id.productTextContainer;
      ConstraintLayout productTextContainer = rootView.findViewById(id);
      if (productTextContainer == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      CharWrapTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      TextView tvItemOriginPrice = rootView.findViewById(id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPriceUnit;
      TextView tvItemOriginPriceUnit = rootView.findViewById(id);
      if (tvItemOriginPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      ExcludeFontPaddingTextView tvItemPercent = rootView.findViewById(id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      ExcludeFontPaddingTextView tvItemPriceUnit = rootView.findViewById(id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new VhWishTitleSwipeItemBinding((ConstraintLayout) rootView, barrierDiscountBottom,
          cartIcon, groupDiscount, lineItemOriginPrice, binding_productItem, productTextContainer,
          tvItemName, tvItemOriginPrice, tvItemOriginPriceUnit, tvItemPercent, tvItemPrice,
          tvItemPriceUnit);
    }
    // Only reachable by a break; the resource name puts the missing id into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
