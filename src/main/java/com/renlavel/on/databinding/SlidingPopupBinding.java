/*
 * Wraps sliding_popup, a RelativeLayout with two ImageViews, slideClose and slidePopupImage.
 * inflate builds the layout and hands its root to bind, which finds both by id and returns them
 * with the root.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class SlidingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView slideClose;

  @NonNull
  public final ImageView slidePopupImage;

  private SlidingPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView slideClose,
      @NonNull ImageView slidePopupImage) {
    this.rootView = rootView;
    this.slideClose = slideClose;
    this.slidePopupImage = slidePopupImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the flag alone decide whether addView runs, so the view is
    // never added twice; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.sliding_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingPopupBinding bind(@NonNull View rootView) {
    int id;
    // slideClose is checked before slidePopupImage. If both are missing, only slideClose is named
    // in the exception.
    missingId: {
      id = R.id.slideClose;
      ImageView slideClose = rootView.findViewById(id);
      if (slideClose == null) {
        break missingId;
      }

      id = R.id.slidePopupImage;
      ImageView slidePopupImage = rootView.findViewById(id);
      if (slidePopupImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SlidingPopupBinding((RelativeLayout) rootView, slideClose, slidePopupImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
