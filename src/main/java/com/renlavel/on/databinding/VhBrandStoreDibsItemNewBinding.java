/*
 * Binds the views of the vh_brand_store_dibs_item_new layout to typed final fields so callers
 * avoid repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which finds each required child by id, stops at the first one absent, and only then runs
 * the private constructor. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.on.R;

/** A ViewBinding implementation for [vh_brand_store_dibs_item_new]. */
public final class VhBrandStoreDibsItemNewBinding implements ViewBinding {

  /** The view this binding belongs to. */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final LottieAnimationView imageDibs;

  @NonNull public final RelativeLayout imageDibsLayout;

  /** The root view of this binding. */
  @NonNull public final RelativeLayout itemRoot;

  @NonNull public final RelativeLayout layoutImage;

  @NonNull public final TextView tvItemName;

  private VhBrandStoreDibsItemNewBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView image,
      @NonNull LottieAnimationView imageDibs,
      @NonNull RelativeLayout imageDibsLayout,
      @NonNull RelativeLayout itemRoot,
      @NonNull RelativeLayout layoutImage,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.image = image;
    this.imageDibs = imageDibs;
    this.imageDibsLayout = imageDibsLayout;
    this.itemRoot = itemRoot;
    this.layoutImage = layoutImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhBrandStoreDibsItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhBrandStoreDibsItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params suited to parent
    // without adding the view; attaching is done separately below, so bind receives the same root
    // either way.
    View root = inflater.inflate(R.layout.vh_brand_store_dibs_item_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhBrandStoreDibsItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break id names the view that failed; later
    // lookups are skipped, so only the first missing view, in the order written here, is reported.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageDibs;
      LottieAnimationView imageDibs = rootView.findViewById(id);
      if (imageDibs == null) {
        break missingId;
      }

      id = R.id.imageDibsLayout;
      RelativeLayout imageDibsLayout = rootView.findViewById(id);
      if (imageDibsLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so itemRoot and rootView end up as the same
      // object; a root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view message.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.layoutImage;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      return new VhBrandStoreDibsItemNewBinding(
          (RelativeLayout) rootView,
          image,
          imageDibs,
          imageDibsLayout,
          itemRoot,
          layoutImage,
          tvItemName);
    }
    // Example: if imageDibs is absent, id still holds R.id.imageDibs, getResourceName turns it
    // into its package:id/imageDibs form, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
