/*
 * Holds typed references to the views of the view_video_banner_4 layout, a ConstraintLayout root
 * plus thirteen children found by id, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind, which looks up every child and then passes them all to the
 * private constructor; bind can also be called directly on a root inflated elsewhere. Because bind
 * either finds every view or throws before construction, a built instance never holds a null
 * reference. The fields are final, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewVideoBanner4Binding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot is the only way out, and the cast in bind
   * guarantees the type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoPreviewImage;

  @NonNull
  public final TextView labelRentalPrice;

  @NonNull
  public final ExoPlayerView vb4VideoPlayerView;

  @NonNull
  public final ResponsiveImageView vb4VideoProductImage;

  @NonNull
  public final CardView vb4VideoProductImageContainer;

  @NonNull
  public final RelativeLayout vb4VideoProductInfoLayout;

  @NonNull
  public final RelativeLayout vb4VideoProductLayout;

  @NonNull
  public final ExcludeFontPaddingTextView vb4VideoProductPrice;

  @NonNull
  public final ExcludeFontPaddingTextView vb4VideoProductPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView vb4VideoProductTitle;

  @NonNull
  public final ConstraintLayout vb4VideoViewFrame;

  @NonNull
  public final MaterialCardView vb4VideoViewLayout;

  @NonNull
  public final ImageView videoDimView;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check there.
   */
  private ViewVideoBanner4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoPreviewImage, @NonNull TextView labelRentalPrice,
      @NonNull ExoPlayerView vb4VideoPlayerView,
      @NonNull ResponsiveImageView vb4VideoProductImage,
      @NonNull CardView vb4VideoProductImageContainer,
      @NonNull RelativeLayout vb4VideoProductInfoLayout,
      @NonNull RelativeLayout vb4VideoProductLayout,
      @NonNull ExcludeFontPaddingTextView vb4VideoProductPrice,
      @NonNull ExcludeFontPaddingTextView vb4VideoProductPriceUnit,
      @NonNull ExcludeFontPaddingTextView vb4VideoProductTitle,
      @NonNull ConstraintLayout vb4VideoViewFrame, @NonNull MaterialCardView vb4VideoViewLayout,
      @NonNull ImageView videoDimView) {
    this.rootView = rootView;
    this.ivVideoPreviewImage = ivVideoPreviewImage;
    this.labelRentalPrice = labelRentalPrice;
    this.vb4VideoPlayerView = vb4VideoPlayerView;
    this.vb4VideoProductImage = vb4VideoProductImage;
    this.vb4VideoProductImageContainer = vb4VideoProductImageContainer;
    this.vb4VideoProductInfoLayout = vb4VideoProductInfoLayout;
    this.vb4VideoProductLayout = vb4VideoProductLayout;
    this.vb4VideoProductPrice = vb4VideoProductPrice;
    this.vb4VideoProductPriceUnit = vb4VideoProductPriceUnit;
    this.vb4VideoProductTitle = vb4VideoProductTitle;
    this.vb4VideoViewFrame = vb4VideoViewFrame;
    this.vb4VideoViewLayout = vb4VideoViewLayout;
    this.videoDimView = videoDimView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBanner4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its layout attributes until some
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBanner4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams. Attaching is
    // done below so that bind receives the inflated root itself, not the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.view_video_banner_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBanner4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still holding that
    // lookup's resource id. The first missing view in this fixed order is therefore the one
    // reported: if labelRentalPrice is absent, the player view and all later lookups are never
    // tried.
    missingId: {
      id = R.id.ivVideoPreviewImage;
      // findViewById searches rootView and all its descendants, so how deep a view is nested does
      // not matter. The result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      ImageView ivVideoPreviewImage = rootView.findViewById(id);
      if (ivVideoPreviewImage == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      TextView labelRentalPrice = rootView.findViewById(id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.vb4VideoPlayerView;
      ExoPlayerView vb4VideoPlayerView = rootView.findViewById(id);
      if (vb4VideoPlayerView == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductImage;
      ResponsiveImageView vb4VideoProductImage = rootView.findViewById(id);
      if (vb4VideoProductImage == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductImageContainer;
      CardView vb4VideoProductImageContainer = rootView.findViewById(id);
      if (vb4VideoProductImageContainer == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductInfoLayout;
      RelativeLayout vb4VideoProductInfoLayout = rootView.findViewById(id);
      if (vb4VideoProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductLayout;
      RelativeLayout vb4VideoProductLayout = rootView.findViewById(id);
      if (vb4VideoProductLayout == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductPrice;
      ExcludeFontPaddingTextView vb4VideoProductPrice = rootView.findViewById(id);
      if (vb4VideoProductPrice == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductPriceUnit;
      ExcludeFontPaddingTextView vb4VideoProductPriceUnit = rootView.findViewById(id);
      if (vb4VideoProductPriceUnit == null) {
        break missingId;
      }

      id = R.id.vb4VideoProductTitle;
      ExcludeFontPaddingTextView vb4VideoProductTitle = rootView.findViewById(id);
      if (vb4VideoProductTitle == null) {
        break missingId;
      }

      id = R.id.vb4VideoViewFrame;
      ConstraintLayout vb4VideoViewFrame = rootView.findViewById(id);
      if (vb4VideoViewFrame == null) {
        break missingId;
      }

      id = R.id.vb4VideoViewLayout;
      MaterialCardView vb4VideoViewLayout = rootView.findViewById(id);
      if (vb4VideoViewLayout == null) {
        break missingId;
      }

      id = R.id.videoDimView;
      ImageView videoDimView = rootView.findViewById(id);
      if (videoDimView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ViewVideoBanner4Binding((ConstraintLayout) rootView, ivVideoPreviewImage,
          labelRentalPrice, vb4VideoPlayerView, vb4VideoProductImage,
          vb4VideoProductImageContainer, vb4VideoProductInfoLayout, vb4VideoProductLayout,
          vb4VideoProductPrice, vb4VideoProductPriceUnit, vb4VideoProductTitle, vb4VideoViewFrame,
          vb4VideoViewLayout, videoDimView);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, e.g. ending in id/videoDimView when
    // that is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
