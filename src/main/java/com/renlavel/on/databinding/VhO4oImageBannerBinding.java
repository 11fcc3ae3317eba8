/*
 * Holds typed references to the views of the vh_o4o_image_banner layout: a LoopViewPager and an
 * ImageBannerPageIndicator under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up the two views by id and either returns a binding that holds them with the root, or
 * throws a NullPointerException naming the first absent id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerPageIndicator;

public final class VhO4oImageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopViewPager imageBannerViewPager;

  @NonNull
  public final ImageBannerPageIndicator pageIndicator;

  private VhO4oImageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopViewPager imageBannerViewPager,
      @NonNull ImageBannerPageIndicator pageIndicator) {
    this.rootView = rootView;
    this.imageBannerViewPager = imageBannerViewPager;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhO4oImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and has no container from which
    // to build its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhO4oImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView call below does that. So attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_o4o_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhO4oImageBannerBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageBannerViewPager;
      LoopViewPager imageBannerViewPager = rootView.findViewById(id);
      if (imageBannerViewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      ImageBannerPageIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs only after both lookups have succeeded.
      return new VhO4oImageBannerBinding((ConstraintLayout) rootView, imageBannerViewPager,
          pageIndicator);
    }
    // id still holds the id of the lookup that broke out. For example, when the pager is found but
    // the indicator is not, it is R.id.pageIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
