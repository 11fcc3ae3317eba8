/*
 * Binds a layout whose root is a CardView and exposes its one ImageView child. inflate builds the
 * layout and hands the root to bind. bind looks up the child by ID, throws if it is absent, and
 * casts the root to CardView.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhImageBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBannerItem;

  /**
   * Private; bind calls it only after the image lookup has succeeded.
   */
  private VhImageBannerItemBinding(@NonNull CardView rootView, @NonNull ImageView ivBannerItem) {
    this.rootView = rootView;
    this.ivBannerItem = ivBannerItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching separately keeps the value handed to bind as
    // the CardView root and not the parent.
    View root = inflater.inflate(R.layout.vh_image_banner_item, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageBannerItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out and reports its ID.
    int id;
    // With one lookup, a break always means R.id.ivBannerItem was not found under the root.
    missingId: {
      id = R.id.ivBannerItem;
      // The typed assignment throws ClassCastException if this ID belongs to a view that is not an
      // ImageView.
      ImageView ivBannerItem = rootView.findViewById(id);
      if (ivBannerItem == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a CardView.
      return new VhImageBannerItemBinding((CardView) rootView, ivBannerItem);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
