/*
 * Binds the vh_update_app layout: a RelativeLayout root holding an ImageView and a nested
 * RelativeLayout, both required. inflate creates the tree and delegates to bind. bind looks up the
 * two children by ID and throws a NullPointerException naming the first one it does not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhUpdateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdateAppImg;

  /**
   * Found with findViewById, which also matches the root itself, so this is the same view as
   * rootView if the root carries this ID.
   */
  @NonNull
  public final RelativeLayout rlUpdateAppLayout;

  private VhUpdateAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUpdateAppImg,
      @NonNull RelativeLayout rlUpdateAppLayout) {
    this.rootView = rootView;
    this.ivUpdateAppImg = ivUpdateAppImg;
    this.rlUpdateAppLayout = rlUpdateAppLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent true then appends the root to a parent that must be
    // non-null.
    View root = inflater.inflate(R.layout.vh_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivUpdateAppImg is checked before rlUpdateAppLayout, so it is the one reported when both
      // are absent.
      id = R.id.ivUpdateAppImg;
      ImageView ivUpdateAppImg = rootView.findViewById(id);
      if (ivUpdateAppImg == null) {
        break missingId;
      }

      id = R.id.rlUpdateAppLayout;
      RelativeLayout rlUpdateAppLayout = rootView.findViewById(id);
      if (rlUpdateAppLayout == null) {
        break missingId;
      }

      // The cast expects the root to be a RelativeLayout, matching getRoot.
      return new VhUpdateAppBinding((RelativeLayout) rootView, ivUpdateAppImg, rlUpdateAppLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
