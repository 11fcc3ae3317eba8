/*
 * Binds the activity_product_detail_full_video layout, whose ConstraintLayout root holds one
 * required ProductPlayerView. Both inflate methods end in bind, which casts the root, looks up
 * fullscreenPlayerView, and throws a NullPointerException naming that id if it is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.product.ui.view.ProductPlayerView;

public final class ActivityProductDetailFullVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFullLayout;

  @NonNull
  public final ProductPlayerView fullscreenPlayerView;

  private ActivityProductDetailFullVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFullLayout, @NonNull ProductPlayerView fullscreenPlayerView) {
    this.rootView = rootView;
    this.clFullLayout = clFullLayout;
    this.fullscreenPlayerView = fullscreenPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailFullVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailFullVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_detail_full_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailFullVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // clFullLayout is the root itself, not a looked-up child, so it and getRoot return the same
      // object; a root of another type fails this cast with ClassCastException before any lookup.
      ConstraintLayout clFullLayout = (ConstraintLayout) rootView;

      id = R.id.fullscreenPlayerView;
      ProductPlayerView fullscreenPlayerView = rootView.findViewById(id);
      if (fullscreenPlayerView == null) {
        break missingId;
      }

      return new ActivityProductDetailFullVideoBinding((ConstraintLayout) rootView, clFullLayout,
          fullscreenPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
