/*
 * Binds the view_mall_popup layout: a ConstraintLayout root holding a NestedScrollView and three
 * LinearLayout containers. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind. bind checks each child id in order and either returns a binding or throws, naming
 * the first id not found.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ViewMallPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMainMallContainer;

  @NonNull
  public final LinearLayout llOtherMallContainer;

  @NonNull
  public final LinearLayout llSubMallContainer;

  /**
   * Refers to the root itself rather than a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mallMovePopupWindow;

  @NonNull
  public final NestedScrollView svMainMall;

  private ViewMallPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMainMallContainer, @NonNull LinearLayout llOtherMallContainer,
      @NonNull LinearLayout llSubMallContainer, @NonNull ConstraintLayout mallMovePopupWindow,
      @NonNull NestedScrollView svMainMall) {
    this.rootView = rootView;
    this.llMainMallContainer = llMainMallContainer;
    this.llOtherMallContainer = llOtherMallContainer;
    this.llSubMallContainer = llSubMallContainer;
    this.mallMovePopupWindow = mallMovePopupWindow;
    this.svMainMall = svMainMall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root remains the popup view; attaching happens below only when requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mall_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks to the throw with id holding the id just tried; for example, if
    // svMainMall is absent, the message names svMainMall.
    missingId: {
      id = R.id.llMainMallContainer;
      LinearLayout llMainMallContainer = rootView.findViewById(id);
      if (llMainMallContainer == null) {
        break missingId;
      }

      id = R.id.llOtherMallContainer;
      LinearLayout llOtherMallContainer = rootView.findViewById(id);
      if (llOtherMallContainer == null) {
        break missingId;
      }

      id = R.id.llSubMallContainer;
      LinearLayout llSubMallContainer = rootView.findViewById(id);
      if (llSubMallContainer == null) {
        break missingId;
      }

      // The root is cast without a lookup and without updating id, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout mallMovePopupWindow = (ConstraintLayout) rootView;

      id = R.id.svMainMall;
      NestedScrollView svMainMall = rootView.findViewById(id);
      if (svMainMall == null) {
        break missingId;
      }

      return new ViewMallPopupBinding((ConstraintLayout) rootView, llMainMallContainer,
          llOtherMallContainer, llSubMallContainer, mallMovePopupWindow, svMainMall);
    }
    // Builds the message from the full resource name of the missing id, such as one ending in
    // :id/llSubMallContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
