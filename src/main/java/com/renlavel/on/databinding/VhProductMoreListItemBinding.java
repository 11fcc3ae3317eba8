/*
 * Holds typed references to the views of the vh_product_more_list_item layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass the resulting
 * view to bind, which is the only caller of the private constructor. bind looks up each required
 * child by id in a fixed order and binds the nested product_item view through
 * ContentProductItemBinding. It fails with a NullPointerException naming the first id it could not
 * find. The root must be a ConstraintLayout, and that same object is exposed both by getRoot and
 * by the rootLayout field.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhProductMoreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIconBackground;

  @NonNull
  public final ImageView imgNextIcon;

  @NonNull
  public final Barrier itemPriceBarrier;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final ConstraintLayout llHighlightContent;

  @NonNull
  public final ConstraintLayout llNextIcon;

  @NonNull
  public final ConstraintLayout llNormalContent;

  @NonNull
  public final FrameLayout moreItem;

  /**
   * Stored as a nested binding rather than a raw View, so the included item's own children are
   * reached through it.
   */
  @NonNull
  public final ContentProductItemBinding productItem;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemPriceUnit;

  @NonNull
  public final TextView tvNextIcon;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * Private so that instances come only from bind, after every required view has been found; each
   * argument is stored unchanged in its matching field.
   */
  private VhProductMoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIconBackground, @NonNull ImageView imgNextIcon,
      @NonNull Barrier itemPriceBarrier, @NonNull TextView labelRentalPrice,
      @NonNull ConstraintLayout llHighlightContent, @NonNull ConstraintLayout llNextIcon,
      @NonNull ConstraintLayout llNormalContent, @NonNull FrameLayout moreItem,
      @NonNull ContentProductItemBinding productItem, @NonNull ConstraintLayout rootLayout,
      @NonNull CharWrapTextView tvItemName, @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemPercent, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemPriceUnit, @NonNull TextView tvNextIcon,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.imgIconBackground = imgIconBackground;
    this.imgNextIcon = imgNextIcon;
    this.itemPriceBarrier = itemPriceBarrier;
    this.labelRentalPrice = labelRentalPrice;
    this.llHighlightContent = llHighlightContent;
    this.llNextIcon = llNextIcon;
    this.llNormalContent = llNormalContent;
    this.moreItem = moreItem;
    this.productItem = productItem;
    this.rootLayout = rootLayout;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvNextIcon = tvNextIcon;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to resolve against, and
    // the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params that suit the
    // parent, and leaves the adding step to the lines below.
    View root = inflater.inflate(R.layout.vh_product_more_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductMoreListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Before each lookup, id is set to the id being checked, so breaking out leaves exactly that
    // id for the error below. For example, if tvItemPrice is absent, the checks through
    // tvItemPercent pass, id becomes R.id.tvItemPrice, and the exception names that resource.
    missingId: {
      id = R.id.imgIconBackground;
      ImageView imgIconBackground = rootView.findViewById(id);
      if (imgIconBackground == null) {
        break missingId;
      }

      id = R.id.imgNextIcon;
      ImageView imgNextIcon = rootView.findViewById(id);
      if (imgNextIcon == null) {
        break missingId;
      }

      id = R.id.itemPriceBarrier;
      Barrier itemPriceBarrier = rootView.findViewById(id);
      if (itemPriceBarrier == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = rootView.findViewById(id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.llHighlightContent;
      ConstraintLayout llHighlightContent = rootView.findViewById(id);
      if (llHighlightContent == null) {
        break missingId;
      }

      id = R.id.llNextIcon;
      ConstraintLayout llNextIcon = rootView.findViewById(id);
      if (llNextIcon == null) {
        break missingId;
      }

      id = R.id.llNormalContent;
      ConstraintLayout llNormalContent = rootView.findViewById(id);
      if (llNormalContent == null) {
        break missingId;
      }

      id = R.id.moreItem;
      FrameLayout moreItem = rootView.findViewById(id);
      if (moreItem == null) {
        break missingId;
      }

      id = R.id.product_item;
      View productItem = rootView.findViewById(id);
      if (productItem == null) {
        break missingId;
      }
      // Reached only after product_item was found, so the nested bind always receives a non-null
      // view.
      ContentProductItemBinding binding_productItem = ContentProductItemBinding.bind(productItem);

      // The root is reused without a lookup; this cast throws ClassCastException when the layout's
      // root is not a ConstraintLayout, and it runs before the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.tvItemPercent;
      TextView tvItemPercent = rootView.findViewById(id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      TextView tvItemPriceUnit = rootView.findViewById(id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvNextIcon;
      TextView tvNextIcon = rootView.findViewById(id);
      if (tvNextIcon == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new VhProductMoreListItemBinding((ConstraintLayout) rootView, imgIconBackground,
          imgNextIcon, itemPriceBarrier, labelRentalPrice, llHighlightContent, llNextIcon,
          llNormalContent, moreItem, binding_productItem, rootLayout, tvItemName, tvItemOriginPrice,
          tvItemPercent, tvItemPrice, tvItemPriceUnit, tvNextIcon, tvPriceUnit);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
