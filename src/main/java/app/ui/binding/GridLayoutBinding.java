/*
 * Wraps an existing view whose root is a GridLayout, exposing it as both root and rootGrid; only
 * bind is offered.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

public final class GridLayoutBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  @NonNull
  public final GridLayout rootGrid;

  public GridLayoutBinding(@NonNull GridLayout rootView, @NonNull GridLayout rootGrid) {
    this.rootView = rootView;
    this.rootGrid = rootGrid;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLayoutBinding bind(@NonNull View rootView) {
    // Without this check the casts would let null through and build a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridLayout rootGrid = (GridLayout) rootView;

    return new GridLayoutBinding((GridLayout) rootView, rootGrid);
  }
}
