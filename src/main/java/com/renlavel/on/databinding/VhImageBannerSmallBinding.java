/*
 * Binds a small image-banner layout rooted at a ConstraintLayout, exposing its one required
 * ImageView plus the root under a second name. inflate loads the layout, optionally attaches it by
 * hand, and defers to bind, which throws a NullPointerException naming the id if the image is
 * absent.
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

public final class VhImageBannerSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ConstraintLayout testRootLayout;

  private VhImageBannerSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBanner, @NonNull ConstraintLayout testRootLayout) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.testRootLayout = testRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageBannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.vh_image_banner_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerSmallBinding bind(@NonNull View rootView) {
    int id;
    // Only imageBanner is looked up, so it is the only id that can appear in the error message.
    missingId: {
      id = R.id.imageBanner;
      ImageView imageBanner = rootView.findViewById(id);
      if (imageBanner == null) {
        break missingId;
      }

      // The root layout itself is also exposed as testRootLayout.
      ConstraintLayout testRootLayout = (ConstraintLayout) rootView;

      // rootView and testRootLayout are the same object, so changes made through either field act
      // on the one root view.
      return new VhImageBannerSmallBinding((ConstraintLayout) rootView, imageBanner,
          testRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
