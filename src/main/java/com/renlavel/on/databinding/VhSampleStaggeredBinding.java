/*
 * Binds the vh_sample_staggered layout, whose root is a CardView rather than a ConstraintLayout,
 * exposing the inner content layout, product image, price and title. Inflation delegates to bind,
 * which finds the four children in order and throws a NullPointerException naming the first one
 * missing. getRoot returns the card itself.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSampleStaggeredBinding implements ViewBinding {
  /**
   * The card is the root, so there is no separate card field or lookup; callers reach it through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  private VhSampleStaggeredBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageProduct,
      @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageProduct = imageProduct;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSampleStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSampleStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the card root is returned; attaching by hand requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_sample_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSampleStaggeredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start from the card root and search its subtree; the first one to come back null
      // leaves its id for the error message.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Binding a view whose root is not a CardView throws ClassCastException here.
      return new VhSampleStaggeredBinding((CardView) rootView, contentLayout, imageProduct,
          textPrice, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
