/*
 * Wraps the vh_sample_guide layout so callers reach its card, product image, content layout,
 * Lottie icon, price and title views through typed fields instead of repeated lookups. Both
 * inflate overloads funnel into bind, which resolves every child under the root and hands them to
 * the private constructor, so a returned instance holds all six views. A missing child stops
 * binding with an exception naming it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;

public final class VhSampleGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  private VhSampleGuideBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageProduct, @NonNull ConstraintLayout layoutContent,
      @NonNull LottieAnimationView lottieIcon, @NonNull TextView textPrice,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageProduct = imageProduct;
    this.layoutContent = layoutContent;
    this.lottieIcon = lottieIcon;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSampleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSampleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false still lets a non-null parent supply layout params while returning
    // the inflated root rather than the parent; attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_sample_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSampleGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing the result, so breaking out of this labelled block
    // leaves id set to the first view not found; lookups run in field order and stop at the first
    // gap.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lottieIcon;
      LottieAnimationView lottieIcon = rootView.findViewById(id);
      if (lottieIcon == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new VhSampleGuideBinding((ConstraintLayout) rootView, cardView, imageProduct,
          layoutContent, lottieIcon, textPrice, textTitle);
    }
    // For example, if lottieIcon is absent, id still equals R.id.lottieIcon and the message ends
    // with its full resource name, of the form package:id/lottieIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
