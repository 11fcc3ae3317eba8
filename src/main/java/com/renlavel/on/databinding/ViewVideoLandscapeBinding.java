/*
 * Binds view_video_landscape, whose FrameLayout root holds one required child, another FrameLayout
 * named videoLandscapeContainer. Both inflate overloads go through bind, so a binding exists only
 * once that container is found.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_video_landscape.xml: a FrameLayout root and the views its callers read.
 */
public final class ViewVideoLandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout below the root; getRoot and this field are different views even though
   * both have the same type.
   */
  @NonNull
  public final FrameLayout videoLandscapeContainer;

  private ViewVideoLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoLandscapeContainer) {
    this.rootView = rootView;
    this.videoLandscapeContainer = videoLandscapeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params; the root is added to
   * parent afterward only when attachToParent is true.
   */
  @NonNull
  public static ViewVideoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view, the missing-id path can only name videoLandscapeContainer; a root
   * that is not a FrameLayout fails at the cast.
   */
  @NonNull
  public static ViewVideoLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.videoLandscapeContainer;
      FrameLayout videoLandscapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoLandscapeContainer == null) {
        break missingId;
      }

      return new ViewVideoLandscapeBinding((FrameLayout) rootView, videoLandscapeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
