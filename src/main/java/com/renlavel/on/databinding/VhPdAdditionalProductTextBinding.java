/*
 * Binds the vh_pd_additional_product_text layout: its ConstraintLayout root, a CharWrapTextView
 * for the option name and TextViews for the price and stock quantity. Fields and lookup order
 * match VhOptionLayerTextOptionLastBinding; only the inflated layout differs. inflate delegates to
 * bind, which resolves each child once and throws a NullPointerException naming the first absent
 * ID.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhPdAdditionalProductTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself. bind casts rootView into this field before any lookup, so a root of
   * another type fails with a ClassCastException first.
   */
  @NonNull
  public final ConstraintLayout layoutOfOptionInOptionLayer;

  @NonNull
  public final CharWrapTextView textViewOfOptionName;

  @NonNull
  public final TextView textViewOfOptionPrice;

  @NonNull
  public final TextView textViewOfStockQuantity;

  private VhPdAdditionalProductTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOfOptionInOptionLayer,
      @NonNull CharWrapTextView textViewOfOptionName, @NonNull TextView textViewOfOptionPrice,
      @NonNull TextView textViewOfStockQuantity) {
    this.rootView = rootView;
    this.layoutOfOptionInOptionLayer = layoutOfOptionInOptionLayer;
    this.textViewOfOptionName = textViewOfOptionName;
    this.textViewOfOptionPrice = textViewOfOptionPrice;
    this.textViewOfStockQuantity = textViewOfStockQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdAdditionalProductTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdAdditionalProductTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. The parent only lends
    // layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.vh_pd_additional_product_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdAdditionalProductTextBinding bind(@NonNull View rootView) {
    ConstraintLayout layoutOfOptionInOptionLayer = (ConstraintLayout) rootView;
    int id;
    // id is written before each lookup, so a break leaves the first missing view's ID there and
    // skips the later lookups.
    missingId: {
      id = R.id.textViewOfOptionName;
      CharWrapTextView textViewOfOptionName = rootView.findViewById(id);
      if (textViewOfOptionName == null) {
        break missingId;
      }

      id = R.id.textViewOfOptionPrice;
      TextView textViewOfOptionPrice = rootView.findViewById(id);
      if (textViewOfOptionPrice == null) {
        break missingId;
      }

      id = R.id.textViewOfStockQuantity;
      TextView textViewOfStockQuantity = rootView.findViewById(id);
      if (textViewOfStockQuantity == null) {
        break missingId;
      }

      return new VhPdAdditionalProductTextBinding((ConstraintLayout) rootView,
          layoutOfOptionInOptionLayer, textViewOfOptionName, textViewOfOptionPrice,
          textViewOfStockQuantity);
    }
    // Example: a missing textViewOfOptionName yields a message ending in that ID's resource name,
    // ending in id/textViewOfOptionName. In that case the two TextViews are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
