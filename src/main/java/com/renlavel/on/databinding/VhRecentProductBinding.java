/*
 * Holds typed references to the three required views of the vh_recent_product layout, an ImageView
 * and two TextViews under a LinearLayout root. inflate creates the tree and hands it to bind. bind
 * can also wrap a tree the caller already has, and it checks every id before building the object,
 * so no field is ever null.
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
 * Binding for vh_recent_product.xml: a LinearLayout root and the views its callers read.
 */
public final class VhRecentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecentProduct;

  @NonNull
  public final TextView tvPriceRecentProduct;

  @NonNull
  public final TextView tvRecentProduct;

  private VhRecentProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecentProduct,
      @NonNull TextView tvPriceRecentProduct, @NonNull TextView tvRecentProduct) {
    this.rootView = rootView;
    this.ivRecentProduct = ivRecentProduct;
    this.tvPriceRecentProduct = tvPriceRecentProduct;
    this.tvRecentProduct = tvRecentProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRecentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRecentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; the next line attaches
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.vh_recent_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRecentProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivRecentProduct;
      ImageView ivRecentProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentProduct == null) {
        break missingId;
      }

      // Reaching this lookup means ivRecentProduct was found; if the price view is missing, id is
      // left at R.id.tvPriceRecentProduct for the error message.
      id = R.id.tvPriceRecentProduct;
      TextView tvPriceRecentProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRecentProduct == null) {
        break missingId;
      }

      id = R.id.tvRecentProduct;
      TextView tvRecentProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentProduct == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new VhRecentProductBinding((LinearLayout) rootView, ivRecentProduct,
          tvPriceRecentProduct, tvRecentProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
