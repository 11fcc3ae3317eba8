/*
 * Binds dialog_camera_guide_message: a RelativeLayout root containing a ResponsiveImageView, a
 * LinearLayout and a PreviewViewPager. inflate hands the inflated root to bind, which finds the
 * three children in order. bind returns the binding or throws a NullPointerException naming the
 * first missing id. Every returned instance has all three children set as final references.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.PreviewViewPager;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class DialogCameraGuideMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResponsiveImageView closeBtn;

  @NonNull
  public final LinearLayout dotViewPager;

  @NonNull
  public final PreviewViewPager imgViewPager;

  private DialogCameraGuideMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ResponsiveImageView closeBtn, @NonNull LinearLayout dotViewPager,
      @NonNull PreviewViewPager imgViewPager) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dotViewPager = dotViewPager;
    this.imgViewPager = imgViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGuideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's RelativeLayout root rather than the container, which
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_camera_guide_message, parent, false);
    // A true value needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGuideMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break skips the return and reaches the throw below.
    missingId: {
      id = R.id.closeBtn;
      ResponsiveImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dotViewPager;
      LinearLayout dotViewPager = rootView.findViewById(id);
      if (dotViewPager == null) {
        break missingId;
      }

      id = R.id.imgViewPager;
      PreviewViewPager imgViewPager = rootView.findViewById(id);
      if (imgViewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all three children are found. Any other root
      // type throws ClassCastException here.
      return new DialogCameraGuideMessageBinding((RelativeLayout) rootView, closeBtn, dotViewPager,
          imgViewPager);
    }
    // Example: if closeBtn is present but dotViewPager is missing, id is R.id.dotViewPager here.
    // That entry appears in the message, and imgViewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
