/*
 * Binds the deal_category_view layout, whose root is a MainStickyConstraintLayout containing one
 * RecyclerView. With only one child to find, bind checks it directly and throws if it is absent,
 * then reuses the root as layoutView.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.sticky.MainStickyConstraintLayout;

public final class DealCategoryViewBinding implements ViewBinding {
  @NonNull
  private final MainStickyConstraintLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  /**
   * Same instance as rootView, exposed publicly under its own field.
   */
  @NonNull
  public final MainStickyConstraintLayout layoutView;

  private DealCategoryViewBinding(@NonNull MainStickyConstraintLayout rootView,
      @NonNull RecyclerView horizontalRecyclerView,
      @NonNull MainStickyConstraintLayout layoutView) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public MainStickyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the MainStickyConstraintLayout root itself, whatever parent is
    // passed.
    View root = inflater.inflate(R.layout.deal_category_view, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCategoryViewBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants, so a null result means the inflated tree
    // has no view with this id.
    RecyclerView horizontalRecyclerView = rootView.findViewById(R.id.horizontalRecyclerView);
    if (horizontalRecyclerView == null) {
      // The message appends the id's resource name in package:type/entry form, ending in
      // id/horizontalRecyclerView.
      String missingId = rootView.getResources().getResourceName(R.id.horizontalRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens only after the RecyclerView is found. A root of another type throws
    // ClassCastException here.
    MainStickyConstraintLayout layoutView = (MainStickyConstraintLayout) rootView;

    return new DealCategoryViewBinding((MainStickyConstraintLayout) rootView,
        horizontalRecyclerView, layoutView);
  }
}
