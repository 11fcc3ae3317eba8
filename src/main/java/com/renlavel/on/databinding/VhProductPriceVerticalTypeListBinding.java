/*
 * Binds a FrameLayout that wraps a single RecyclerView, the only child it exposes. bind looks the
 * RecyclerView up by ID first and casts the root only when building the binding, so a missing list
 * is reported before a wrong root type is noticed.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhProductPriceVerticalTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child bound; nothing here sets an adapter or layout manager, so callers must do that.
   */
  @NonNull
  public final RecyclerView reyclerView;

  private VhProductPriceVerticalTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView reyclerView) {
    this.rootView = rootView;
    this.reyclerView = reyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductPriceVerticalTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductPriceVerticalTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.vh_product_price_vertical_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductPriceVerticalTypeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reyclerView;
      RecyclerView reyclerView = rootView.findViewById(id);
      if (reyclerView == null) {
        break missingId;
      }

      return new VhProductPriceVerticalTypeListBinding((FrameLayout) rootView, reyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
