/*
 * Binds the vh_pd_additional_product_text_last layout: its ConstraintLayout root, a
 * CharWrapTextView for the option name and TextViews for price and stock quantity. These are the
 * same fields as in VhPdAdditionalProductTextBinding. inflate produces the root and passes it to
 * bind, which resolves the three children once and throws a NullPointerException naming the first
 * missing ID.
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

public final class VhPdAdditionalProductTextLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutOfOptionInOptionLayer;

  @NonNull
  public final CharWrapTextView textViewOfOptionName;

  @NonNull
  public final TextView textViewOfOptionPrice;

  @NonNull
  public final TextView textViewOfStockQuantity;

  private VhPdAdditionalProductTextLastBinding(@NonNull ConstraintLayout rootView,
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
  public static VhPdAdditionalProductTextLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdAdditionalProductTextLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. With attachToRoot false the inflater returns this
    // layout's root, and addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.vh_pd_additional_product_text_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdAdditionalProductTextLastBinding bind(@NonNull View rootView) {
    ConstraintLayout layoutOfOptionInOptionLayer = (ConstraintLayout) rootView;
    int id;
    // id is set before each search, so a break leaves the ID of the first missing view for the
    // error message.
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

      // The root is cast a second time here. It already passed the same cast at the top of bind,
      // so this one cannot fail.
      return new VhPdAdditionalProductTextLastBinding((ConstraintLayout) rootView,
          layoutOfOptionInOptionLayer, textViewOfOptionName, textViewOfOptionPrice,
          textViewOfStockQuantity);
    }
    // Example: a missing textViewOfStockQuantity yields a message ending in its resource name,
    // ending in id/textViewOfStockQuantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
