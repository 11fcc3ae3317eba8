/*
 * Binds vh_image_tab_item, whose FrameLayout root holds a single ImageTabView. inflate creates the
 * tree and passes it to bind. bind returns a holder only if the ImageTabView is found, and
 * otherwise throws with the resource name of its id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.viewholder.ImageTabView;

/**
 * Binding for vh_image_tab_item.xml: a FrameLayout root and the views its callers read.
 */
public final class VhImageTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageTabView imageTabView;

  private VhImageTabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageTabView imageTabView) {
    this.rootView = rootView;
    this.imageTabView = imageTabView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root whose XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater hand back the new root rather than the parent; the addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.vh_image_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageTabView;
      // The generic result is cast to ImageTabView at this assignment, so a view with this id but
      // another class fails here with ClassCastException.
      ImageTabView imageTabView = ViewBindings.findChildViewById(rootView, id);
      if (imageTabView == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type would be.
      return new VhImageTabItemBinding((FrameLayout) rootView, imageTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
