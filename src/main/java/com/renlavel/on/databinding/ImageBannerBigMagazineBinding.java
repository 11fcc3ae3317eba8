/*
 * Holds typed references to the adIcon TextView and the bannerImage ImageView inside a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind checks adIcon,
 * then bannerImage, and throws a NullPointerException naming the first id not found; otherwise it
 * casts the root and returns the binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ImageBannerBigMagazineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView bannerImage;

  private ImageBannerBigMagazineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adIcon, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerBigMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBannerBigMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_banner_big_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerBigMagazineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only adIcon is reported, because the lookup stops at the first
      // failure.
      id = R.id.adIcon;
      TextView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      return new ImageBannerBigMagazineBinding((ConstraintLayout) rootView, adIcon, bannerImage);
    }
    // Reached only after a break, where id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
