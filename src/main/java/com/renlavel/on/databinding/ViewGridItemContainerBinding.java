/*
 * Wraps a layout whose root is a LinearLayout and exposes that same root as gridViewItemContainer.
 * bind does no child lookups: it rejects null and casts. inflate inflates the layout and passes
 * the result to bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binding for view_grid_item_container.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewGridItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a child, since bind passes rootView for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout gridViewItemContainer;

  private ViewGridItemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridViewItemContainer) {
    this.rootView = rootView;
    this.gridViewItemContainer = gridViewItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_grid_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridItemContainerBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null, which would otherwise produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout raises ClassCastException on this cast.
    return new ViewGridItemContainerBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
