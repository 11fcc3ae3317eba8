/*
 * Binds a view tree that has already been inflated elsewhere, since bind is the only factory shown
 * and it takes an existing root. The binding exposes a nested binding for an included subtitle
 * section and a recycler view. Lookups run in a fixed order, and the first missing id ends bind
 * with an exception that names it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SubTitleBinding includeView;

  @NonNull
  public final RecyclerView productRecyclerView;

  public ProductRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubTitleBinding includeView, @NonNull RecyclerView productRecyclerView) {
    this.rootView = rootView;
    this.includeView = includeView;
    this.productRecyclerView = productRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeView;
      // The included section's root is found by its id as a plain View, because it is passed on to
      // SubTitleBinding.bind rather than used directly.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // This call runs before the recycler check, so any exception it raises escapes bind before a
      // missing productRecyclerView is ever reported.
      SubTitleBinding binding_includeView = SubTitleBinding.bind(includeView);

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductRecyclerBinding((ConstraintLayout) rootView, binding_includeView,
          productRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the id that was left in id by
    // the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
