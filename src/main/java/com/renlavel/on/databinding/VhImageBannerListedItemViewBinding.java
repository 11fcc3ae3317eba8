/*
 * Binds the six required children of a listed banner item layout rooted at a ConstraintLayout: a
 * TextView, a background ImageView, a plain View, two CharWrapTextView texts and a LinearLayout.
 * Both inflate overloads load the layout without attaching it, add it to the parent only when
 * asked, then pass the root to bind. bind looks the children up one by one and either returns a
 * binding holding every one of them or throws, so no public field is null once construction
 * succeeds.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhImageBannerListedItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final View guideCardViewLine;

  @NonNull
  public final CharWrapTextView mainTextView;

  @NonNull
  public final CharWrapTextView subTextView;

  @NonNull
  public final LinearLayout textViewLayout;

  private VhImageBannerListedItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adIcon, @NonNull ImageView bgImageView,
      @NonNull View guideCardViewLine, @NonNull CharWrapTextView mainTextView,
      @NonNull CharWrapTextView subTextView, @NonNull LinearLayout textViewLayout) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.bgImageView = bgImageView;
    this.guideCardViewLine = guideCardViewLine;
    this.mainTextView = mainTextView;
    this.subTextView = subTextView;
    this.textViewLayout = textViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageBannerListedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerListedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view; with attachToParent true the parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.vh_image_banner_listed_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerListedItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so if both mainTextView and
    // subTextView are absent only mainTextView's id is reported; id always holds the id most
    // recently searched.
    missingId: {
      id = R.id.adIcon;
      TextView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = rootView.findViewById(id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.guideCardViewLine;
      View guideCardViewLine = rootView.findViewById(id);
      if (guideCardViewLine == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      CharWrapTextView mainTextView = rootView.findViewById(id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      CharWrapTextView subTextView = rootView.findViewById(id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.textViewLayout;
      LinearLayout textViewLayout = rootView.findViewById(id);
      if (textViewLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after every child was found.
      return new VhImageBannerListedItemViewBinding((ConstraintLayout) rootView, adIcon, bgImageView,
          guideCardViewLine, mainTextView, subTextView, textViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
