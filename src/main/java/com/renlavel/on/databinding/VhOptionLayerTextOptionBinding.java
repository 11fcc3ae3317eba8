/*
 * Binds the vh_option_layer_text_option layout to typed references: the ConstraintLayout root, a
 * CharWrapTextView for the option name, TextViews for the price and stock quantity, and a
 * separator view. Callers either inflate the layout through an inflate overload or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child once and throws a
 * NullPointerException naming the first absent ID. The built instance only returns the stored
 * references and never searches again.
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

public final class VhOptionLayerTextOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it. A root that
   * is not a ConstraintLayout fails with a ClassCastException before any child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutOfOptionInOptionLayer;

  @NonNull
  public final CharWrapTextView textViewOfOptionName;

  @NonNull
  public final TextView textViewOfOptionPrice;

  @NonNull
  public final TextView textViewOfStockQuantity;

  @NonNull
  public final View viewSeparator;

  private VhOptionLayerTextOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutOfOptionInOptionLayer,
      @NonNull CharWrapTextView textViewOfOptionName, @NonNull TextView textViewOfOptionPrice,
      @NonNull TextView textViewOfStockQuantity, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.layoutOfOptionInOptionLayer = layoutOfOptionInOptionLayer;
    this.textViewOfOptionName = textViewOfOptionName;
    this.textViewOfOptionPrice = textViewOfOptionPrice;
    this.textViewOfStockQuantity = textViewOfStockQuantity;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOptionLayerTextOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params from it. attachToRoot
   * stays false and the addView below does the attaching, so bind always receives the layout's own
   * root rather than the parent.
   */
  @NonNull
  public static VhOptionLayerTextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_option_layer_text_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOptionLayerTextOptionBinding bind(@NonNull View rootView) {
    ConstraintLayout layoutOfOptionInOptionLayer = (ConstraintLayout) rootView;
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // missing view and skips all later lookups.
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

      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new VhOptionLayerTextOptionBinding((ConstraintLayout) rootView,
          layoutOfOptionInOptionLayer, textViewOfOptionName, textViewOfOptionPrice,
          textViewOfStockQuantity, viewSeparator);
    }
    // Example: with no view for R.id.viewSeparator, id still holds that ID. The message then ends
    // in its resource name, in package:type/entry form ending in id/viewSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
