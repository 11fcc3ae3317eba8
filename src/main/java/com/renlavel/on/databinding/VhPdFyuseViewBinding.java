/*
 * Gives typed access to the three child views of the vh_pd_fyuse_view layout: two image views and
 * a FyuseView. inflate builds the tree and passes its root to bind. bind looks up btnLeft,
 * btnRight and remoteFyuseView in that order and either builds the binding or throws, naming the
 * first one absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.sdk.viewer.view.FyuseView;

import com.renlavel.on.R;

/**
 * Binding for vh_pd_fyuse_view.xml: a FrameLayout root and the views its callers read.
 */
public final class VhPdFyuseViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  /**
   * bind assigns the found view to this type without a check, so the layout's view with this id
   * must be a FyuseView or bind throws ClassCastException.
   */
  @NonNull
  public final FyuseView remoteFyuseView;

  private VhPdFyuseViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnLeft,
      @NonNull ImageView btnRight, @NonNull FyuseView remoteFyuseView) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.remoteFyuseView = remoteFyuseView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdFyuseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdFyuseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. A true attachToParent with a null
    // parent makes the next addView throw NullPointerException.
    View root = inflater.inflate(R.layout.vh_pd_fyuse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdFyuseViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLeft;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.remoteFyuseView;
      FyuseView remoteFyuseView = ViewBindings.findChildViewById(rootView, id);
      if (remoteFyuseView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must then be a FrameLayout or the
      // cast throws.
      return new VhPdFyuseViewBinding((FrameLayout) rootView, btnLeft, btnRight, remoteFyuseView);
    }
    // id still holds the value set before the failed lookup, so with btnLeft present and btnRight
    // absent the message names btnRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
