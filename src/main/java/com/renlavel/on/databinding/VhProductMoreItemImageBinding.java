/*
 * Holds typed references to the views of one inflated item layout. inflate builds the view tree
 * and passes its root to bind. bind looks up six required children by id, casts the root to
 * FrameLayout and hands everything to the private constructor. bind can also be called on a view
 * tree inflated elsewhere, and it fails with NullPointerException naming the first absent id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_product_more_item_image.xml: a FrameLayout root and the views its callers read.
 */
public final class VhProductMoreItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View adultOverlay;

  @NonNull
  public final ImageView badge360;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View soldOutOverlay;

  @NonNull
  public final ImageView videoBadge;

  private VhProductMoreItemImageBinding(@NonNull FrameLayout rootView, @NonNull View adultOverlay,
      @NonNull ImageView badge360, @NonNull ImageView image, @NonNull View overlayView,
      @NonNull View soldOutOverlay, @NonNull ImageView videoBadge) {
    this.rootView = rootView;
    this.adultOverlay = adultOverlay;
    this.badge360 = badge360;
    this.image = image;
    this.overlayView = overlayView;
    this.soldOutOverlay = soldOutOverlay;
    this.videoBadge = videoBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductMoreItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductMoreItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so it takes the parent's layout params but is still
    // returned itself. Inflating with attach true would return the parent, which bind could not
    // use as this layout's root. With attachToParent true the parent must be non-null, otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_product_more_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductMoreItemImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order shown, so if both badge360 and videoBadge are absent, the
    // message names badge360. Each lookup's result is assigned to a typed local, so a view of
    // another class under one of these ids throws ClassCastException instead of reaching the
    // missing-id path.
    missingId: {
      id = R.id.adultOverlay;
      View adultOverlay = ViewBindings.findChildViewById(rootView, id);
      if (adultOverlay == null) {
        break missingId;
      }

      id = R.id.badge360;
      ImageView badge360 = ViewBindings.findChildViewById(rootView, id);
      if (badge360 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.soldOutOverlay;
      View soldOutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (soldOutOverlay == null) {
        break missingId;
      }

      id = R.id.videoBadge;
      ImageView videoBadge = ViewBindings.findChildViewById(rootView, id);
      if (videoBadge == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new VhProductMoreItemImageBinding((FrameLayout) rootView, adultOverlay, badge360, image,
          overlayView, soldOutOverlay, videoBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
