/*
 * Binds the activity_sample_staggered_recycler_view layout to an object with its ConstraintLayout
 * root and one RecyclerView field. inflate creates the tree, and bind finds the RecyclerView and
 * either returns a new binding or throws if the view is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ActivitySampleStaggeredRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySampleStaggeredRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleStaggeredRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the tree unattached; use the other overload with a parent when the root should get
    // that container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleStaggeredRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_staggered_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleStaggeredRecyclerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With one required view, the labeled block can exit only through the recyclerView check, so
    // the error path always reports R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySampleStaggeredRecyclerViewBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // The message uses the resource name rather than the raw integer, for example one ending in
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
