/*
 * Binds a single MaterialButton, tabButton, inside a FrameLayout root for a grid category sub-tab
 * item. inflate always ends in bind. bind returns the holder when the button id is found and
 * otherwise throws a NullPointerException carrying that id's resource name.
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

import com.google.android.material.button.MaterialButton;

import com.renlavel.on.R;

/**
 * Binding for vh_grid_category_sub_tab.xml: a FrameLayout root and the views its callers read.
 */
public final class VhGridCategorySubTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton tabButton;

  private VhGridCategorySubTabBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton tabButton) {
    this.rootView = rootView;
    this.tabButton = tabButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhGridCategorySubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params and never attaches through the inflater; with
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static VhGridCategorySubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_grid_category_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGridCategorySubTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tabButton;
      MaterialButton tabButton = ViewBindings.findChildViewById(rootView, id);
      if (tabButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the button was found; a root of another type
      // throws ClassCastException here.
      return new VhGridCategorySubTabBinding((FrameLayout) rootView, tabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
