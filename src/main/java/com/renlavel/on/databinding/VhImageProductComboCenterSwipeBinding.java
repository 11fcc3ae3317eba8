/*
 * Holds typed references to the views of the swipe combo layout: a background image, a view pager
 * and a page indicator. Callers use these fields instead of looking the views up again. Both
 * inflate overloads load the layout and pass its root to bind. bind resolves all three children
 * once and builds an instance only if every one is found; otherwise it throws with the first
 * absent ID. An instance keeps no state beyond these final references.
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
import com.renlavel.on.ui.recyclerview.viewholder.SwipeViewPagerPageIndicatorImageProductComboCenter;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhImageProductComboCenterSwipeBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot. Its type is ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView backgroundImageView;

  @NonNull
  public final SwipeViewPagerPageIndicatorImageProductComboCenter imageProductComboCenterViewPager;

  @NonNull
  public final ImageBannerPageIndicator pageIndicator;

  private VhImageProductComboCenterSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView backgroundImageView,
      @NonNull SwipeViewPagerPageIndicatorImageProductComboCenter imageProductComboCenterViewPager,
      @NonNull ImageBannerPageIndicator pageIndicator) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.imageProductComboCenterViewPager = imageProductComboCenterViewPager;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageProductComboCenterSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageProductComboCenterSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens below through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vh_image_product_combo_center_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageProductComboCenterSwipeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if backgroundImageView is found but the pager is not, the message names
    // imageProductComboCenterViewPager.
    missingId: {
      id = R.id.backgroundImageView;
      ResponsiveImageView backgroundImageView = (ResponsiveImageView) rootView.findViewById(id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.imageProductComboCenterViewPager;
      SwipeViewPagerPageIndicatorImageProductComboCenter imageProductComboCenterViewPager = (SwipeViewPagerPageIndicatorImageProductComboCenter) rootView.findViewById(id);
      if (imageProductComboCenterViewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      ImageBannerPageIndicator pageIndicator = (ImageBannerPageIndicator) rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless rootView is a ConstraintLayout. Each child cast
      // above does the same if its ID matches a view of another type.
      return new VhImageProductComboCenterSwipeBinding((ConstraintLayout) rootView,
          backgroundImageView, imageProductComboCenterViewPager, pageIndicator);
    }
    // Resources.getResourceName returns the ID in "package:type/entry" form, and that text is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
