/*
 * Gives typed access to ten views of a video review item rooted at a LinearLayout, including an
 * ExoPlayerView and a ConstraintLayout profile block. Calls flow from inflate to bind to the
 * private constructor. bind searches each id in turn and either returns the filled holder or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

/**
 * Binding for vh_feed_reviewer_video.xml: a LinearLayout root and the views its callers read.
 */
public final class VhFeedReviewerVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRvProfileLayout;

  /**
   * The player view is only located here; nothing in this class starts, stops or releases
   * playback.
   */
  @NonNull
  public final ExoPlayerView epRvVideoView;

  @NonNull
  public final TextView ivRvName;

  @NonNull
  public final ImageView ivRvProductImg;

  @NonNull
  public final ImageView ivRvProfileImg;

  @NonNull
  public final TextView ivRvReview;

  @NonNull
  public final TextView tvRvCommentCount;

  @NonNull
  public final TextView tvRvHelpfulCount;

  @NonNull
  public final TextView tvRvProductTitle;

  @NonNull
  public final TextView tvRvRegTime;

  /**
   * Private, so the only path to an instance is bind, which has already checked every argument for
   * null.
   */
  private VhFeedReviewerVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRvProfileLayout, @NonNull ExoPlayerView epRvVideoView,
      @NonNull TextView ivRvName, @NonNull ImageView ivRvProductImg,
      @NonNull ImageView ivRvProfileImg, @NonNull TextView ivRvReview,
      @NonNull TextView tvRvCommentCount, @NonNull TextView tvRvHelpfulCount,
      @NonNull TextView tvRvProductTitle, @NonNull TextView tvRvRegTime) {
    this.rootView = rootView;
    this.clRvProfileLayout = clRvProfileLayout;
    this.epRvVideoView = epRvVideoView;
    this.ivRvName = ivRvName;
    this.ivRvProductImg = ivRvProductImg;
    this.ivRvProfileImg = ivRvProfileImg;
    this.ivRvReview = ivRvReview;
    this.tvRvCommentCount = tvRvCommentCount;
    this.tvRvHelpfulCount = tvRvHelpfulCount;
    this.tvRvProductTitle = tvRvProductTitle;
    this.tvRvRegTime = tvRvRegTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static VhFeedReviewerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never handed to the inflater. The root is added with addView only when
   * requested, which needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static VhFeedReviewerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_feed_reviewer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root holding all ten ids. The cast is applied only after every lookup
   * has passed, so a wrong root type with all ids present surfaces as ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static VhFeedReviewerVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order starting with the profile layout; with both epRvVideoView and
      // tvRvRegTime absent, the exception names epRvVideoView, the earlier of the two.
      id = R.id.clRvProfileLayout;
      ConstraintLayout clRvProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRvProfileLayout == null) {
        break missingId;
      }

      id = R.id.epRvVideoView;
      ExoPlayerView epRvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (epRvVideoView == null) {
        break missingId;
      }

      id = R.id.ivRvName;
      TextView ivRvName = ViewBindings.findChildViewById(rootView, id);
      if (ivRvName == null) {
        break missingId;
      }

      id = R.id.ivRvProductImg;
      ImageView ivRvProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRvProductImg == null) {
        break missingId;
      }

      id = R.id.ivRvProfileImg;
      ImageView ivRvProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRvProfileImg == null) {
        break missingId;
      }

      id = R.id.ivRvReview;
      TextView ivRvReview = ViewBindings.findChildViewById(rootView, id);
      if (ivRvReview == null) {
        break missingId;
      }

      id = R.id.tvRvCommentCount;
      TextView tvRvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvRvHelpfulCount;
      TextView tvRvHelpfulCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRvHelpfulCount == null) {
        break missingId;
      }

      id = R.id.tvRvProductTitle;
      TextView tvRvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvRvRegTime;
      TextView tvRvRegTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRvRegTime == null) {
        break missingId;
      }

      return new VhFeedReviewerVideoBinding((LinearLayout) rootView, clRvProfileLayout,
          epRvVideoView, ivRvName, ivRvProductImg, ivRvProfileImg, ivRvReview, tvRvCommentCount,
          tvRvHelpfulCount, tvRvProductTitle, tvRvRegTime);
    }
    // id is the last one assigned, which is the id whose lookup returned null; getResourceName
    // yields the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
