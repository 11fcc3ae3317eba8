/*
 * Wraps the sub_vh_product_comb_page_view layout in typed fields so callers can read its views
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, which can
 * also be given a root that is already inflated. bind fetches seventeen views by id in a fixed
 * order and stops at the first one absent, throwing a NullPointerException that names its
 * resource. Only a fully resolved set reaches the private constructor, so every public field is
 * non-null for the life of the binding. combLayout is never looked up: it is the root itself.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Typed handles to the views of R.layout.sub_vh_product_comb_page_view, one field per id the
 * holders read. Every lookup is required: a missing view is reported by its resource name.
 */
public final class SubVhProductCombPageViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id. bind passes the root view here as well, so combLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout combLayout;

  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvPriceUnitWon;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPercent;

  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemOriginPrice;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemConsultProduct;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final ExcludeFontPaddingTextView tvLabelRentalPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvRentalPriceLabel;

  @NonNull
  public final RelativeLayout rRatedContainer;

  /**
   * The parameter order must match the argument list in bind exactly. ExcludeFontPaddingTextView
   * appears seven times and ConstraintLayout four times, so a swap between neighbours would still
   * compile and put a view in the wrong field.
   */
  private SubVhProductCombPageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout combLayout, @NonNull ConstraintLayout rootItem, @NonNull ImageView imgItem, @NonNull ImageView emblemImage, @NonNull CharWrapTextView tvItemName, @NonNull ExcludeFontPaddingTextView tvItemPrice, @NonNull ExcludeFontPaddingTextView tvPriceUnitWon, @NonNull ExcludeFontPaddingTextView tvItemPercent, @NonNull ConstraintLayout layoutOriginPrice, @NonNull ExcludeFontPaddingTextView tvItemOriginPrice, @NonNull ProductUnitFlagView flagContainer, @NonNull FlexibleFlagsView extraFlagsView, @NonNull QuickCartIconView cartIcon, @NonNull ExcludeFontPaddingTextView tvItemConsultProduct, @NonNull ImageView contentTypeIcon, @NonNull ExcludeFontPaddingTextView tvLabelRentalPrice, @NonNull ExcludeFontPaddingTextView tvRentalPriceLabel, @NonNull RelativeLayout rRatedContainer) {
    this.rootView = rootView;
    this.combLayout = combLayout;
    this.rootItem = rootItem;
    this.imgItem = imgItem;
    this.emblemImage = emblemImage;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvPriceUnitWon = tvPriceUnitWon;
    this.tvItemPercent = tvItemPercent;
    this.layoutOriginPrice = layoutOriginPrice;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.flagContainer = flagContainer;
    this.extraFlagsView = extraFlagsView;
    this.cartIcon = cartIcon;
    this.tvItemConsultProduct = tvItemConsultProduct;
    this.contentTypeIcon = contentTypeIcon;
    this.tvLabelRentalPrice = tvLabelRentalPrice;
    this.tvRentalPriceLabel = tvRentalPriceLabel;
    this.rRatedContainer = rRatedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubVhProductCombPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubVhProductCombPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root instead of the
    // parent. parent only contributes layout params, and attachToParent true needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.sub_vh_product_comb_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubVhProductCombPageViewBinding bind(@NonNull View rootView) {
    // Lookups here use View.findViewById, which also tests the root's own id.
    // ViewBindings.findChildViewById, by contrast, starts its search at the root's children.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // The order below fixes which id is reported: with both tvItemPrice and cartIcon absent, the
      // message names tvItemPrice because it is checked first.
      id = R.id.rootItem;
      ConstraintLayout rootItem = rootView.findViewById(id);
      if (rootItem == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = rootView.findViewById(id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      CharWrapTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnitWon;
      ExcludeFontPaddingTextView tvPriceUnitWon = rootView.findViewById(id);
      if (tvPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      ExcludeFontPaddingTextView tvItemPercent = rootView.findViewById(id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.layoutOriginPrice;
      ConstraintLayout layoutOriginPrice = rootView.findViewById(id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      ExcludeFontPaddingTextView tvItemOriginPrice = rootView.findViewById(id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = rootView.findViewById(id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = rootView.findViewById(id);
      if (extraFlagsView == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      QuickCartIconView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.tvItemConsultProduct;
      ExcludeFontPaddingTextView tvItemConsultProduct = rootView.findViewById(id);
      if (tvItemConsultProduct == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = rootView.findViewById(id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      // tvLabelRentalPrice and tvRentalPriceLabel are separate ids, and each one must be present
      // on its own.
      id = R.id.tvLabelRentalPrice;
      ExcludeFontPaddingTextView tvLabelRentalPrice = rootView.findViewById(id);
      if (tvLabelRentalPrice == null) {
        break missingId;
      }

      id = R.id.tvRentalPriceLabel;
      ExcludeFontPaddingTextView tvRentalPriceLabel = rootView.findViewById(id);
      if (tvRentalPriceLabel == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = rootView.findViewById(id);
      if (rRatedContainer == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for combLayout. Both casts need the
      // inflated root to be a ConstraintLayout; otherwise a ClassCastException is thrown before
      // any field is set.
      return new SubVhProductCombPageViewBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, rootItem, imgItem, emblemImage, tvItemName, tvItemPrice, tvPriceUnitWon, tvItemPercent, layoutOriginPrice, tvItemOriginPrice, flagContainer, extraFlagsView, cartIcon, tvItemConsultProduct, contentTypeIcon, tvLabelRentalPrice, tvRentalPriceLabel, rRatedContainer);
    }
    // Reached only by a break out of the block. getResourceName turns the int id into its
    // package:type/entry name, so a missing cart icon produces a message ending in id/cartIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
