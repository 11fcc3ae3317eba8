/*
 * Binds a video banner layout whose ConstraintLayout root holds five required children: a play
 * button image, a preview image, a FrameLayout, a VerticalExoPlayerView and a title TextView. bind
 * looks them up under the root in that order. At the first one missing, it throws
 * NullPointerException with that id's resource name, so later views are not checked. inflate
 * builds the layout, optionally adds it to a parent, then calls bind, so both ways of creating the
 * binding share the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;
import com.renlavel.on.ui.widget.VerticalExoPlayerView;

public final class VideoBanner5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView imgPlayBtn;

  @NonNull
  public final ImageView ivVideoPreviewImage;

  /**
   * The field uses camel case, but the layout id is main_media_frame, so error messages and layout
   * edits must use the underscored spelling.
   */
  @NonNull
  public final FrameLayout mainMediaFrame;

  /**
   * Held as the VerticalExoPlayerView type, so callers get its own methods without casting; bind
   * fails with ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final VerticalExoPlayerView playerView;

  @NonNull
  public final TextView videoTitle;

  public VideoBanner5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView imgPlayBtn, @NonNull ImageView ivVideoPreviewImage,
      @NonNull FrameLayout mainMediaFrame, @NonNull VerticalExoPlayerView playerView,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.imgPlayBtn = imgPlayBtn;
    this.ivVideoPreviewImage = ivVideoPreviewImage;
    this.mainMediaFrame = mainMediaFrame;
    this.playerView = playerView;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBanner5Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw can report the first child that is absent.
    int id;
    missingId: {
      id = R.id.imgPlayBtn;
      ResponsiveImageView imgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBtn == null) {
        break missingId;
      }

      id = R.id.ivVideoPreviewImage;
      ImageView ivVideoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreviewImage == null) {
        break missingId;
      }

      // Example: if the two image views are found but this frame is missing, id keeps
      // main_media_frame's id. The lookups of playerView and videoTitle are skipped, and the
      // message ends in id/main_media_frame rather than mainMediaFrame.
      id = R.id.main_media_frame;
      FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.playerView;
      VerticalExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass; a root of another
      // type fails here with ClassCastException.
      return new VideoBanner5Binding((ConstraintLayout) rootView, imgPlayBtn, ivVideoPreviewImage,
          mainMediaFrame, playerView, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoBanner5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind casts. Adding it to the parent
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_banner_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
