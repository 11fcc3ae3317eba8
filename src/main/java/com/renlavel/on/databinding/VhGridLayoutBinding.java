/*
 * Wraps a layout whose root is itself the GridLayout exposed as gridLayout, so getRoot() and
 * gridLayout return the same object. bind does no id lookup at all; it only rejects a null root
 * and casts it.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binding for vh_grid_layout.xml: a GridLayout root and the views its callers read.
 */
public final class VhGridLayoutBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  private VhGridLayoutBinding(@NonNull GridLayout rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when requested, so a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.vh_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws NullPointerException with the message rootView. A root that is not the
   * androidx GridLayout throws ClassCastException on the cast.
   */
  @NonNull
  public static VhGridLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VhGridLayoutBinding((GridLayout) rootView, (GridLayout) rootView);
  }
}
