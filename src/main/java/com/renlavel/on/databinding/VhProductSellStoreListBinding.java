/*
 * Wraps one inflated store list layout with a LinearLayout root. inflate builds the tree, and bind
 * requires the profileImgItem, sellStorerecyclerView and storeNm children before the private
 * constructor stores them with the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_product_sell_store_list.xml: a LinearLayout root and the views its callers read.
 */
public final class VhProductSellStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileImgItem;

  /**
   * Holds the nested list. No adapter or layout manager is set here, so callers supply both before
   * it can show items.
   */
  @NonNull
  public final RecyclerView sellStorerecyclerView;

  @NonNull
  public final TextView storeNm;

  private VhProductSellStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileImgItem, @NonNull RecyclerView sellStorerecyclerView,
      @NonNull TextView storeNm) {
    this.rootView = rootView;
    this.profileImgItem = profileImgItem;
    this.sellStorerecyclerView = sellStorerecyclerView;
    this.storeNm = storeNm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductSellStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductSellStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view stays the layout's root and takes the parent's
    // layout params. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.vh_product_sell_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductSellStoreListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order profileImgItem, sellStorerecyclerView, storeNm. If the first and
    // last are both absent, the message names profileImgItem.
    missingId: {
      id = R.id.profileImgItem;
      ImageView profileImgItem = ViewBindings.findChildViewById(rootView, id);
      if (profileImgItem == null) {
        break missingId;
      }

      id = R.id.sellStorerecyclerView;
      RecyclerView sellStorerecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sellStorerecyclerView == null) {
        break missingId;
      }

      id = R.id.storeNm;
      TextView storeNm = ViewBindings.findChildViewById(rootView, id);
      if (storeNm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, otherwise ClassCastException is thrown.
      return new VhProductSellStoreListBinding((LinearLayout) rootView, profileImgItem,
          sellStorerecyclerView, storeNm);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
