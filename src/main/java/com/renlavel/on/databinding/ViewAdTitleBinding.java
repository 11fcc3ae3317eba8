/*
 * Wraps the inflated title layout that carries an ad label and exposes its views as typed fields.
 * inflate creates the tree and calls bind, which finds the two text views by id and uses the root
 * layout itself as the title container.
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

public final class ViewAdTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout layoutTitleMainLeftWithAd;

  @NonNull
  public final TextView textTitleMainLeftWithAd;

  private ViewAdTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull ConstraintLayout layoutTitleMainLeftWithAd,
      @NonNull TextView textTitleMainLeftWithAd) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.layoutTitleMainLeftWithAd = layoutTitleMainLeftWithAd;
    this.textTitleMainLeftWithAd = textTitleMainLeftWithAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_ad_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first lets the exception below name this view if it is missing.
      id = R.id.adIcon;
      TextView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      // The root layout itself is the titled container.
      ConstraintLayout layoutTitleMainLeftWithAd = (ConstraintLayout) rootView;

      // Reassigned here because the container above needs no lookup; if this view is missing, the
      // message names it.
      id = R.id.textTitleMainLeftWithAd;
      TextView textTitleMainLeftWithAd = rootView.findViewById(id);
      if (textTitleMainLeftWithAd == null) {
        break missingId;
      }

      // The root is cast twice, once for the root field and once above for the container, so both
      // refer to the same object.
      return new ViewAdTitleBinding((ConstraintLayout) rootView, adIcon, layoutTitleMainLeftWithAd,
          textTitleMainLeftWithAd);
    }
    // Only a break reaches this line; id still holds the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
