/*
 * Wraps promotion_image_n, a ConstraintLayout with one required ImageView. bind looks up
 * ivPromotionImage and exposes it with the root, and inflate builds the layout and delegates to
 * bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class PromotionImageNBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPromotionImage;

  /**
   * This is the same object as the root; bind assigns it from rootView without any lookup.
   */
  @NonNull
  public final ConstraintLayout rootPromotionImage;

  private PromotionImageNBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPromotionImage, @NonNull ConstraintLayout rootPromotionImage) {
    this.rootView = rootView;
    this.ivPromotionImage = ivPromotionImage;
    this.rootPromotionImage = rootPromotionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionImageNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionImageNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added at most once, by the addView below,
    // and only when the flag asks for it.
    View root = inflater.inflate(R.layout.promotion_image_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionImageNBinding bind(@NonNull View rootView) {
    int id;
    // ivPromotionImage is the only lookup, so R.id.ivPromotionImage is the only id the error
    // message can name.
    missingId: {
      id = R.id.ivPromotionImage;
      ImageView ivPromotionImage = rootView.findViewById(id);
      if (ivPromotionImage == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so the root need not carry the rootPromotionImage id.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootPromotionImage = (ConstraintLayout) rootView;

      return new PromotionImageNBinding((ConstraintLayout) rootView, ivPromotionImage, rootPromotionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
