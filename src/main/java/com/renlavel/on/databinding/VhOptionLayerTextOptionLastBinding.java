/*
 * Binds the vh_option_layer_text_option_last layout to typed references to its ConstraintLayout
 * root, the CharWrapTextView for the option name and the TextViews for price and stock quantity.
 * Unlike VhOptionLayerTextOptionBinding it holds no separator view, so bind checks only three
 * children. Both inflate overloads hand their root to bind, which performs every lookup once and
 * throws on the first missing ID.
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

public final class VhOptionLayerTextOptionLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, filled in bind by a cast rather than a lookup, so this field and
   * getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout layoutOfOptionInOptionLayer;

  @NonNull
  public final CharWrapTextView textViewOfOptionName;

  @NonNull
  public final TextView textViewOfOptionPrice;

  @NonNull
  public final TextView textViewOfStockQuantity;

  private VhOptionLayerTextOptionLastBinding(@NonNull ConstraintLayout rootView,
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
  public static VhOptionLayerTextOptionLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOptionLayerTextOptionLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is left to addView, so the view
    // passed to bind is this layout's top view, not the parent.
    View root = inflater.inflate(R.layout.vh_option_layer_text_option_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOptionLayerTextOptionLastBinding bind(@NonNull View rootView) {
    ConstraintLayout layoutOfOptionInOptionLayer = (ConstraintLayout) rootView;
    int id;
    // id is set before each lookup. Breaking out leaves the ID of the first missing view there for
    // the message below, and the remaining views are not searched.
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

      return new VhOptionLayerTextOptionLastBinding((ConstraintLayout) rootView,
          layoutOfOptionInOptionLayer, textViewOfOptionName, textViewOfOptionPrice,
          textViewOfStockQuantity);
    }
    // Example: when textViewOfOptionPrice is missing, getResourceName turns
    // R.id.textViewOfOptionPrice into a package:type/entry name ending in
    // id/textViewOfOptionPrice, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
