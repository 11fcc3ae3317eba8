/*
 * Binds the top banner layout and exposes its single ImageView. inflate loads the layout and hands
 * the root to bind. bind finds the banner view or throws an exception naming its ID.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhImageTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  private VhImageTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so only when asked and requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.vh_image_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageTopBannerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.ivBanner;
      // findViewById searches the whole tree under rootView. A view with this ID that is not an
      // ImageView makes the cast throw ClassCastException.
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // rootView has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new VhImageTopBannerBinding((ConstraintLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
