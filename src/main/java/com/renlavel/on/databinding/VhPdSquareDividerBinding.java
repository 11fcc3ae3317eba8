/*
 * Binds the vh_pd_square_divider layout, a FrameLayout root with one required child,
 * marginViewPdSquare. inflate builds the tree and calls bind, which looks the child up once and
 * either builds the binding or throws with the child's resource name.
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

/**
 * Binding for vh_pd_square_divider.xml: a FrameLayout root and the views its callers read.
 */
public final class VhPdSquareDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its absence fails.
   */
  @NonNull
  public final View marginViewPdSquare;

  private VhPdSquareDividerBinding(@NonNull FrameLayout rootView,
      @NonNull View marginViewPdSquare) {
    this.rootView = rootView;
    this.marginViewPdSquare = marginViewPdSquare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdSquareDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdSquareDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pd_square_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdSquareDividerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.marginViewPdSquare;
      View marginViewPdSquare = ViewBindings.findChildViewById(rootView, id);
      if (marginViewPdSquare == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new VhPdSquareDividerBinding((FrameLayout) rootView, marginViewPdSquare);
    }
    // With a single lookup, id can only be marginViewPdSquare's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
