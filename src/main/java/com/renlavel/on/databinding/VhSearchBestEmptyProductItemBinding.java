/*
 * Wraps the vh_search_best_empty_product_item layout, a FrameLayout root with one required
 * ImageView. bind first rejects a null root, then finds the image with View.findViewById, which
 * also matches the root itself if the root carries the id. It throws with the resource name if
 * nothing is found.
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

import com.renlavel.on.R;

/**
 * Binding for vh_search_best_empty_product_item.xml: a FrameLayout root with the no-result image.
 */
public final class VhSearchBestEmptyProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNoneSearchBest;

  private VhSearchBestEmptyProductItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNoneSearchBest) {
    this.rootView = rootView;
    this.imgNoneSearchBest = imgNoneSearchBest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchBestEmptyProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchBestEmptyProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_search_best_empty_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchBestEmptyProductItemBinding bind(@NonNull View rootView) {
    // Although the parameter is annotated @NonNull, a null argument is rejected here with a
    // NullPointerException whose message is rootView, before any method is called on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id = R.id.imgNoneSearchBest;
    // findViewById searches the root and all its descendants, so the image may be nested at any
    // depth.
    ImageView imgNoneSearchBest = rootView.findViewById(id);
    if (imgNoneSearchBest == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VhSearchBestEmptyProductItemBinding((FrameLayout) rootView, imgNoneSearchBest);
  }
}
