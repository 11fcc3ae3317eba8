/*
 * Wraps the vh_side_menu_simple_banner layout, a FrameLayout root holding one required ImageView.
 * Both inflate overloads end in bind, which either returns a binding holding that image or throws
 * a NullPointerException naming its id.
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
 * Binding for vh_side_menu_simple_banner.xml: a FrameLayout root and the views its callers read.
 * app.sidemenu.SimpleBannerHolder binds the same layout under the name SimpleBannerBinding.
 */
public final class VhSideMenuSimpleBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSimpleBanner;

  private VhSideMenuSimpleBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSimpleBanner) {
    this.rootView = rootView;
    this.ivSimpleBanner = ivSimpleBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSideMenuSimpleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSideMenuSimpleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView. With attachToParent false, the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.vh_side_menu_simple_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSideMenuSimpleBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSimpleBanner;
      // findChildViewById searches below the root, so an ImageView that is itself the root would
      // not match this id.
      ImageView ivSimpleBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleBanner == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new VhSideMenuSimpleBannerBinding((FrameLayout) rootView, ivSimpleBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, any failure here names ivSimpleBanner, as a message ending in
    // ":id/ivSimpleBanner".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
