/*
 * Wraps the view_on_tv_cate_content_item layout, a LinearLayout with fifteen required children:
 * images, text views, container layouts, a divider and an ExoPlayerView. Callers obtain it from
 * either inflate overload or from bind on an existing view. bind looks up each child once in
 * declaration order and throws on the first one it cannot find, so a returned binding has every
 * field non-null. The references are fixed at bind time and are not refreshed if views are later
 * added or replaced.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

/**
 * Binding for view_on_tv_cate_content_item.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewOnTvCateContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlayBtn;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivUserThumbnail;

  @NonNull
  public final ImageView ivVideoPreviewImage;

  @NonNull
  public final LinearLayout llContentArea;

  @NonNull
  public final FrameLayout mainMediaFrame;

  /**
   * Typed as the app's ExoPlayerView, so the view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private ViewOnTvCateContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPlayBtn, @NonNull ImageView ivLikeIcon, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivUserThumbnail, @NonNull ImageView ivVideoPreviewImage,
      @NonNull LinearLayout llContentArea, @NonNull FrameLayout mainMediaFrame,
      @NonNull ExoPlayerView playerView, @NonNull TextView tvLike, @NonNull TextView tvPlay,
      @NonNull TextView tvStoreName, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUserId, @NonNull View vDivider) {
    this.rootView = rootView;
    this.imgPlayBtn = imgPlayBtn;
    this.ivLikeIcon = ivLikeIcon;
    this.ivPlayIcon = ivPlayIcon;
    this.ivUserThumbnail = ivUserThumbnail;
    this.ivVideoPreviewImage = ivVideoPreviewImage;
    this.llContentArea = llContentArea;
    this.mainMediaFrame = mainMediaFrame;
    this.playerView = playerView;
    this.tvLike = tvLike;
    this.tvPlay = tvPlay;
    this.tvStoreName = tvStoreName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnTvCateContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from inflation; its layout_* attributes
    // apply only after a parent sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnTvCateContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_on_tv_cate_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnTvCateContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The fifteen lookups run in declaration order and the first miss ends the block; for
      // example, with both tvLike and tvTitle absent, the exception reports tvLike.
      id = R.id.imgPlayBtn;
      // Because findChildViewById is generic, a view with a matching id but the wrong type fails
      // with ClassCastException on this assignment, not with the missing-view error.
      ImageView imgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBtn == null) {
        break missingId;
      }

      id = R.id.ivLikeIcon;
      ImageView ivLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivUserThumbnail;
      ImageView ivUserThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVideoPreviewImage;
      ImageView ivVideoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreviewImage == null) {
        break missingId;
      }

      id = R.id.llContentArea;
      LinearLayout llContentArea = ViewBindings.findChildViewById(rootView, id);
      if (llContentArea == null) {
        break missingId;
      }

      id = R.id.mainMediaFrame;
      FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      // The cast to ExoPlayerView happens here; a layout that places another view type under this
      // id fails on this line.
      id = R.id.playerView;
      ExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below requires all fifteen earlier checks to have
      // found a view.
      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast to LinearLayout is done only after every child is found, so a wrong root
      // type surfaces only when all children are present.
      return new ViewOnTvCateContentItemBinding((LinearLayout) rootView, imgPlayBtn, ivLikeIcon,
          ivPlayIcon, ivUserThumbnail, ivVideoPreviewImage, llContentArea, mainMediaFrame,
          playerView, tvLike, tvPlay, tvStoreName, tvTime, tvTitle, tvUserId, vDivider);
    }
    // Reached only by a break, at which point id still holds the id whose lookup returned null;
    // getResourceName turns it into the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
