/*
 * Binds the fashion magazine banner's pager, count label, navigation Group and two buttons to
 * final typed fields. Both inflate overloads end in bind. bind looks up the five IDs in order and
 * throws on the first one that is absent, so a constructed instance holds only non-null
 * references. The root must be a ConstraintLayout.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerFashionMagazineSwipeViewPager;

public final class VhImageBannerFashionMagazineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageBannerFashionMagazineSwipeViewPager bannerPager;

  @NonNull
  public final TextView countText;

  /**
   * A ConstraintLayout Group is a helper rather than a container; setting its visibility applies
   * to every view it references.
   */
  @NonNull
  public final Group navGroup;

  @NonNull
  public final ImageButton rollingBtn;

  @NonNull
  public final AppCompatButton viewAllBtn;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private VhImageBannerFashionMagazineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBannerFashionMagazineSwipeViewPager bannerPager, @NonNull TextView countText,
      @NonNull Group navGroup, @NonNull ImageButton rollingBtn, @NonNull AppCompatButton viewAllBtn) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.countText = countText;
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
  public static VhImageBannerFashionMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerFashionMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attaching out of the inflater so the returned view is the layout root; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.vh_image_banner_fashion_magazine, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerFashionMagazineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Each break leaves id at the ID that failed. For example, if countText is missing, only
    // bannerPager has been found and the message names R.id.countText.
    missingId: {
      id = R.id.bannerPager;
      // The typed local casts the found view, so a view of another class under this ID throws
      // ClassCastException.
      ImageBannerFashionMagazineSwipeViewPager bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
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

      // Casting the root throws ClassCastException unless the layout root is a ConstraintLayout.
      return new VhImageBannerFashionMagazineBinding((ConstraintLayout) rootView, bannerPager,
          countText, navGroup, rollingBtn, viewAllBtn);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
