/*
 * Inflates or binds a layout whose root is a ConstraintLayout holding two RecyclerViews and a
 * spacer view, and returns a binding with one final field per view. inflate builds the view tree
 * and delegates to bind, which looks up each child once and fails fast on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BestTabDoubleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View subCategoryBottomMarginView;

  @NonNull
  public final RecyclerView subCategoryRecyclerView;

  public BestTabDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull ConstraintLayout container,
      @NonNull View subCategoryBottomMarginView, @NonNull RecyclerView subCategoryRecyclerView) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.container = container;
    this.subCategoryBottomMarginView = subCategoryBottomMarginView;
    this.subCategoryRecyclerView = subCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestTabDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params but defers attachment, so the
    // addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.vh_best_tab_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestTabDoubleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      // container is not looked up but is the root itself, so in a binding built by bind,
      // container and rootView are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order, so if both later children are missing, the reported id is
      // subCategoryBottomMarginView.
      id = R.id.subCategoryBottomMarginView;
      View subCategoryBottomMarginView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryBottomMarginView == null) {
        break missingId;
      }

      id = R.id.subCategoryRecyclerView;
      RecyclerView subCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRecyclerView == null) {
        break missingId;
      }

      return new BestTabDoubleBinding((ConstraintLayout) rootView, categoryRecyclerView, container,
          subCategoryBottomMarginView, subCategoryRecyclerView);
    }
    // getResourceName turns the int id into a readable name of the form
    // package:id/subCategoryRecyclerView, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
