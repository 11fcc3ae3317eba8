/*
 * Wraps the grid item container layout, whose root LinearLayout is its only bound view, exposed
 * both as rootView and as contentRoot. bind needs no child lookups, so it fails only on a null
 * root or a root that is not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.R;

public final class GridItemContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRoot;

  public GridItemContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRoot) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grid_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemContainerBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would reach the constructor
    // and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout contentRoot = (LinearLayout) rootView;

    return new GridItemContainerBinding((LinearLayout) rootView, contentRoot);
  }
}
