/*
 * Resolves the child views of the big-type banner layout into final typed fields: a swipe pager,
 * two image buttons, three RelativeLayout containers and a page label. inflate builds the layout
 * and passes its root to bind. bind checks all seven IDs in a fixed order before it constructs the
 * object, so a half-bound instance cannot exist. The root is cast to ConstraintLayout.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigTypeSwipeViewPager;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhImageBannerBigTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageBannerBigTypeSwipeViewPager imageBannerBigTypeViewPager;

  @NonNull
  public final ImageView ivImgAllBtn13;

  @NonNull
  public final ImageView ivRollingBtn13;

  @NonNull
  public final RelativeLayout llPage13;

  @NonNull
  public final RelativeLayout rlBottomPage;

  @NonNull
  public final RelativeLayout rlRolling13;

  @NonNull
  public final ExcludeFontPaddingTextView tvPageImageBannerBigType13;

  /**
   * Private; bind is the only caller, and it passes references it has checked non-null.
   */
  private VhImageBannerBigTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBannerBigTypeSwipeViewPager imageBannerBigTypeViewPager,
      @NonNull ImageView ivImgAllBtn13, @NonNull ImageView ivRollingBtn13,
      @NonNull RelativeLayout llPage13, @NonNull RelativeLayout rlBottomPage,
      @NonNull RelativeLayout rlRolling13,
      @NonNull ExcludeFontPaddingTextView tvPageImageBannerBigType13) {
    this.rootView = rootView;
    this.imageBannerBigTypeViewPager = imageBannerBigTypeViewPager;
    this.ivImgAllBtn13 = ivImgAllBtn13;
    this.ivRollingBtn13 = ivRollingBtn13;
    this.llPage13 = llPage13;
    this.rlBottomPage = rlBottomPage;
    this.rlRolling13 = rlRolling13;
    this.tvPageImageBannerBigType13 = tvPageImageBannerBigType13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageBannerBigTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params from a container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerBigTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because an attaching inflate would return the parent rather
    // than the layout root that bind needs. The parent still serves for building the root's layout
    // params.
    View root = inflater.inflate(R.layout.vh_image_banner_big_type, parent, false);
    // Assumes parent is non-null when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerBigTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // The return sits inside the labeled block, so the statements after it run only on a break,
    // with id naming the first view that was missing. For example, if rlBottomPage is absent, the
    // four lookups before it succeed and the message names R.id.rlBottomPage.
    missingId: {
      id = R.id.imageBannerBigTypeViewPager;
      // findViewById returns null when neither the root nor any descendant has the ID. The
      // implicit cast to the pager type throws ClassCastException if a view of another class holds
      // it.
      ImageBannerBigTypeSwipeViewPager imageBannerBigTypeViewPager = rootView.findViewById(id);
      if (imageBannerBigTypeViewPager == null) {
        break missingId;
      }

      id = R.id.ivImgAllBtn13;
      ImageView ivImgAllBtn13 = rootView.findViewById(id);
      if (ivImgAllBtn13 == null) {
        break missingId;
      }

      id = R.id.ivRollingBtn13;
      ImageView ivRollingBtn13 = rootView.findViewById(id);
      if (ivRollingBtn13 == null) {
        break missingId;
      }

      id = R.id.llPage13;
      RelativeLayout llPage13 = rootView.findViewById(id);
      if (llPage13 == null) {
        break missingId;
      }

      id = R.id.rlBottomPage;
      RelativeLayout rlBottomPage = rootView.findViewById(id);
      if (rlBottomPage == null) {
        break missingId;
      }

      id = R.id.rlRolling13;
      RelativeLayout rlRolling13 = rootView.findViewById(id);
      if (rlRolling13 == null) {
        break missingId;
      }

      id = R.id.tvPageImageBannerBigType13;
      ExcludeFontPaddingTextView tvPageImageBannerBigType13 = rootView.findViewById(id);
      if (tvPageImageBannerBigType13 == null) {
        break missingId;
      }

      // The cast fails if the inflated root is not a ConstraintLayout, even when all seven
      // children were found.
      return new VhImageBannerBigTypeBinding((ConstraintLayout) rootView, imageBannerBigTypeViewPager,
          ivImgAllBtn13, ivRollingBtn13, llPage13, rlBottomPage, rlRolling13,
          tvPageImageBannerBigType13);
    }
    // Builds the message from the full resource name; getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
