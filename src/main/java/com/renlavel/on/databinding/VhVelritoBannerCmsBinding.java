/*
 * Wraps the CMS banner layout: inflate builds the tree and bind collects the image view, throwing
 * a NullPointerException that names the ID if that view is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binding for R.layout.vh_velrito_banner_cms. The root must be a LinearLayout, or bind throws
 * ClassCastException.
 */
public final class VhVelritoBannerCmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCms;

  /**
   * Same object as the root, because bind takes it from rootView directly instead of looking it up
   * by ID.
   */
  @NonNull
  public final LinearLayout layoutCms;

  private VhVelritoBannerCmsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCms,
      @NonNull LinearLayout layoutCms) {
    this.rootView = rootView;
    this.imgCms = imgCms;
    this.layoutCms = layoutCms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoBannerCmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoBannerCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, and the view is attached below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_velrito_banner_cms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoBannerCmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCms;
      ImageView imgCms = (ImageView) rootView.findViewById(id);
      if (imgCms == null) {
        break missingId;
      }

      // No ID lookup here, since the root itself is this container, so imgCms is the only view
      // that can trigger the missing-view error.
      LinearLayout layoutCms = (LinearLayout) rootView;

      return new VhVelritoBannerCmsBinding((LinearLayout) rootView, imgCms, layoutCms);
    }
    // getResourceName turns the int ID into the readable package:type/entry string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
