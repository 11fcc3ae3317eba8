/*
 * Binds a product list item layout rooted in a ConstraintLayout, exposing price rows,
 * original-price views with a dim line, a Lottie button, a cart icon, text views, and a nested
 * ContentProductItemBinding. The inflate methods produce the tree and call bind. bind walks the
 * ids in a fixed order, stopping at the first that is absent. One nested child is wrapped in its
 * own binding before later lookups continue. Two fields reuse or loosely type views rather than
 * doing distinct typed lookups: llItem is the root itself, and two views are held only as View.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhProductThreePriceTypeListItemBinding implements ViewBinding {
  /**
   * Root passed to bind; the same object is also stored in llItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  /**
   * Not looked up by id: bind assigns the root itself, so llItem == getRoot().
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ConstraintLayout llPriceTop;

  /**
   * A nested binding built from the view with id llTopContent, giving access to that included
   * layout's children.
   */
  @NonNull
  public final ContentProductItemBinding llTopContent;

  /**
   * Held as a plain View, so bind only checks that it exists, not its type.
   */
  @NonNull
  public final View lltrance;

  /**
   * Also a plain View; only its presence is checked.
   */
  @NonNull
  public final View originPriceDimLineView;

  @NonNull
  public final LottieAnimationView picBtn;

  @NonNull
  public final RelativeLayout picBtnLayout;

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

  private VhProductThreePriceTypeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickCartIconView cartIcon, @NonNull TextView labelRentalPrice,
      @NonNull ConstraintLayout layoutOriginPrice, @NonNull ConstraintLayout llItem,
      @NonNull LinearLayout llPrice, @NonNull ConstraintLayout llPriceTop,
      @NonNull ContentProductItemBinding llTopContent, @NonNull View lltrance,
      @NonNull View originPriceDimLineView, @NonNull LottieAnimationView picBtn,
      @NonNull RelativeLayout picBtnLayout, @NonNull CharWrapTextView tvItemName,
      @NonNull TextView tvItemOriginPrice, @NonNull TextView tvItemOriginPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvItemPercent,
      @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPriceUnit) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.labelRentalPrice = labelRentalPrice;
    this.layoutOriginPrice = layoutOriginPrice;
    this.llItem = llItem;
    this.llPrice = llPrice;
    this.llPriceTop = llPriceTop;
    this.llTopContent = llTopContent;
    this.lltrance = lltrance;
    this.originPriceDimLineView = originPriceDimLineView;
    this.picBtn = picBtn;
    this.picBtnLayout = picBtnLayout;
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
  public static VhProductThreePriceTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductThreePriceTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.vh_product_three_price_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductThreePriceTypeListItemBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the view that was not
    // found; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.cartIcon;
      QuickCartIconView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = rootView.findViewById(id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      ConstraintLayout layoutOriginPrice = rootView.findViewById(id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no id check exists for llItem, and a
      // non-ConstraintLayout root throws ClassCastException here, before the remaining lookups.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llPriceTop;
      ConstraintLayout llPriceTop = rootView.findViewById(id);
      if (llPriceTop == null) {
        break missingId;
      }

      id = R.id.llTopContent;
      // Found as a plain View because it is passed to the nested binding, which needs the raw view
      // rather than a typed widget.
      View llTopContent = rootView.findViewById(id);
      if (llTopContent == null) {
        break missingId;
      }
      // Runs before lltrance and the later lookups, so anything ContentProductItemBinding.bind
      // throws for its own children surfaces before those checks happen.
      ContentProductItemBinding binding_llTopContent = ContentProductItemBinding.bind(llTopContent);

      id = R.id.lltrance;
      // Only presence is tested; any view type under this id is accepted.
      View lltrance = rootView.findViewById(id);
      if (lltrance == null) {
        break missingId;
      }

      id = R.id.originPriceDimLineView;
      // Like lltrance, held as a plain View, so its type is not constrained.
      View originPriceDimLineView = rootView.findViewById(id);
      if (originPriceDimLineView == null) {
        break missingId;
      }

      id = R.id.picBtn;
      LottieAnimationView picBtn = rootView.findViewById(id);
      if (picBtn == null) {
        break missingId;
      }

      id = R.id.picBtnLayout;
      RelativeLayout picBtnLayout = rootView.findViewById(id);
      if (picBtnLayout == null) {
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

      // All sixteen children plus the root are present at this point; binding_llTopContent is
      // passed in place of the raw included view.
      return new VhProductThreePriceTypeListItemBinding((ConstraintLayout) rootView, cartIcon,
          labelRentalPrice, layoutOriginPrice, llItem, llPrice, llPriceTop, binding_llTopContent,
          lltrance, originPriceDimLineView, picBtn, picBtnLayout, tvItemName, tvItemOriginPrice,
          tvItemOriginPriceUnit, tvItemPercent, tvItemPrice, tvItemPriceUnit);
    }
    // For example, if only tvItemPercent is absent, the thirteen earlier checks pass and the
    // message carries a name of the form package:id/tvItemPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
