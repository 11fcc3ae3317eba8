/*
 * Inflates or wraps the left mini popup layout and exposes only its ConstraintLayout root. inflate
 * builds the tree and delegates to bind, which checks for null and casts; no child views are
 * looked up.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binding for dialog_mini_popup_left.xml: a ConstraintLayout root only.
 */
public final class DialogMiniPopupLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogMiniPopupLeftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiniPopupLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiniPopupLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params on the root while the code below decides
    // whether to add it. A null parent is allowed only when attachToParent is false; otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mini_popup_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiniPopupLeftBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a named NullPointerException
    // instead of a failure later on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout throws ClassCastException.
    return new DialogMiniPopupLeftBinding((ConstraintLayout) rootView);
  }
}
