/*
 * Binds an image banner with a FrameLayout root and eight required children: three images, a card
 * holding the banner image, and two title and subtitle pairs. bind looks each one up by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. A binding is
 * therefore built only when all eight exist. inflate inflates the layout and delegates to bind,
 * and callers then read the public final fields.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_image_banner.xml: a FrameLayout root and the views its callers read.
 */
public final class ViewImageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView imageInBanner;

  /**
   * Typed as CardView, so the view under this id must be an androidx CardView or a subclass, or
   * the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final CardView imageInBannerCardView;

  @NonNull
  public final TextView subTitleInBigBanner;

  @NonNull
  public final TextView subTitleInMidBanner;

  @NonNull
  public final ImageView tagCoupon;

  @NonNull
  public final TextView titleInBigBanner;

  @NonNull
  public final TextView titleInMidBanner;

  private ViewImageBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView adIcon,
      @NonNull ImageView imageInBanner, @NonNull CardView imageInBannerCardView,
      @NonNull TextView subTitleInBigBanner, @NonNull TextView subTitleInMidBanner,
      @NonNull ImageView tagCoupon, @NonNull TextView titleInBigBanner,
      @NonNull TextView titleInMidBanner) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.imageInBanner = imageInBanner;
    this.imageInBannerCardView = imageInBannerCardView;
    this.subTitleInBigBanner = subTitleInBigBanner;
    this.subTitleInMidBanner = subTitleInMidBanner;
    this.tagCoupon = tagCoupon;
    this.titleInBigBanner = titleInBigBanner;
    this.titleInMidBanner = titleInMidBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params. addView attaches the view only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before every lookup, so it always holds the id being checked. A break
      // leaves it pointing at the failure.
      id = R.id.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.imageInBanner;
      ImageView imageInBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageInBanner == null) {
        break missingId;
      }

      id = R.id.imageInBannerCardView;
      // A view found under this id but not of type CardView fails here with ClassCastException
      // rather than the missing-view exception.
      CardView imageInBannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageInBannerCardView == null) {
        break missingId;
      }

      id = R.id.subTitleInBigBanner;
      TextView subTitleInBigBanner = ViewBindings.findChildViewById(rootView, id);
      if (subTitleInBigBanner == null) {
        break missingId;
      }

      id = R.id.subTitleInMidBanner;
      TextView subTitleInMidBanner = ViewBindings.findChildViewById(rootView, id);
      if (subTitleInMidBanner == null) {
        break missingId;
      }

      id = R.id.tagCoupon;
      ImageView tagCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tagCoupon == null) {
        break missingId;
      }

      // For example, if only the two mid-banner titles are absent, six lookups pass,
      // titleInBigBanner is found, and the block exits at titleInMidBanner.
      id = R.id.titleInBigBanner;
      TextView titleInBigBanner = ViewBindings.findChildViewById(rootView, id);
      if (titleInBigBanner == null) {
        break missingId;
      }

      id = R.id.titleInMidBanner;
      TextView titleInMidBanner = ViewBindings.findChildViewById(rootView, id);
      if (titleInMidBanner == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ViewImageBannerBinding((FrameLayout) rootView, adIcon, imageInBanner,
          imageInBannerCardView, subTitleInBigBanner, subTitleInMidBanner, tagCoupon,
          titleInBigBanner, titleInMidBanner);
    }
    // Turns the failing id into its package:id/name form for the message. This call throws instead
    // if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
