/*
 * Binds the left-side purchase button layout: a FrameLayout root with two image views and a title
 * text view. inflate creates the layout and passes its root to bind. bind looks the three children
 * up by id in declaration order and returns a binding only when all are present; otherwise it
 * throws with the name of the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class BtnPurchaseLeftSideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageIconTitleOfLeft;

  @NonNull
  public final ImageView imageTitleOfLeft;

  @NonNull
  public final TextView titleOfLeft;

  private BtnPurchaseLeftSideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageIconTitleOfLeft, @NonNull ImageView imageTitleOfLeft,
      @NonNull TextView titleOfLeft) {
    this.rootView = rootView;
    this.imageIconTitleOfLeft = imageIconTitleOfLeft;
    this.imageTitleOfLeft = imageTitleOfLeft;
    this.titleOfLeft = titleOfLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPurchaseLeftSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPurchaseLeftSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The root is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.btn_purchase_left_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPurchaseLeftSideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, it always holds the id of the lookup that
      // just failed when the block is left early.
      id = R.id.imageIconTitleOfLeft;
      ImageView imageIconTitleOfLeft = rootView.findViewById(id);
      if (imageIconTitleOfLeft == null) {
        break missingId;
      }

      id = R.id.imageTitleOfLeft;
      ImageView imageTitleOfLeft = rootView.findViewById(id);
      if (imageTitleOfLeft == null) {
        break missingId;
      }

      id = R.id.titleOfLeft;
      TextView titleOfLeft = rootView.findViewById(id);
      if (titleOfLeft == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind expects the root of this layout; a different root
      // type throws ClassCastException.
      return new BtnPurchaseLeftSideBinding((FrameLayout) rootView, imageIconTitleOfLeft,
          imageTitleOfLeft, titleOfLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
