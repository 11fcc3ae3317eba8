/*
 * Builds typed access to the big image banner layout, whose eleven required descendant views cover
 * both the pager area and the page content. inflate turns the layout resource into a tree and
 * passes it to bind. bind resolves each id below the ConstraintLayout root, stops at the first
 * absent one and throws; otherwise it hands every view to the private constructor. Because every
 * field is required, any tree passed to bind must contain all eleven views, whether it serves as a
 * holder or as a page.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageBannerBigTypeSwipeViewPager;

/**
 * Binding for image_banner_big_type.xml: a ConstraintLayout root and the views its callers read.
 * Serves both the big image banner holder (pager, page count, play control) and its pages (image,
 * texts, ad icon).
 */
public final class ImageBannerBigTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView allViewButton;

  /**
   * Typed as ImageBannerBigTypeSwipeViewPager, so the view under this id must be of that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final ImageBannerBigTypeSwipeViewPager imageBannerBigTypeViewPager;

  @NonNull
  public final ImageView ivImageBannerBigType;

  @NonNull
  public final TextView pageIndicatorText;

  @NonNull
  public final ImageView playControlIcon;

  @NonNull
  public final FrameLayout playControlLayout;

  @NonNull
  public final RelativeLayout rlBottomPage;

  /**
   * rootTimelineTheme is found by lookup below the root, so it is a different view from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rootTimelineTheme;

  @NonNull
  public final TextView tvImageBannerBigType;

  @NonNull
  public final TextView tvSubImageBannerBigType;

  /**
   * The parameter order must match the call at the end of bind. Several arguments share a type,
   * such as the five TextViews, so swapping two would still compile but bind the wrong views.
   */
  private ImageBannerBigTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adIcon,
      @NonNull TextView allViewButton,
      @NonNull ImageBannerBigTypeSwipeViewPager imageBannerBigTypeViewPager,
      @NonNull ImageView ivImageBannerBigType, @NonNull TextView pageIndicatorText,
      @NonNull ImageView playControlIcon, @NonNull FrameLayout playControlLayout,
      @NonNull RelativeLayout rlBottomPage, @NonNull ConstraintLayout rootTimelineTheme,
      @NonNull TextView tvImageBannerBigType, @NonNull TextView tvSubImageBannerBigType) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.allViewButton = allViewButton;
    this.imageBannerBigTypeViewPager = imageBannerBigTypeViewPager;
    this.ivImageBannerBigType = ivImageBannerBigType;
    this.pageIndicatorText = pageIndicatorText;
    this.playControlIcon = playControlIcon;
    this.playControlLayout = playControlLayout;
    this.rlBottomPage = rlBottomPage;
    this.rootTimelineTheme = rootTimelineTheme;
    this.tvImageBannerBigType = tvImageBannerBigType;
    this.tvSubImageBannerBigType = tvSubImageBannerBigType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerBigTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBannerBigTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It is added below, and only if
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.image_banner_big_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerBigTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order. For example, if both playControlIcon and rlBottomPage
    // are missing, the break at playControlIcon fires first, and rlBottomPage is never looked up
    // or reported.
    missingId: {
      id = R.id.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.allViewButton;
      TextView allViewButton = ViewBindings.findChildViewById(rootView, id);
      if (allViewButton == null) {
        break missingId;
      }

      id = R.id.imageBannerBigTypeViewPager;
      // The pager's type is checked only by the cast in this assignment. A plain view carrying
      // this id throws ClassCastException here.
      ImageBannerBigTypeSwipeViewPager imageBannerBigTypeViewPager = ViewBindings.findChildViewById(rootView,
          id);
      if (imageBannerBigTypeViewPager == null) {
        break missingId;
      }

      id = R.id.ivImageBannerBigType;
      ImageView ivImageBannerBigType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBannerBigType == null) {
        break missingId;
      }

      id = R.id.pageIndicatorText;
      TextView pageIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorText == null) {
        break missingId;
      }

      id = R.id.playControlIcon;
      ImageView playControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (playControlIcon == null) {
        break missingId;
      }

      id = R.id.playControlLayout;
      FrameLayout playControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playControlLayout == null) {
        break missingId;
      }

      id = R.id.rlBottomPage;
      RelativeLayout rlBottomPage = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomPage == null) {
        break missingId;
      }

      id = R.id.rootTimelineTheme;
      // The lookup skips the root, so if only the root carried R.id.rootTimelineTheme, this
      // returns null and bind throws naming rootTimelineTheme.
      ConstraintLayout rootTimelineTheme = ViewBindings.findChildViewById(rootView, id);
      if (rootTimelineTheme == null) {
        break missingId;
      }

      id = R.id.tvImageBannerBigType;
      TextView tvImageBannerBigType = ViewBindings.findChildViewById(rootView, id);
      if (tvImageBannerBigType == null) {
        break missingId;
      }

      id = R.id.tvSubImageBannerBigType;
      TextView tvSubImageBannerBigType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubImageBannerBigType == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eleven lookups pass.
      return new ImageBannerBigTypeBinding((ConstraintLayout) rootView, adIcon, allViewButton,
          imageBannerBigTypeViewPager, ivImageBannerBigType, pageIndicatorText, playControlIcon,
          playControlLayout, rlBottomPage, rootTimelineTheme, tvImageBannerBigType,
          tvSubImageBannerBigType);
    }
    // getResourceName yields the package:type/entry form, for example ending in ":id/adIcon" when
    // adIcon was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
