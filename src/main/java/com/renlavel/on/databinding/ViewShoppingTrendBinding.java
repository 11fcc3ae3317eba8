/*
 * Wraps view_shopping_trend, a LinearLayout holding an image, a nested LinearLayout and a text
 * view. Callers obtain it from either inflate overload or bind on an existing view. bind looks up
 * the three children in a fixed order and throws naming the first missing one, so any returned
 * instance has all fields resolved.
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
 * Binding for view_shopping_trend.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewShoppingTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as LinearLayout, so the view carrying this id must be a LinearLayout or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llShoppingTrend;

  @NonNull
  public final TextView tvTop;

  private ViewShoppingTrendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout llShoppingTrend, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llShoppingTrend = llShoppingTrend;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShoppingTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShoppingTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_shopping_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShoppingTrendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order ivTop, llShoppingTrend, tvTop; if llShoppingTrend and tvTop are both
      // absent, the error names llShoppingTrend.
      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llShoppingTrend;
      LinearLayout llShoppingTrend = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingTrend == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all three children are found.
      return new ViewShoppingTrendBinding((LinearLayout) rootView, ivTop, llShoppingTrend, tvTop);
    }
    // getResourceName gives the package:id/name form, so a missing tvTop yields a message ending
    // in ":id/tvTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
