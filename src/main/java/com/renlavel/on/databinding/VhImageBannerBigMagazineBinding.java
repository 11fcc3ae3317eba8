/*
 * Gives typed access to the magazine banner layout's pager, a navigation Group and two buttons.
 * The two inflate overloads build the layout and pass its root to bind. bind looks up the four
 * child IDs in order and fails on the first one that is absent. The root must be a
 * ConstraintLayout. The fields are final and never null once constructed.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigMagazineSwipeViewPager;

public final class VhImageBannerBigMagazineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageBannerBigMagazineSwipeViewPager bannerPager;

  /**
   * A ConstraintLayout Group is a helper rather than a container; changing its visibility applies
   * to the views it references.
   */
  @NonNull
  public final Group navGroup;

  @NonNull
  public final ImageButton rollingBtn;

  @NonNull
  public final AppCompatButton viewAllBtn;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private VhImageBannerBigMagazineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBannerBigMagazineSwipeViewPager bannerPager, @NonNull Group navGroup,
      @NonNull ImageButton rollingBtn, @NonNull AppCompatButton viewAllBtn) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.navGroup = navGroup;
    this.rollingBtn = rollingBtn;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageBannerBigMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerBigMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only for layout params and never attaches inside the inflater, so the value
    // handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.vh_image_banner_big_magazine, parent, false);
    // Needs a non-null parent whenever attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerBigMagazineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // A break leaves id set to the ID that was not found. For example, a missing navGroup stops
    // the lookups after bannerPager, and the message names R.id.navGroup.
    missingId: {
      id = R.id.bannerPager;
      // The typed assignment casts the found view, so an ID bound to a different widget class
      // throws ClassCastException here.
      ImageBannerBigMagazineSwipeViewPager bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.navGroup;
      Group navGroup = rootView.findViewById(id);
      if (navGroup == null) {
        break missingId;
      }

      id = R.id.rollingBtn;
      ImageButton rollingBtn = rootView.findViewById(id);
      if (rollingBtn == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      AppCompatButton viewAllBtn = rootView.findViewById(id);
      if (viewAllBtn == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout root is
      // another class.
      return new VhImageBannerBigMagazineBinding((ConstraintLayout) rootView, bannerPager, navGroup,
          rollingBtn, viewAllBtn);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
