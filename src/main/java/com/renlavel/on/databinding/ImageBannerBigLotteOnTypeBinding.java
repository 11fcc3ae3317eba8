/*
 * Binds a banner layout: the adIcon TextView, an ImageView, two CharWrapTextView fields and two
 * inner ConstraintLayout containers, each held in a typed field. bind resolves six ids in order
 * and stops at the first absent one, throwing with its resource name. One field,
 * rootTimelineTheme, is never looked up: it is the root view itself, so it and getRoot() return
 * the same object. Every instance comes from bind, so each field is non-null.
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

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class ImageBannerBigLotteOnTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ConstraintLayout imageBannerTextContainer;

  @NonNull
  public final ImageView ivImageBannerBigType;

  @NonNull
  public final ConstraintLayout llImage;

  /**
   * Refers to the same object as rootView. Since the root cannot be absent, bind does no null
   * check for it.
   */
  @NonNull
  public final ConstraintLayout rootTimelineTheme;

  @NonNull
  public final CharWrapTextView tvImageBannerBigType;

  @NonNull
  public final CharWrapTextView tvSubImageBannerBigType;

  /**
   * Argument order must match the call in bind. Several ConstraintLayout parameters take the same
   * type, so swapping two of them would still compile.
   */
  private ImageBannerBigLotteOnTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adIcon, @NonNull ConstraintLayout imageBannerTextContainer,
      @NonNull ImageView ivImageBannerBigType, @NonNull ConstraintLayout llImage,
      @NonNull ConstraintLayout rootTimelineTheme, @NonNull CharWrapTextView tvImageBannerBigType,
      @NonNull CharWrapTextView tvSubImageBannerBigType) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.imageBannerTextContainer = imageBannerTextContainer;
    this.ivImageBannerBigType = ivImageBannerBigType;
    this.llImage = llImage;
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
  public static ImageBannerBigLotteOnTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBannerBigLotteOnTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is forwarded only so the inflater can build layout parameters; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.image_banner_big_lotte_on_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerBigLotteOnTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, and the first missing view decides which id the exception
      // reports. For example, with adIcon present and imageBannerTextContainer absent, the message
      // names imageBannerTextContainer even if later views are missing too.
      id = R.id.adIcon;
      TextView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.imageBannerTextContainer;
      ConstraintLayout imageBannerTextContainer = rootView.findViewById(id);
      if (imageBannerTextContainer == null) {
        break missingId;
      }

      id = R.id.ivImageBannerBigType;
      ImageView ivImageBannerBigType = rootView.findViewById(id);
      if (ivImageBannerBigType == null) {
        break missingId;
      }

      id = R.id.llImage;
      ConstraintLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, before the later ids are checked.
      ConstraintLayout rootTimelineTheme = (ConstraintLayout) rootView;

      id = R.id.tvImageBannerBigType;
      CharWrapTextView tvImageBannerBigType = rootView.findViewById(id);
      if (tvImageBannerBigType == null) {
        break missingId;
      }

      id = R.id.tvSubImageBannerBigType;
      CharWrapTextView tvSubImageBannerBigType = rootView.findViewById(id);
      if (tvSubImageBannerBigType == null) {
        break missingId;
      }

      return new ImageBannerBigLotteOnTypeBinding((ConstraintLayout) rootView, adIcon,
          imageBannerTextContainer, ivImageBannerBigType, llImage, rootTimelineTheme,
          tvImageBannerBigType, tvSubImageBannerBigType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
