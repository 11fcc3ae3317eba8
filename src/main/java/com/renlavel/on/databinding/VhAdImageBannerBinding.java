/*
 * Gives callers the ad banner layout's ConstraintLayout root together with its label TextView and
 * banner ImageView, found once so no later lookups are needed. Both inflate overloads end in bind,
 * which checks adIcon and then adImageBanner. bind throws on the first absent view, naming its
 * resource.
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
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_ad_image_banner.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhAdImageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView adImageBanner;

  private VhAdImageBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull ImageView adImageBanner) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.adImageBanner = adImageBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhAdImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhAdImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself. When
    // attachToParent is true, the view is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_ad_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhAdImageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // adIcon is checked first, so if both views are absent the exception names adIcon and not
      // adImageBanner.
      id = R.id.adIcon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adImageBanner;
      ImageView adImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (adImageBanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // here with a ClassCastException.
      return new VhAdImageBannerBinding((ConstraintLayout) rootView, adIcon, adImageBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
