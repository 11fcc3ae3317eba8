/*
 * Wraps the vh_velrito_menu_group_divider layout and keeps its root as a plain View, so getRoot
 * works whatever view type the layout's root is, unlike the bindings here that cast the root to
 * ConstraintLayout.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Holds only the root of vh_velrito_menu_group_divider. bind checks nothing except that rootView
 * is non-null.
 */
public final class VhVelritoMenuGroupDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VhVelritoMenuGroupDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoMenuGroupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoMenuGroupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent; a
    // supplied parent still gives it the right layout params.
    View root = inflater.inflate(R.layout.vh_velrito_menu_group_divider, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoMenuGroupDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhVelritoMenuGroupDividerBinding(rootView);
  }
}
