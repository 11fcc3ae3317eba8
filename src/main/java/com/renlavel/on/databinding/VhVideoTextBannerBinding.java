/*
 * Wraps one inflated card layout and exposes its video banner views as typed fields. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each required child by id, binds the two included product item layouts through their own binding
 * class, and then constructs the instance. An instance holds the views of exactly one inflated
 * tree, so callers keep it next to that tree and read views from it instead of searching again.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class VhVideoTextBannerBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot with the card type, so callers get the concrete root
   * without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A nested binding rather than a view, built from the root of an included layout;
   * secondProductItem uses the same binding type for the second inclusion.
   */
  @NonNull
  public final ViewVideoTextBannerInnerProductItemBinding firstProductItem;

  @NonNull
  public final ImageView ivVideoPreviewImage;

  @NonNull
  public final LinearLayout llProductDesc;

  @NonNull
  public final LinearLayout llProductTwo;

  @NonNull
  public final ConstraintLayout mainMediaFrame;

  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final ViewVideoTextBannerInnerProductItemBinding secondProductItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final ImageView videoDimView;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives has
   * already passed a null check.
   */
  private VhVideoTextBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewVideoTextBannerInnerProductItemBinding firstProductItem,
      @NonNull ImageView ivVideoPreviewImage, @NonNull LinearLayout llProductDesc,
      @NonNull LinearLayout llProductTwo, @NonNull ConstraintLayout mainMediaFrame,
      @NonNull ExoPlayerView playerView,
      @NonNull ViewVideoTextBannerInnerProductItemBinding secondProductItem,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleSub, @NonNull ImageView videoDimView) {
    this.rootView = rootView;
    this.firstProductItem = firstProductItem;
    this.ivVideoPreviewImage = ivVideoPreviewImage;
    this.llProductDesc = llProductDesc;
    this.llProductTwo = llProductTwo;
    this.mainMediaFrame = mainMediaFrame;
    this.playerView = playerView;
    this.secondProductItem = secondProductItem;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.videoDimView = videoDimView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVideoTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to create layout params for the root, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVideoTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, while false stops the
    // inflater from attaching it; the addView below does the attaching. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vh_video_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVideoTextBannerBinding bind(@NonNull View rootView) {
    // Every step sets id before its lookup, so a break out of the labeled block leaves id holding
    // the view that was not found. If several views are missing, the first one in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.firstProductItem;
      View firstProductItem = rootView.findViewById(id);
      if (firstProductItem == null) {
        break missingId;
      }
      // The included layout's own children are resolved by that binding class, starting from the
      // root view found just above.
      ViewVideoTextBannerInnerProductItemBinding binding_firstProductItem = ViewVideoTextBannerInnerProductItemBinding.bind(firstProductItem);

      id = R.id.ivVideoPreviewImage;
      ImageView ivVideoPreviewImage = rootView.findViewById(id);
      if (ivVideoPreviewImage == null) {
        break missingId;
      }

      id = R.id.llProductDesc;
      LinearLayout llProductDesc = rootView.findViewById(id);
      if (llProductDesc == null) {
        break missingId;
      }

      id = R.id.llProductTwo;
      LinearLayout llProductTwo = rootView.findViewById(id);
      if (llProductTwo == null) {
        break missingId;
      }

      id = R.id.main_media_frame;
      ConstraintLayout mainMediaFrame = rootView.findViewById(id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.player_view;
      ExoPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.secondProductItem;
      View secondProductItem = rootView.findViewById(id);
      if (secondProductItem == null) {
        break missingId;
      }
      ViewVideoTextBannerInnerProductItemBinding binding_secondProductItem = ViewVideoTextBannerInnerProductItemBinding.bind(secondProductItem);

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      TextView tvTitleSub = rootView.findViewById(id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = R.id.videoDimView;
      ImageView videoDimView = rootView.findViewById(id);
      if (videoDimView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new VhVideoTextBannerBinding((MaterialCardView) rootView, binding_firstProductItem,
          ivVideoPreviewImage, llProductDesc, llProductTwo, mainMediaFrame, playerView,
          binding_secondProductItem, tvTitle, tvTitleSub, videoDimView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
