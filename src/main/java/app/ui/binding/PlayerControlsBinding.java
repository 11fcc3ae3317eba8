/*
 * Binds a video player's control overlay. bind looks up twelve required views by id under a
 * FrameLayout root, in a fixed order, and passes them to the constructor, which also finds the
 * shutter view on its own. Play, pause, full-screen and sound controls are ResponsiveImageViews,
 * the progress bar is ExoPlayer's DefaultTimeBar, and position and duration are text views. A
 * missing required view ends the bind with a NullPointerException naming it. There is no inflate
 * method, so callers pass a root they have inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayAndPause;

  @NonNull
  public final View exoDim;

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
  public final ResponsiveImageView ivSound;

  @NonNull
  public final ConstraintLayout llPlayerView;

  @NonNull
  public final ImageView preImageView;

  @NonNull
  public final RelativeLayout preImageViewLayout;

  /**
   * This view is not a constructor argument and is not checked by bind. The constructor fills it
   * with findViewById, so it is null when the root's tree holds no view with that id.
   */
  @NonNull
  public final View vShutter;

  /**
   * Stores the arguments without checking them. Callers other than bind skip the id checks, so
   * each argument must already be non-null. Only vShutter is resolved here, from rootView.
   */
  public PlayerControlsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPlayAndPause, @NonNull View exoDim, @NonNull TextView exoDuration,
      @NonNull ResponsiveImageView exoPause, @NonNull ResponsiveImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ResponsiveImageView ivFullscreen, @NonNull ResponsiveImageView ivSound,
      @NonNull ConstraintLayout llPlayerView, @NonNull ImageView preImageView,
      @NonNull RelativeLayout preImageViewLayout) {
    this.rootView = rootView;
    this.clPlayAndPause = clPlayAndPause;
    this.exoDim = exoDim;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.ivFullscreen = ivFullscreen;
    this.ivSound = ivSound;
    this.llPlayerView = llPlayerView;
    this.preImageView = preImageView;
    this.preImageViewLayout = preImageViewLayout;
    // findViewById also matches rootView itself and searches its whole subtree, whereas the
    // lookups in bind search only the root's descendants.
    this.vShutter = rootView.findViewById(R.id.vShutter);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout, or the cast at the end throws ClassCastException once every
   * lookup has passed. Lookups stop at the first null. For example, with both exo_pause and
   * exo_play absent, the error names only exo_pause, because it is looked up first.
   */
  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clPlayAndPause;
      ConstraintLayout clPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (clPlayAndPause == null) {
        break missingId;
      }

      id = R.id.exo_dim;
      View exoDim = ViewBindings.findChildViewById(rootView, id);
      if (exoDim == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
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
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      ResponsiveImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ResponsiveImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // The resource id is llPlayer_view while the field is llPlayerView, so renaming one does not
      // rename the other.
      id = R.id.llPlayer_view;
      ConstraintLayout llPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerView == null) {
        break missingId;
      }

      id = R.id.preImageView;
      ImageView preImageView = ViewBindings.findChildViewById(rootView, id);
      if (preImageView == null) {
        break missingId;
      }

      id = R.id.preImageViewLayout;
      RelativeLayout preImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (preImageViewLayout == null) {
        break missingId;
      }

      return new PlayerControlsBinding((FrameLayout) rootView, clPlayAndPause, exoDim, exoDuration,
          exoPause, exoPlay, exoPosition, exoProgress, ivFullscreen, ivSound, llPlayerView,
          preImageView, preImageViewLayout);
    }
    // id still holds the failing lookup's id, because every break directly follows its own
    // assignment and check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
