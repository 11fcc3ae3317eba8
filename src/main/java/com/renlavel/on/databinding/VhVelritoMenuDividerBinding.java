/*
 * Wraps the vh_velrito_menu_divider layout without looking up any children, so binding never fails
 * because of a missing view, and inflate differs from bind only in creating the layout first.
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
 * Binding for vh_velrito_menu_divider. No child views are looked up, so only the root is held.
 */
public final class VhVelritoMenuDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VhVelritoMenuDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, while a non-null parent
    // still provides its layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.vh_velrito_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoMenuDividerBinding bind(@NonNull View rootView) {
    // This explicit check gives the exception the message "rootView" when a caller ignores the
    // NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VhVelritoMenuDividerBinding(rootView);
  }
}
