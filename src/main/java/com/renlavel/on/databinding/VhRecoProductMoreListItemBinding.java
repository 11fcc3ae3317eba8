/*
 * Binds the vh_reco_product_more_list_item layout, a ConstraintLayout root, to thirteen typed
 * fields: a ProductUnitFlagView, a ConstraintLayout Group, two inner ConstraintLayouts, a
 * FrameLayout, a nested ContentProductItemBinding, a CharWrapTextView and six TextViews. bind
 * walks the ids in field order and stops at the first one absent, throwing with its resource name.
 * The productItem child is not stored as a view: it is wrapped in its own binding, so callers
 * reach its children through that nested object. Construction is all-or-nothing, so either every
 * reference is set or no instance exists.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for vh_reco_product_more_list_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhRecoProductMoreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting it
   * shows or hides all of them together.
   */
  @NonNull
  public final Group groupReview;

  @NonNull
  public final ConstraintLayout llHighlightContent;

  @NonNull
  public final ConstraintLayout llNextIcon;

  @NonNull
  public final FrameLayout moreItem;

  /**
   * A nested binding rather than a view; its root is the productItem child found in bind.
   */
  @NonNull
  public final ContentProductItemBinding productItem;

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
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewScore;

  private VhRecoProductMoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductUnitFlagView flagContainer, @NonNull Group groupReview,
      @NonNull ConstraintLayout llHighlightContent, @NonNull ConstraintLayout llNextIcon,
      @NonNull FrameLayout moreItem, @NonNull ContentProductItemBinding productItem,
      @NonNull CharWrapTextView tvItemName, @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemPercent, @NonNull TextView tvItemPrice,
      @NonNull TextView tvItemPriceUnit, @NonNull TextView tvReviewCount,
      @NonNull TextView tvReviewScore) {
    this.rootView = rootView;
    this.flagContainer = flagContainer;
    this.groupReview = groupReview;
    this.llHighlightContent = llHighlightContent;
    this.llNextIcon = llNextIcon;
    this.moreItem = moreItem;
    this.productItem = productItem;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewScore = tvReviewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRecoProductMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRecoProductMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplied only for layout params, so that bind sees the
    // item root; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.vh_reco_product_more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRecoProductMoreListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flagContainer;
      // findChildViewById is generic, so the cast to ProductUnitFlagView happens on this
      // assignment, and a view of another class under this id throws ClassCastException.
      ProductUnitFlagView flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.groupReview;
      Group groupReview = ViewBindings.findChildViewById(rootView, id);
      if (groupReview == null) {
        break missingId;
      }

      id = R.id.llHighlightContent;
      ConstraintLayout llHighlightContent = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightContent == null) {
        break missingId;
      }

      id = R.id.llNextIcon;
      ConstraintLayout llNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (llNextIcon == null) {
        break missingId;
      }

      id = R.id.moreItem;
      FrameLayout moreItem = ViewBindings.findChildViewById(rootView, id);
      if (moreItem == null) {
        break missingId;
      }

      id = R.id.productItem;
      // Looked up as a plain View because it only serves as the root handed to the nested binding
      // below.
      View productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }
      // Runs before the remaining seven lookups, so whatever ContentProductItemBinding.bind does
      // with the child happens even if a later id turns out to be missing.
      ContentProductItemBinding binding_productItem = ContentProductItemBinding.bind(productItem);

      id = R.id.tvItemName;
      CharWrapTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      TextView tvItemOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      TextView tvItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      TextView tvItemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewScore;
      TextView tvReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewScore == null) {
        break missingId;
      }

      // Passes the nested binding, not the productItem view; the root must be a ConstraintLayout
      // for the cast.
      return new VhRecoProductMoreListItemBinding((ConstraintLayout) rootView, flagContainer,
          groupReview, llHighlightContent, llNextIcon, moreItem, binding_productItem, tvItemName,
          tvItemOriginPrice, tvItemPercent, tvItemPrice, tvItemPriceUnit, tvReviewCount,
          tvReviewScore);
    }
    // Example: with tvReviewScore absent and all the others present, the last lookup breaks with
    // id equal to R.id.tvReviewScore, and the message ends in id/tvReviewScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
