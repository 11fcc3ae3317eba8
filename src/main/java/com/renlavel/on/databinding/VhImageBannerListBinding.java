/*
 * Wraps an inflated banner-list layout whose root is a LinearLayout and holds its one
 * RecyclerView, so callers reach that child through a field instead of repeated lookups. Either
 * inflate overload loads the layout and hands the root to bind, which resolves the child or
 * throws, and the private constructor is reached only through bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhImageBannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imageBannerRecyclerView;

  private VhImageBannerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageBannerRecyclerView) {
    this.rootView = rootView;
    this.imageBannerRecyclerView = imageBannerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens by hand below, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_image_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, after the break, it still names the view that was not
    // found when the error message is built.
    missingId: {
      id = R.id.imageBannerRecyclerView;
      RecyclerView imageBannerRecyclerView = rootView.findViewById(id);
      if (imageBannerRecyclerView == null) {
        break missingId;
      }

      return new VhImageBannerListBinding((LinearLayout) rootView, imageBannerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
