/*
 * Exposes the vh_coupon_comb_slim layout as a FrameLayout root plus a MaterialCardView, an
 * ImageView, a LinearLayout and a TextView. Either inflate overload inflates the layout and hands
 * the result to bind, which callers may also use on their own root. bind resolves the four views
 * in a fixed order and throws a NullPointerException for the first one absent. All fields are
 * final and set once, so a returned binding never changes which views it points at.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import com.renlavel.on.R;

/**
 * Binding for vh_coupon_comb_slim.xml: a FrameLayout root and the views its callers read.
 */
public final class VhCouponCombSlimBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the FrameLayout at the top of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView couponSlimContainer;

  @NonNull
  public final ImageView couponSlimDownloadImage;

  @NonNull
  public final LinearLayout couponSlimFrame;

  @NonNull
  public final TextView couponSlimText;

  private VhCouponCombSlimBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView couponSlimContainer, @NonNull ImageView couponSlimDownloadImage,
      @NonNull LinearLayout couponSlimFrame, @NonNull TextView couponSlimText) {
    this.rootView = rootView;
    this.couponSlimContainer = couponSlimContainer;
    this.couponSlimDownloadImage = couponSlimDownloadImage;
    this.couponSlimFrame = couponSlimFrame;
    this.couponSlimText = couponSlimText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCouponCombSlimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCouponCombSlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root is returned. parent only shapes the layout
    // params, and the explicit addView call needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vh_coupon_comb_slim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCouponCombSlimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides the reported id. For example, if couponSlimFrame and
      // couponSlimText are both absent, the message names couponSlimFrame.
      id = R.id.couponSlimContainer;
      MaterialCardView couponSlimContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponSlimContainer == null) {
        break missingId;
      }

      id = R.id.couponSlimDownloadImage;
      ImageView couponSlimDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (couponSlimDownloadImage == null) {
        break missingId;
      }

      id = R.id.couponSlimFrame;
      LinearLayout couponSlimFrame = ViewBindings.findChildViewById(rootView, id);
      if (couponSlimFrame == null) {
        break missingId;
      }

      id = R.id.couponSlimText;
      TextView couponSlimText = ViewBindings.findChildViewById(rootView, id);
      if (couponSlimText == null) {
        break missingId;
      }

      // Requires the inflated root to be a FrameLayout; otherwise the cast throws a
      // ClassCastException.
      return new VhCouponCombSlimBinding((FrameLayout) rootView, couponSlimContainer,
          couponSlimDownloadImage, couponSlimFrame, couponSlimText);
    }
    // Converts the failing int id to its package:type/entry resource name, which is then appended
    // to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
