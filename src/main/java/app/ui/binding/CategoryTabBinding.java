/*
 * Binds the category tab screen: inflate creates the tab layout, and bind finds two RecyclerViews
 * and an included network-error block. That block is bound through NetworkErrorBinding, so callers
 * reach its inner views as a nested binding. Lookups run in a fixed order inside a labeled block,
 * and the first missing view stops them and is reported by its resource name.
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

public final class CategoryTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryContainer;

  /**
   * Nested binding over the included error layout, so its children are reached as this object's
   * fields and not by ID.
   */
  @NonNull
  public final NetworkErrorBinding networkError;

  @NonNull
  public final RecyclerView quickMenuRecyclerView;

  public CategoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryContainer, @NonNull NetworkErrorBinding networkError,
      @NonNull RecyclerView quickMenuRecyclerView) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.networkError = networkError;
    this.quickMenuRecyclerView = quickMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryContainer;
      RecyclerView categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.network_error;
      // The include is found as a plain View and passed to NetworkErrorBinding.bind. That call
      // checks its own required children and may throw with an inner ID before
      // quickMenuRecyclerView is ever looked up.
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      NetworkErrorBinding binding_networkError = NetworkErrorBinding.bind(networkError);

      id = R.id.quickMenuRecyclerView;
      RecyclerView quickMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuRecyclerView == null) {
        break missingId;
      }

      return new CategoryTabBinding((ConstraintLayout) rootView, categoryContainer,
          binding_networkError, quickMenuRecyclerView);
    }
    // id still holds the last ID tried, so the message names the view that broke the block. For
    // example, a missing quickMenuRecyclerView gives a message ending in a resource name of the
    // form package:id/quickMenuRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
