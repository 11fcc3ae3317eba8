/*
 * Wraps an inflated brand banner whose root is a ConstraintLayout and exposes its one image view
 * as a field. A caller either calls inflate, which inflates the layout and hands the root to bind,
 * or calls bind on a view tree that already exists. bind looks up the single required child and
 * throws at once if it is absent. The root is exposed twice, through getRoot() and through
 * rootBrandBanner.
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
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_brand_banner.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ViewBrandBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrandBanner;

  /**
   * This is the same object as rootView, because bind passes the root for both arguments, so it is
   * never looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootBrandBanner;

  private ViewBrandBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrandBanner, @NonNull ConstraintLayout rootBrandBanner) {
    this.rootView = rootView;
    this.ivBrandBanner = ivBrandBanner;
    this.rootBrandBanner = rootBrandBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params while the view stays
    // detached. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_brand_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBrandBanner;
      ImageView ivBrandBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandBanner == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other class raises ClassCastException
      // instead of the missing-view exception.
      return new ViewBrandBannerBinding((ConstraintLayout) rootView, ivBrandBanner,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
