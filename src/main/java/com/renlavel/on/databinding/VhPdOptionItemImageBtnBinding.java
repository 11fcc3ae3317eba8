/*
 * Gives typed access to the views of the vh_pd_option_item_image_btn layout, whose
 * ConstraintLayout root also serves as pdOptionItemContainer. Inflating passes the root to bind,
 * which looks up the image and the sold-out text in that order before constructing the binding.
 * The first lookup that returns null ends binding with a NullPointerException naming that view.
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

public final class VhPdOptionItemImageBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ConstraintLayout pdOptionItemContainer;

  @NonNull
  public final TextView tvItemSoldOut;

  private VhPdOptionItemImageBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemImage, @NonNull ConstraintLayout pdOptionItemContainer,
      @NonNull TextView tvItemSoldOut) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.pdOptionItemContainer = pdOptionItemContainer;
    this.tvItemSoldOut = tvItemSoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdOptionItemImageBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdOptionItemImageBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root itself; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.vh_pd_option_item_image_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdOptionItemImageBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any null check leaves id on the missing view, skipping the return below.
    missingId: {
      id = R.id.ivItemImage;
      ImageView ivItemImage = rootView.findViewById(id);
      if (ivItemImage == null) {
        break missingId;
      }

      // The container is the root itself, not a lookup, so it can never be missing, and rootView
      // and pdOptionItemContainer refer to the same object.
      ConstraintLayout pdOptionItemContainer = (ConstraintLayout) rootView;

      id = R.id.tvItemSoldOut;
      TextView tvItemSoldOut = rootView.findViewById(id);
      if (tvItemSoldOut == null) {
        break missingId;
      }

      return new VhPdOptionItemImageBtnBinding((ConstraintLayout) rootView, ivItemImage,
          pdOptionItemContainer, tvItemSoldOut);
    }
    // Reached only after a break; for example, if tvItemSoldOut is absent, id is
    // R.id.tvItemSoldOut and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
