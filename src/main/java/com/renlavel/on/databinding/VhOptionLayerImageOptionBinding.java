/*
 * Holds typed references to the vh_option_layer_image_option layout. Its ConstraintLayout root
 * holds an image area, a nested image-button layout, name, price and stock texts, and a separator
 * view. bind looks up the views in field order and wraps the nested layout's view in its own
 * VhPdOptionItemImageBtnBinding. It reuses the root as layoutOfOptionInOptionLayer, so that field
 * and getRoot return the same object. An absent id makes bind throw a NullPointerException naming
 * it.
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

public final class VhOptionLayerImageOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageViewOfOptionImage;

  /**
   * Holds a binding object for the nested layout rather than a raw View, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final VhPdOptionItemImageBtnBinding imageViewOfOptionImageView;

  /**
   * Refers to the same object as rootView, so changes made through either reference act on one
   * view.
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

  private VhOptionLayerImageOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageViewOfOptionImage,
      @NonNull VhPdOptionItemImageBtnBinding imageViewOfOptionImageView,
      @NonNull ConstraintLayout layoutOfOptionInOptionLayer,
      @NonNull CharWrapTextView textViewOfOptionName, @NonNull TextView textViewOfOptionPrice,
      @NonNull TextView textViewOfStockQuantity, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imageViewOfOptionImage = imageViewOfOptionImage;
    this.imageViewOfOptionImageView = imageViewOfOptionImageView;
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
  public static VhOptionLayerImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters built for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOptionLayerImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_option_layer_image_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOptionLayerImageOptionBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageViewOfOptionImage;
      ConstraintLayout imageViewOfOptionImage = rootView.findViewById(id);
      if (imageViewOfOptionImage == null) {
        break missingId;
      }

      id = R.id.imageViewOfOptionImageView;
      // Fetched as a plain View because it is not stored directly; only the binding built from it
      // is kept.
      View imageViewOfOptionImageView = rootView.findViewById(id);
      if (imageViewOfOptionImageView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so this call is made even
      // when a later id turns out to be absent.
      VhPdOptionItemImageBtnBinding binding_imageViewOfOptionImageView = VhPdOptionItemImageBtnBinding.bind(imageViewOfOptionImageView);

      // The option layout is the root view itself.
      ConstraintLayout layoutOfOptionInOptionLayer = (ConstraintLayout) rootView;

      // The root cast just above has already run. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here, even if the remaining views are present.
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

      // The root is passed twice, once as rootView and once as layoutOfOptionInOptionLayer.
      return new VhOptionLayerImageOptionBinding(layoutOfOptionInOptionLayer, imageViewOfOptionImage,
          binding_imageViewOfOptionImageView, layoutOfOptionInOptionLayer, textViewOfOptionName,
          textViewOfOptionPrice, textViewOfStockQuantity, viewSeparator);
    }
    // Example: if only viewSeparator is absent, id is R.id.viewSeparator. The nested binding built
    // earlier is then discarded when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
