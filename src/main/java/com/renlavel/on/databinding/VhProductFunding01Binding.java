/*
 * Holds references to twenty-three child views of a funding product card whose root is a
 * FrameLayout, among them a ProgressBar, three LinearLayout containers, a ConstraintLayout and
 * many TextViews. inflate builds the tree and passes it to bind, which resolves every id in
 * alphabetical order and builds the binding only if all are found. Because every field is
 * required, a layout that lacks any one of these ids fails in bind, even if a given caller never
 * reads that field.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_product_funding_01.xml: a FrameLayout root and the views its callers read.
 * FundingProductViewHolder binds the same layout under the name ProductFundingBinding, so the
 * fields of both holders stand here.
 */
public final class VhProductFunding01Binding implements ViewBinding {
  /**
   * The FrameLayout passed to bind and returned by getRoot; it is a different object from
   * rootContainer, which bind finds beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDetail;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout llFundingPrd;

  /**
   * Its progress and max are not touched here, so the values from the layout XML apply until a
   * caller changes them.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView textStateEnd;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvItemKind;

  @NonNull
  public final TextView tvItemLeftDay;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final TextView tvItemPercentC;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvProgressRate;

  @NonNull
  public final TextView tvStateLabel;

  /**
   * Parameters follow the field order and bind passes them by position; many neighbours are
   * TextViews, so swapping two arguments still compiles but wires the wrong views to fields.
   */
  private VhProductFunding01Binding(@NonNull FrameLayout rootView, @NonNull TextView btnDetail,
      @NonNull View dimView, @NonNull TextView endText, @NonNull ImageView imgItem,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout llFundingPrd, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView textStateEnd, @NonNull TextView tvBrand, @NonNull TextView tvItemKind,
      @NonNull TextView tvItemLeftDay, @NonNull TextView tvItemName, @NonNull TextView tvItemPercent,
      @NonNull TextView tvItemPercentC, @NonNull TextView tvItemPrice, @NonNull TextView tvKind,
      @NonNull TextView tvPrice, @NonNull TextView tvProgressPercent,
      @NonNull TextView tvProgressRate, @NonNull TextView tvStateLabel) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.dimView = dimView;
    this.endText = endText;
    this.imgItem = imgItem;
    this.ivProductImage = ivProductImage;
    this.layoutProgress = layoutProgress;
    this.llFundingPrd = llFundingPrd;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.rootContainer = rootContainer;
    this.textStateEnd = textStateEnd;
    this.tvBrand = tvBrand;
    this.tvItemKind = tvItemKind;
    this.tvItemLeftDay = tvItemLeftDay;
    this.tvItemName = tvItemName;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPercentC = tvItemPercentC;
    this.tvItemPrice = tvItemPrice;
    this.tvKind = tvKind;
    this.tvPrice = tvPrice;
    this.tvProgressPercent = tvProgressPercent;
    this.tvProgressRate = tvProgressRate;
    this.tvStateLabel = tvStateLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes produce no layout params and nothing is
   * attached.
   */
  @NonNull
  public static VhProductFunding01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductFunding01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root for bind, while the parent
    // still decides the layout-param type.
    View root = inflater.inflate(R.layout.vh_product_funding_01, parent, false);
    // A true flag needs a non-null parent; attaching happens only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its id first, so a null result breaks out with id naming that view. Example:
   * if tvKind were absent, the eighteen lookups before it succeed, id is R.id.tvKind, and tvPrice,
   * tvProgressPercent, tvProgressRate and tvStateLabel are never searched; if tvStateLabel were
   * also absent, only tvKind would be reported.
   */
  @NonNull
  public static VhProductFunding01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDetail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.dimView;
      // No narrowing cast applies here because the local is typed View; each other lookup would
      // throw ClassCastException on a view of the wrong class.
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.llFundingPrd;
      LinearLayout llFundingPrd = ViewBindings.findChildViewById(rootView, id);
      if (llFundingPrd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      // Found among the descendants only; findChildViewById never returns rootView, so this cannot
      // be the FrameLayout root.
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.textStateEnd;
      TextView textStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (textStateEnd == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvItemKind;
      TextView tvItemKind = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKind == null) {
        break missingId;
      }

      id = R.id.tvItemLeftDay;
      TextView tvItemLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftDay == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      TextView tvItemPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPercentC;
      TextView tvItemPercentC = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPercentC == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvKind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvProgressRate;
      TextView tvProgressRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRate == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws even though every child was
      // found.
      return new VhProductFunding01Binding((FrameLayout) rootView, btnDetail, dimView, endText,
          imgItem, ivProductImage, layoutProgress, llFundingPrd, progressBar, progressBarContainer,
          rootContainer, textStateEnd, tvBrand, tvItemKind, tvItemLeftDay, tvItemName, tvItemPercent,
          tvItemPercentC, tvItemPrice, tvKind, tvPrice, tvProgressPercent, tvProgressRate,
          tvStateLabel);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
