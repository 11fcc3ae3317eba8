/*
 * Wraps pd_ad_title, a ConstraintLayout holding two TextViews, adIcon and textTitleSubLeftWithAd.
 * inflate builds the layout and passes its root to bind, which looks both up and returns them as
 * fields.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class PdAdTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final TextView textTitleSubLeftWithAd;

  private PdAdTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull TextView textTitleSubLeftWithAd) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.textTitleSubLeftWithAd = textTitleSubLeftWithAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdAdTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdAdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to the check below,
    // which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.pd_ad_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdAdTitleBinding bind(@NonNull View rootView) {
    int id;
    // adIcon is searched first, so when both views are absent the message names adIcon and
    // textTitleSubLeftWithAd is never looked up.
    missingId: {
      id = R.id.adIcon;
      TextView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.textTitleSubLeftWithAd;
      TextView textTitleSubLeftWithAd = rootView.findViewById(id);
      if (textTitleSubLeftWithAd == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new PdAdTitleBinding((ConstraintLayout) rootView, adIcon, textTitleSubLeftWithAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
