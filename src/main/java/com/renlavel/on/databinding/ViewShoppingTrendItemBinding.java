/*
 * Wraps view_shopping_trend_item, a FrameLayout holding a product image, a nested LinearLayout and
 * three text views. Either inflate overload leads to bind, which resolves the five children in
 * declaration order and throws on the first absent id. A returned binding therefore has every
 * field non-null, and those references are fixed at bind time.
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
 * Binding for view_shopping_trend_item.xml: a FrameLayout root and the views its callers read.
 */
public final class ViewShoppingTrendItemBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, while the bound container llShoppingTrendItem is a separate
   * LinearLayout found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llShoppingTrendItem;

  @NonNull
  public final TextView tvHowMany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ViewShoppingTrendItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llShoppingTrendItem, @NonNull TextView tvHowMany,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.llShoppingTrendItem = llShoppingTrendItem;
    this.tvHowMany = tvHowMany;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingTrendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until some parent assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingTrendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root itself; a true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.view_shopping_trend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingTrendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The five lookups run in declaration order and the first miss exits the block; for example,
      // with tvHowMany and tvPrice both absent, the exception names tvHowMany.
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llShoppingTrendItem;
      // A view with this id that is not a LinearLayout fails with ClassCastException on this
      // assignment, not with the missing-view error.
      LinearLayout llShoppingTrendItem = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingTrendItem == null) {
        break missingId;
      }

      id = R.id.tvHowMany;
      TextView tvHowMany = ViewBindings.findChildViewById(rootView, id);
      if (tvHowMany == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; passing it means all five children were found.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes last, so a wrong root type shows up only when every
      // child is present.
      return new ViewShoppingTrendItemBinding((FrameLayout) rootView, ivProduct, llShoppingTrendItem,
          tvHowMany, tvName, tvPrice);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into the
    // package:id/name text used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
