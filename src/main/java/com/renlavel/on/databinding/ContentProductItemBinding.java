/*
 * Binds the content_product_item layout, rooted in a ConstraintLayout, to six child views: two
 * ResponsiveImageView images, three ImageViews and a RelativeLayout cover. inflate builds the tree
 * and passes the root to bind. bind finds the children by id and constructs the binding only if
 * all are present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ContentProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dibsBtn;

  /**
   * Typed as the app's ResponsiveImageView. The view under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ResponsiveImageView imgItem;

  @NonNull
  public final ResponsiveImageView imgItem19;

  @NonNull
  public final ImageView videoItem;

  @NonNull
  public final ImageView virtureItem;

  /** The age-limit cover over the image. */
  @NonNull
  public final RelativeLayout rRatedContainer;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ContentProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dibsBtn,
      @NonNull ResponsiveImageView imgItem, @NonNull ResponsiveImageView imgItem19,
      @NonNull ImageView videoItem, @NonNull ImageView virtureItem,
      @NonNull RelativeLayout rRatedContainer) {
    this.rootView = rootView;
    this.dibsBtn = dibsBtn;
    this.imgItem = imgItem;
    this.imgItem19 = imgItem19;
    this.videoItem = videoItem;
    this.virtureItem = virtureItem;
    this.rRatedContainer = rRatedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.content_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProductItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Most ids here come from com.renlavel.R. imgItem19 alone uses the com.renlavel.on.R
      // imported at the top, so the layout must match ids from both classes.
      id = com.renlavel.R.id.dibsBtn;
      ImageView dibsBtn = rootView.findViewById(id);
      if (dibsBtn == null) {
        break missingId;
      }

      id = com.renlavel.R.id.imgItem;
      ResponsiveImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if imgItem is absent this line is never reached and
      // imgItem is the id reported.
      id = R.id.imgItem19;
      ResponsiveImageView imgItem19 = rootView.findViewById(id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.videoItem;
      ImageView videoItem = rootView.findViewById(id);
      if (videoItem == null) {
        break missingId;
      }

      id = com.renlavel.R.id.virtureItem;
      ImageView virtureItem = rootView.findViewById(id);
      if (virtureItem == null) {
        break missingId;
      }

      id = com.renlavel.R.id.rRatedContainer;
      RelativeLayout rRatedContainer = rootView.findViewById(id);
      if (rRatedContainer == null) {
        break missingId;
      }

      // The root is cast last, after all six children are found, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ContentProductItemBinding((ConstraintLayout) rootView, dibsBtn, imgItem, imgItem19,
          videoItem, virtureItem, rRatedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup when this is reached through a break out of missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
