/*
 * Binds vh_live_sub, exposing its card, Lottie cart button, image and three text views as fields.
 * inflate builds the tree without attaching, adds it to parent only on request, and passes the
 * root to bind. bind finds six children by id in a fixed order and either builds the binding or
 * throws NullPointerException naming the first id not found. The root is kept private and reached
 * through getRoot.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhLiveSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A Lottie view; nothing in this class sets a listener or an animation on it, so that is left to
   * code using the binding.
   */
  @NonNull
  public final LottieAnimationView cartButton;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed as ExcludeFontPaddingTextView, unlike priceUnitTextView, so these two price views cannot
   * be swapped in the constructor call without a compile error.
   */
  @NonNull
  public final ExcludeFontPaddingTextView priceText;

  @NonNull
  public final AppCompatTextView priceUnitTextView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * priceUnitTextView and titleText share a type. Swapping them here or in the call in bind
   * would compile and bind the wrong views.
   */
  private VhLiveSubBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LottieAnimationView cartButton, @NonNull AppCompatImageView imageView,
      @NonNull ExcludeFontPaddingTextView priceText,
      @NonNull AppCompatTextView priceUnitTextView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cartButton = cartButton;
    this.imageView = imageView;
    this.priceText = priceText;
    this.priceUnitTextView = priceUnitTextView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLiveSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLiveSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_live_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLiveSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. It is read only after a break, where it holds the id that
    // failed.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cartButton;
      LottieAnimationView cartButton = rootView.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.priceText;
      ExcludeFontPaddingTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceUnitTextView;
      AppCompatTextView priceUnitTextView = rootView.findViewById(id);
      if (priceUnitTextView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the result is non-null. The
      // root cast to ConstraintLayout can still throw ClassCastException here.
      return new VhLiveSubBinding((ConstraintLayout) rootView, cardView, cartButton, imageView,
          priceText, priceUnitTextView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
