/*
 * Holds references to one ImageView, two LinearLayout containers and five TextViews of a list item
 * layout whose root is a LinearLayout. inflate builds the tree and passes it to bind, which finds
 * all eight ids in order and builds the binding only when none is missing; a missing one ends bind
 * with an exception naming it.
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

/**
 * Binding for vh_product_list_item.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItem;

  /**
   * Looked up independently of tvRatingAvg; setting this container's visibility leaves the text
   * view's own visibility value untouched, even if the text view sits inside it.
   */
  @NonNull
  public final LinearLayout llRatingAvgContainer;

  @NonNull
  public final LinearLayout llRatingCntContainer;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvRatingAvg;

  @NonNull
  public final TextView tvRatingCnt;

  /**
   * Private; bind is its only caller and passes the eight views in field order. Several arguments
   * are TextViews in a row, so swapping two still compiles but mixes up the fields.
   */
  private VhProductListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItem,
      @NonNull LinearLayout llRatingAvgContainer, @NonNull LinearLayout llRatingCntContainer,
      @NonNull TextView tvItemName, @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemPrice, @NonNull TextView tvRatingAvg, @NonNull TextView tvRatingCnt) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.llRatingAvgContainer = llRatingAvgContainer;
    this.llRatingCntContainer = llRatingCntContainer;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemPrice = tvItemPrice;
    this.tvRatingAvg = tvRatingAvg;
    this.tvRatingCnt = tvRatingCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the type of layout params; bind gets the inflated root, and
    // attaching waits for the flag below.
    View root = inflater.inflate(R.layout.vh_product_list_item, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run ivItem, the two containers, then the five text views. Example: if
   * tvItemOriginPrice and tvRatingCnt were both missing, the first four succeed and only
   * R.id.tvItemOriginPrice reaches the message.
   */
  @NonNull
  public static VhProductListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.llRatingAvgContainer;
      LinearLayout llRatingAvgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRatingAvgContainer == null) {
        break missingId;
      }

      id = R.id.llRatingCntContainer;
      LinearLayout llRatingCntContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRatingCntContainer == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      TextView tvItemOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvRatingAvg;
      TextView tvRatingAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAvg == null) {
        break missingId;
      }

      id = R.id.tvRatingCnt;
      TextView tvRatingCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCnt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException only
      // here, after every child was found.
      return new VhProductListItemBinding((LinearLayout) rootView, ivItem, llRatingAvgContainer,
          llRatingCntContainer, tvItemName, tvItemOriginPrice, tvItemPrice, tvRatingAvg,
          tvRatingCnt);
    }
    // Reached only by a break; the resource name, in the form package:id/tvRatingAvg, identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
