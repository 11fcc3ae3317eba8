/*
 * Binds vh_my_story_feed_image, a FrameLayout root with one ImageView. inflate creates the tree
 * and delegates to bind, which finds the ImageView and constructs the holder, or throws naming the
 * id when it is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_my_story_feed_image.xml: a FrameLayout root and the views its callers read.
 */
public final class VhMyStoryFeedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImageReview;

  private VhMyStoryFeedImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImageReview) {
    this.rootView = rootView;
    this.ivImageReview = ivImageReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMyStoryFeedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means a detached root whose XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMyStoryFeedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root; the parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.vh_my_story_feed_image, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMyStoryFeedImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImageReview;
      // Searches only beneath rootView; a root that itself carried this id would not match.
      ImageView ivImageReview = ViewBindings.findChildViewById(rootView, id);
      if (ivImageReview == null) {
        break missingId;
      }

      // Reached only after the ImageView was found; the FrameLayout cast throws ClassCastException
      // for any other root type.
      return new VhMyStoryFeedImageBinding((FrameLayout) rootView, ivImageReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
