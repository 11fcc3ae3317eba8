/*
 * Holds the views of layout vh_grid_category_sticky under a ConstraintLayout root: a TextView
 * title, an AppCompatImageButton, a ButtonGroupGridLayout, a RecyclerView, a Barrier and two plain
 * Views. inflate builds the layout without attaching it and optionally adds it to parent. bind
 * then checks seven children by id in a fixed order and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.view.ButtonGroupGridLayout;

public final class GridCategoryStickyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing. It positions itself at the outermost edge of the
   * views it references, so other views can be constrained to it.
   */
  @NonNull
  public final Barrier categoryBarrier;

  @NonNull
  public final AppCompatImageButton foldButton;

  @NonNull
  public final ButtonGroupGridLayout gridCategoryContainer;

  @NonNull
  public final TextView gridCategoryTitle;

  @NonNull
  public final RecyclerView listCategoryContainer;

  /**
   * listCategoryLiftShadow and preventDim are typed as plain Views, so bind accepts any view class
   * under these ids.
   */
  @NonNull
  public final View listCategoryLiftShadow;

  @NonNull
  public final View preventDim;

  public GridCategoryStickyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier categoryBarrier, @NonNull AppCompatImageButton foldButton,
      @NonNull ButtonGroupGridLayout gridCategoryContainer,
      @NonNull TextView gridCategoryTitle, @NonNull RecyclerView listCategoryContainer,
      @NonNull View listCategoryLiftShadow, @NonNull View preventDim) {
    this.rootView = rootView;
    this.categoryBarrier = categoryBarrier;
    this.foldButton = foldButton;
    this.gridCategoryContainer = gridCategoryContainer;
    this.gridCategoryTitle = gridCategoryTitle;
    this.listCategoryContainer = listCategoryContainer;
    this.listCategoryLiftShadow = listCategoryLiftShadow;
    this.preventDim = preventDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCategoryStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind then casts.
    // parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.vh_grid_category_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCategoryStickyBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the first missing view can be reported.
    int id;
    // Seven lookups run in declaration order, and the first null breaks out with id naming that
    // view. A layout lacking both foldButton and preventDim therefore reports only foldButton.
    missingId: {
      id = R.id.categoryBarrier;
      Barrier categoryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (categoryBarrier == null) {
        break missingId;
      }

      id = R.id.foldButton;
      AppCompatImageButton foldButton = ViewBindings.findChildViewById(rootView, id);
      if (foldButton == null) {
        break missingId;
      }

      id = R.id.gridCategoryContainer;
      ButtonGroupGridLayout gridCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridCategoryContainer == null) {
        break missingId;
      }

      id = R.id.gridCategoryTitle;
      TextView gridCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridCategoryTitle == null) {
        break missingId;
      }

      id = R.id.listCategoryContainer;
      RecyclerView listCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (listCategoryContainer == null) {
        break missingId;
      }

      id = R.id.listCategoryLiftShadow;
      View listCategoryLiftShadow = ViewBindings.findChildViewById(rootView, id);
      if (listCategoryLiftShadow == null) {
        break missingId;
      }

      id = R.id.preventDim;
      View preventDim = ViewBindings.findChildViewById(rootView, id);
      if (preventDim == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A top-level view that is not a ConstraintLayout
      // throws ClassCastException here, after every child lookup has passed.
      return new GridCategoryStickyBinding((ConstraintLayout) rootView, categoryBarrier, foldButton,
          gridCategoryContainer, gridCategoryTitle, listCategoryContainer, listCategoryLiftShadow,
          preventDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
