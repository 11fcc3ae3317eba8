/*
 * Wraps one inflated vh_mystory_feed_05 layout and keeps direct references to sixteen of its child
 * views, so callers reach them as fields instead of searching by id again. The single-argument
 * inflate defers to the three-argument one, which inflates the layout, optionally adds it to a
 * parent and then calls bind. bind can also be called alone on a view inflated elsewhere; it looks
 * up each view, stops at the first absent one and otherwise passes them all to the private
 * constructor. After that the object only hands out the references it holds.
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
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhMystoryFeed05Binding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout only after every id lookup has passed, so a root
   * of another class fails with a ClassCastException at that last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cvLayer;

  @NonNull
  public final ResponsiveImageView imageView1;

  @NonNull
  public final ResponsiveImageView imageView2;

  @NonNull
  public final ResponsiveImageView imageView3;

  @NonNull
  public final ResponsiveImageView imageView4;

  @NonNull
  public final ImageView imgHeart1;

  @NonNull
  public final ImageView imgHeart2;

  @NonNull
  public final ImageView imgHeart3;

  @NonNull
  public final ImageView imgHeart4;

  @NonNull
  public final ImageView ivStoreImage;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llItemContainer0;

  @NonNull
  public final CharWrapTextView tvLastTime;

  @NonNull
  public final TextView tvStoreMode;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final CharWrapTextView tvTitleDesc;

  /**
   * Private, so bind is the only way to build an instance; the references are stored exactly as
   * bind found them, with no further checks.
   */
  private VhMystoryFeed05Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cvLayer,
      @NonNull ResponsiveImageView imageView1, @NonNull ResponsiveImageView imageView2,
      @NonNull ResponsiveImageView imageView3, @NonNull ResponsiveImageView imageView4,
      @NonNull ImageView imgHeart1, @NonNull ImageView imgHeart2, @NonNull ImageView imgHeart3,
      @NonNull ImageView imgHeart4, @NonNull ImageView ivStoreImage,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llItemContainer0,
      @NonNull CharWrapTextView tvLastTime, @NonNull TextView tvStoreMode,
      @NonNull TextView tvStoreName, @NonNull CharWrapTextView tvTitleDesc) {
    this.rootView = rootView;
    this.cvLayer = cvLayer;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgHeart1 = imgHeart1;
    this.imgHeart2 = imgHeart2;
    this.imgHeart3 = imgHeart3;
    this.imgHeart4 = imgHeart4;
    this.ivStoreImage = ivStoreImage;
    this.llItemContainer = llItemContainer;
    this.llItemContainer0 = llItemContainer0;
    this.tvLastTime = tvLastTime;
    this.tvStoreMode = tvStoreMode;
    this.tvStoreName = tvStoreName;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and the caller must add
   * getRoot() to a view tree itself.
   */
  @NonNull
  public static VhMystoryFeed05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is then added with parent.addView,
   * which would throw a NullPointerException on null.
   */
  @NonNull
  public static VhMystoryFeed05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only lets the inflater build layout params
    // for the root, and adding happens by hand below.
    View root = inflater.inflate(R.layout.vh_mystory_feed_05, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched in the order below and the first absent one ends the search; if imageView1
   * to imageView4 exist but imgHeart1 does not, id stays R.id.imgHeart1, later ids are never
   * searched, and only imgHeart1 is named even if more are missing.
   */
  @NonNull
  public static VhMystoryFeed05Binding bind(@NonNull View rootView) {
    // On a missing view, the block breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.cvLayer;
      // findViewById's result is cast to the variable's type on assignment, so a view under this
      // id of another class fails here with a ClassCastException rather than through the
      // missing-id path.
      LinearLayout cvLayer = rootView.findViewById(id);
      if (cvLayer == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ResponsiveImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ResponsiveImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ResponsiveImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ResponsiveImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgHeart1;
      ImageView imgHeart1 = rootView.findViewById(id);
      if (imgHeart1 == null) {
        break missingId;
      }

      id = R.id.imgHeart2;
      ImageView imgHeart2 = rootView.findViewById(id);
      if (imgHeart2 == null) {
        break missingId;
      }

      id = R.id.imgHeart3;
      ImageView imgHeart3 = rootView.findViewById(id);
      if (imgHeart3 == null) {
        break missingId;
      }

      id = R.id.imgHeart4;
      ImageView imgHeart4 = rootView.findViewById(id);
      if (imgHeart4 == null) {
        break missingId;
      }

      // This id and the store and text ids below come from com.renlavel.R, not com.renlavel.on.R, so
      // they depend on that package's resources. The search still covers only rootView's subtree.
      id = com.renlavel.R.id.ivStoreImage;
      ImageView ivStoreImage = rootView.findViewById(id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = com.renlavel.R.id.llItemContainer;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      // Unlike llItemContainer above it, this id comes from com.renlavel.on.R.
      id = R.id.llItemContainer0;
      LinearLayout llItemContainer0 = rootView.findViewById(id);
      if (llItemContainer0 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.tvLastTime;
      CharWrapTextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = com.renlavel.R.id.tvStoreMode;
      TextView tvStoreMode = rootView.findViewById(id);
      if (tvStoreMode == null) {
        break missingId;
      }

      id = com.renlavel.R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = com.renlavel.R.id.tvTitleDesc;
      CharWrapTextView tvTitleDesc = rootView.findViewById(id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new VhMystoryFeed05Binding((ConstraintLayout) rootView, cvLayer, imageView1, imageView2,
          imageView3, imageView4, imgHeart1, imgHeart2, imgHeart3, imgHeart4, ivStoreImage,
          llItemContainer, llItemContainer0, tvLastTime, tvStoreMode, tvStoreName, tvTitleDesc);
    }
    // getResourceName gives the id as package:type/entry, so the message carries a readable name
    // such as one ending in id/imgHeart1 instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails at bind time, not later on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
