/*
 * Collects the views of a media player control overlay into one object: dimming view, position and
 * duration text, play and pause buttons, an ExoPlayer DefaultTimeBar, fullscreen and sound
 * buttons, and several containers. The only way to build one is bind, which takes an existing view
 * tree. Its root must be a FrameLayout. bind resolves thirteen children by id in the order the
 * fields are declared. It throws on the first one absent, naming it by resource name, and
 * otherwise returns a binding holding all of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class PlayerControlsBinding2 implements ViewBinding {
  /**
   * The overlay's top view and the object getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, so callers get just the methods View offers on it.
   */
  @NonNull
  public final View exoDim;

  @NonNull
  public final ExcludeFontPaddingTextView exoDuration;

  @NonNull
  public final ResponsiveImageView exoPause;

  @NonNull
  public final ResponsiveImageView exoPlay;

  @NonNull
  public final ExcludeFontPaddingTextView exoPosition;

  /**
   * The progress bar type comes from the ExoPlayer UI library; a view with this id but a different
   * class would not match this field type.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * ivFullscreen and ivFullscreenExit are separate views, and both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final ResponsiveImageView ivFullscreen;

  @NonNull
  public final ResponsiveImageView ivFullscreenExit;

  @NonNull
  public final ResponsiveImageView ivSound;

  @NonNull
  public final ConstraintLayout llPlayerView;

  @NonNull
  public final LinearLayout playerBottomRootView;

  @NonNull
  public final ImageView preImageView;

  @NonNull
  public final RelativeLayout preImageViewLayout;

  /**
   * Fourteen parameters, several of the same type; for example, five are ResponsiveImageView. An
   * argument swap among them compiles silently, so callers must keep this exact order.
   */
  public PlayerControlsBinding2(@NonNull FrameLayout rootView, @NonNull View exoDim,
      @NonNull ExcludeFontPaddingTextView exoDuration, @NonNull ResponsiveImageView exoPause,
      @NonNull ResponsiveImageView exoPlay, @NonNull ExcludeFontPaddingTextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ResponsiveImageView ivFullscreen,
      @NonNull ResponsiveImageView ivFullscreenExit, @NonNull ResponsiveImageView ivSound,
      @NonNull ConstraintLayout llPlayerView, @NonNull LinearLayout playerBottomRootView,
      @NonNull ImageView preImageView, @NonNull RelativeLayout preImageViewLayout) {
    this.rootView = rootView;
    this.exoDim = exoDim;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.ivFullscreen = ivFullscreen;
    this.ivFullscreenExit = ivFullscreenExit;
    this.ivSound = ivSound;
    this.llPlayerView = llPlayerView;
    this.playerBottomRootView = playerBottomRootView;
    this.preImageView = preImageView;
    this.preImageViewLayout = preImageViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, this class has no inflate factory. The caller must already
   * hold the view tree.
   */
  @NonNull
  public static PlayerControlsBinding2 bind(@NonNull View rootView) {
    // Set before every lookup so that, on a break, it names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.exo_dim;
      // Lookups stop at the first null, so one absent view keeps later ones from being searched.
      View exoDim = ViewBindings.findChildViewById(rootView, id);
      if (exoDim == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      ExcludeFontPaddingTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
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
      ExcludeFontPaddingTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivFullscreenExit;
      ResponsiveImageView ivFullscreenExit = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreenExit == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ResponsiveImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // The resource id is spelled llPlayer_view while the field is llPlayerView. A search by the
      // field name will not find the id.
      id = R.id.llPlayer_view;
      ConstraintLayout llPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerView == null) {
        break missingId;
      }

      id = R.id.playerBottomRootView;
      LinearLayout playerBottomRootView = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomRootView == null) {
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

      // Runs only when all thirteen lookups succeeded. If the root is not a FrameLayout, the cast
      // throws ClassCastException instead of the missing-id error.
      return new PlayerControlsBinding2((FrameLayout) rootView, exoDim, exoDuration, exoPause,
          exoPlay, exoPosition, exoProgress, ivFullscreen, ivFullscreenExit, ivSound, llPlayerView,
          playerBottomRootView, preImageView, preImageViewLayout);
    }
    // For example, if exo_progress is absent, the five earlier lookups succeeded and id equals
    // R.id.exo_progress, so the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
