/*
 * Binds an existing view tree whose root is a LinearLayout holding a GridLayout, exposing the
 * grid, and the root as container. It offers only bind, so the caller must already have inflated
 * or obtained the root. bind throws with the id's resource name if the grid is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class CategoryGridBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridLayout categoryGridLayout;

  @NonNull
  public final LinearLayout container;

  public CategoryGridBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout categoryGridLayout, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.categoryGridLayout = categoryGridLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryGridLayout;
      GridLayout categoryGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridLayout == null) {
        break missingId;
      }

      // container is the root itself, so both fields point at one LinearLayout; a root of another
      // type fails this cast.
      LinearLayout container = (LinearLayout) rootView;

      return new CategoryGridBinding((LinearLayout) rootView, categoryGridLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
