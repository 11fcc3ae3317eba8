/*
 * Holds typed references to the vh_option_layer_image_option_last layout. Its ConstraintLayout
 * root holds a FrameLayout image area plus name, price and stock texts. It has no nested
 * image-button binding and no separator, and its imageViewOfOptionImage is a FrameLayout rather
 * than a ConstraintLayout. bind reuses the root as layoutOfOptionInOptionLayer and throws a
 * NullPointerException naming the first absent id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhOptionLayerImageOptionLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the imageViewOfOptionImage id name with VhOptionLayerImageOptionBinding, but here the
   * view must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout imageViewOfOptionImage;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout layoutOfOptionInOptionLayer;

  @NonNull
  public final CharWrapTextView textViewOfOptionName;

  @NonNull
  public final TextView textViewOfOptionPrice;

  @NonNull
  public final TextView textViewOfStockQuantity;

  private VhOptionLayerImageOptionLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageViewOfOptionImage,
      @NonNull ConstraintLayout layoutOfOptionInOptionLayer,
      @NonNull CharWrapTextView textViewOfOptionName, @NonNull TextView textViewOfOptionPrice,
      @NonNull TextView textViewOfStockQuantity) {
    this.rootView = rootView;
    this.imageViewOfOptionImage = imageViewOfOptionImage;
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
  public static VhOptionLayerImageOptionLastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters built for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOptionLayerImageOptionLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. So attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_option_layer_image_option_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOptionLayerImageOptionLastBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageViewOfOptionImage;
      FrameLayout imageViewOfOptionImage = rootView.findViewById(id);
      if (imageViewOfOptionImage == null) {
        break missingId;
      }

      // The option layout is the root view itself.
      ConstraintLayout layoutOfOptionInOptionLayer = (ConstraintLayout) rootView;

      // The root cast above runs after only the image lookup, so a root of another type throws
      // ClassCastException before the text lookups happen.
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

      // The root is passed twice, as rootView and as layoutOfOptionInOptionLayer.
      return new VhOptionLayerImageOptionLastBinding(layoutOfOptionInOptionLayer, imageViewOfOptionImage,
          layoutOfOptionInOptionLayer, textViewOfOptionName, textViewOfOptionPrice,
          textViewOfStockQuantity);
    }
    // Example: if the name text is found but textViewOfOptionPrice is not, id is
    // R.id.textViewOfOptionPrice and the stock text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
