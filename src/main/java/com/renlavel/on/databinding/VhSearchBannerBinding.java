/*
 * Binds the vh_search_banner layout, exposing its one banner ImageView under a ConstraintLayout
 * root. Both inflate paths end in bind, which either returns a complete binding or throws naming
 * the missing image view.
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

public final class VhSearchBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchBanner;

  private VhSearchBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchBanner) {
    this.rootView = rootView;
    this.ivSearchBanner = ivSearchBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is returned; addView afterwards needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_search_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a null result always reports ivSearchBanner.
      id = R.id.ivSearchBanner;
      ImageView ivSearchBanner = rootView.findViewById(id);
      if (ivSearchBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new VhSearchBannerBinding((ConstraintLayout) rootView, ivSearchBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
