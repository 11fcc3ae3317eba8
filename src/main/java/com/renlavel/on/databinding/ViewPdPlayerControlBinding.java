/*
 * Binds the player control layout, a FrameLayout whose children include a DefaultTimeBar, position
 * and duration texts, views under the exo_play and exo_pause IDs, mute and fullscreen image views
 * and a bottom bar. Callers go through inflate or straight to bind, and inflate only creates the
 * view tree and hands its root to bind. bind checks the nine children in a fixed sequence and
 * throws at the first one absent, naming its resource, so a returned binding never holds a null
 * child.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewPdPlayerControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayerView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ResponsiveImageView exoPause;

  @NonNull
  public final ResponsiveImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ResponsiveImageView ivFullscreen;

  @NonNull
  public final ResponsiveImageView ivMute;

  @NonNull
  public final LinearLayout llBottomBar;

  private ViewPdPlayerControlBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPlayerView, @NonNull TextView exoDuration,
      @NonNull ResponsiveImageView exoPause, @NonNull ResponsiveImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ResponsiveImageView ivFullscreen, @NonNull ResponsiveImageView ivMute,
      @NonNull LinearLayout llBottomBar) {
    this.rootView = rootView;
    this.clPlayerView = clPlayerView;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.ivFullscreen = ivFullscreen;
    this.ivMute = ivMute;
    this.llBottomBar = llBottomBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPdPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPdPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false still gives the root the parent's layout params.
    // Attaching happens separately below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_pd_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPdPlayerControlBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the code after the labeled block knows which one
    // was missing. For example, if exo_position is absent, the message names exo_position even
    // though clPlayerView through exo_play were found.
    int id;
    missingId: {
      id = R.id.clPlayerView;
      ConstraintLayout clPlayerView = rootView.findViewById(id);
      if (clPlayerView == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ResponsiveImageView exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ResponsiveImageView exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // Assigning findViewById's generic result to DefaultTimeBar casts it, so a view of another
      // class under exo_progress throws ClassCastException rather than the missing-view exception.
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      ResponsiveImageView ivFullscreen = rootView.findViewById(id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ResponsiveImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nine children are found, so a wrong root type
      // shows up only when the layout is otherwise complete.
      return new ViewPdPlayerControlBinding((FrameLayout) rootView, clPlayerView, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, ivFullscreen, ivMute, llBottomBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
