/*
 * Wraps a store item layout with two required images, imgHeart and imgItem, whose LinearLayout
 * root also fills the llItem field. bind looks up only the two images and fails with a
 * NullPointerException naming the first absent id. On success it hands the same root object to the
 * constructor twice.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_feed_store_item.xml: a LinearLayout root and the views its callers read.
 */
public final class VhFeedStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgItem;

  /**
   * Never searched for: bind fills it with rootView itself, so llItem and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout llItem;

  private VhFeedStoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeart,
      @NonNull ImageView imgItem, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.imgHeart = imgHeart;
    this.imgItem = imgItem;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFeedStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFeedStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView and done only when asked, so attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.vh_feed_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgHeart before imgItem; if both are absent the message names imgHeart.
   */
  @NonNull
  public static VhFeedStoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // rootView is cast once for the root and again for llItem; a non-LinearLayout root fails
      // with ClassCastException here, after both lookups passed.
      return new VhFeedStoreItemBinding((LinearLayout) rootView, imgHeart, imgItem,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
