/*
 * Wraps the vh_sample_multi_grid layout, a FrameLayout root around a single required androidx
 * GridLayout. Both inflate overloads end in bind, which throws with the id's resource name if the
 * GridLayout is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_sample_multi_grid.xml: a FrameLayout root and the views its callers read.
 */
public final class VhSampleMultiGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the androidx GridLayout class, not android.widget.GridLayout, so the view in the
   * layout must be of that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayoutContainer;

  private VhSampleMultiGridBinding(@NonNull FrameLayout rootView,
      @NonNull GridLayout gridLayoutContainer) {
    this.rootView = rootView;
    this.gridLayoutContainer = gridLayoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSampleMultiGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSampleMultiGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand so that bind gets the
    // FrameLayout root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vh_sample_multi_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSampleMultiGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gridLayoutContainer;
      GridLayout gridLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutContainer == null) {
        break missingId;
      }

      return new VhSampleMultiGridBinding((FrameLayout) rootView, gridLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
