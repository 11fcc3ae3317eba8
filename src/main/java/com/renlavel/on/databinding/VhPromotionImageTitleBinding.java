/*
 * Collects seven views of the vh_promotion_image_title layout into one object: a divider, a media
 * frame, an ExoPlayerView, a preview image, a dim overlay, a title container and a
 * CharWrapTextView title. bind looks up all seven ids one by one and builds the binding only when
 * every lookup succeeds, so a holder never gets a partly filled binding. The inflate overloads
 * just produce the root and delegate to bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class VhPromotionImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout mainMediaFrame;

  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final CharWrapTextView tvTitle;

  @NonNull
  public final ImageView videoDimView;

  @NonNull
  public final AppCompatImageView videoPreviewImageView;

  private VhPromotionImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout mainMediaFrame, @NonNull ExoPlayerView playerView,
      @NonNull LinearLayout titleContainer, @NonNull CharWrapTextView tvTitle,
      @NonNull ImageView videoDimView, @NonNull AppCompatImageView videoPreviewImageView) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainMediaFrame = mainMediaFrame;
    this.playerView = playerView;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
    this.videoDimView = videoDimView;
    this.videoPreviewImageView = videoPreviewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPromotionImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPromotionImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_promotion_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPromotionImageTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order divider, mainMediaFrame, playerView, titleContainer, tvTitle,
    // videoDimView, videoPreviewImageView; the first null breaks out with id still set to that
    // view, e.g. missing tvTitle and videoDimView reports only tvTitle.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mainMediaFrame;
      ConstraintLayout mainMediaFrame = rootView.findViewById(id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.playerView;
      ExoPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CharWrapTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoDimView;
      ImageView videoDimView = rootView.findViewById(id);
      if (videoDimView == null) {
        break missingId;
      }

      id = R.id.videoPreviewImageView;
      AppCompatImageView videoPreviewImageView = rootView.findViewById(id);
      if (videoPreviewImageView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all lookups succeed; a different root
      // type throws ClassCastException here.
      return new VhPromotionImageTitleBinding((ConstraintLayout) rootView, divider, mainMediaFrame,
          playerView, titleContainer, tvTitle, videoDimView, videoPreviewImageView);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing id by
    // name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
