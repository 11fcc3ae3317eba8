/*
 * Binds a player control layout rooted in a FrameLayout, exposing an inner ConstraintLayout, two
 * TextViews, a DefaultTimeBar, four ResponsiveImageViews and a LinearLayout. inflate builds the
 * tree from R.layout.view_pd_player_control and hands its root to bind, which resolves all nine
 * children or throws NullPointerException naming the first absent id. Instances keep only these
 * references and no other state.
 */
package app.ui.binding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class PlayerControlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView duration;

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
  public final ConstraintLayout playerView;

  /**
   * Parameters run in a different order from the field declarations: playerView comes second and
   * bottomBar last. Four ResponsiveImageView and two TextView parameters share types, so swapping
   * two of them in a call still compiles and binds the wrong view.
   */
  public PlayerControlBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout playerView,
      @NonNull TextView duration, @NonNull ResponsiveImageView exoPause,
      @NonNull ResponsiveImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ResponsiveImageView ivFullscreen,
      @NonNull ResponsiveImageView ivMute, @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.duration = duration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.ivFullscreen = ivFullscreen;
    this.ivMute = ivMute;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to build layout params and returns the
    // new root itself, which is what bind needs; adding to parent happens by hand afterwards.
    View root = inflater.inflate(R.layout.view_pd_player_control, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor-argument order, so with several views absent the exception
      // names the earliest one, for example clPlayerView before exo_duration.
      id = R.id.clPlayerView;
      ConstraintLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ResponsiveImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ResponsiveImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // findChildViewById is generic over the target type, so a layout that declares a different
      // class under exo_progress fails with ClassCastException at this assignment instead of
      // returning null.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      ResponsiveImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ResponsiveImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      return new PlayerControlBinding((FrameLayout) rootView, playerView, duration, exoPause,
          exoPlay, exoPosition, exoProgress, ivFullscreen, ivMute, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
