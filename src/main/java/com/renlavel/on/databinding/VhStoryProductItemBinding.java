/*
 * Binds the vh_story_product_item layout into one object of public final fields. The layout is a
 * FrameLayout whose required children are an image, a container, a sold-out view and three text
 * views. inflate creates the view tree and hands it to bind. bind looks each id up among the
 * root's descendants and returns a new instance only when all six are present; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_story_product_item.xml: a FrameLayout root and the views its callers read.
 */
public final class VhStoryProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSItem;

  @NonNull
  public final LinearLayout llProductItem;

  @NonNull
  public final View soldOut;

  @NonNull
  public final TextView tvItemSName;

  @NonNull
  public final TextView tvItemsoldOut;

  @NonNull
  public final TextView tvItemSPrice;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has checked
   * for null.
   */
  private VhStoryProductItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSItem,
      @NonNull LinearLayout llProductItem, @NonNull View soldOut, @NonNull TextView tvItemSName,
      @NonNull TextView tvItemsoldOut, @NonNull TextView tvItemSPrice) {
    this.rootView = rootView;
    this.imgSItem = imgSItem;
    this.llProductItem = llProductItem;
    this.soldOut = soldOut;
    this.tvItemSName = tvItemSName;
    this.tvItemsoldOut = tvItemsoldOut;
    this.tvItemSPrice = tvItemSPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhStoryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhStoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params
    // without adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.vh_story_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhStoryProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, imgSItem first and tvItemSPrice last. If soldOut and
    // tvItemSPrice are both absent, the message names soldOut.
    missingId: {
      id = R.id.imgSItem;
      ImageView imgSItem = ViewBindings.findChildViewById(rootView, id);
      if (imgSItem == null) {
        break missingId;
      }

      id = R.id.llProductItem;
      LinearLayout llProductItem = ViewBindings.findChildViewById(rootView, id);
      if (llProductItem == null) {
        break missingId;
      }

      id = R.id.soldOut;
      View soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.tvItemSName;
      TextView tvItemSName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSName == null) {
        break missingId;
      }

      id = R.id.tvItemsoldOut;
      TextView tvItemsoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsoldOut == null) {
        break missingId;
      }

      id = R.id.tvItemSPrice;
      TextView tvItemSPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSPrice == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a FrameLayout.
      return new VhStoryProductItemBinding((FrameLayout) rootView, imgSItem, llProductItem, soldOut,
          tvItemSName, tvItemsoldOut, tvItemSPrice);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
