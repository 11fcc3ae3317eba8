/*
 * Binds a layout holding a banner pager and a page indicator to two final fields. inflate produces
 * the layout root and passes it to bind. bind checks both IDs in order and constructs the binding
 * only when both are found and the root is a ConstraintLayout. There is no other state, and
 * getRoot returns the root that was passed in.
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
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerPageIndicator;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerViewPager;

public final class VhImageBannerForDummyBannerDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageBannerViewPager dummyImageBannerViewPager;

  @NonNull
  public final ImageBannerPageIndicator dummyPageIndicator;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private VhImageBannerForDummyBannerDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBannerViewPager dummyImageBannerViewPager,
      @NonNull ImageBannerPageIndicator dummyPageIndicator) {
    this.rootView = rootView;
    this.dummyImageBannerViewPager = dummyImageBannerViewPager;
    this.dummyPageIndicator = dummyPageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageBannerForDummyBannerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerForDummyBannerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; attaching below keeps the value given to bind as the layout
    // root.
    View root = inflater.inflate(R.layout.vh_image_banner_for_dummy_banner_data, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerForDummyBannerDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // The code after the block runs only on a break. If the pager is found but the indicator is
    // not, id is R.id.dummyPageIndicator and the message names it.
    missingId: {
      id = R.id.dummyImageBannerViewPager;
      // findViewById yields null when the ID is absent from the root and its descendants. A view
      // of another class throws ClassCastException at this typed assignment.
      ImageBannerViewPager dummyImageBannerViewPager = rootView.findViewById(id);
      if (dummyImageBannerViewPager == null) {
        break missingId;
      }

      id = R.id.dummyPageIndicator;
      ImageBannerPageIndicator dummyPageIndicator = rootView.findViewById(id);
      if (dummyPageIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VhImageBannerForDummyBannerDataBinding((ConstraintLayout) rootView,
          dummyImageBannerViewPager, dummyPageIndicator);
    }
    // getResourceName throws Resources.NotFoundException for an ID that is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
