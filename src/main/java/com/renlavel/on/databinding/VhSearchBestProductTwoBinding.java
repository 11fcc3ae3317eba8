/*
 * Binds the vh_search_best_product_two layout, which holds a container, a divider and two included
 * items, each wrapped in its own VhSearchBestProductTwoItemBinding. Inflation delegates to bind,
 * which looks up the children in order and turns each item's view into a nested binding before the
 * next lookup. A missing direct child is reported by resource name; errors raised inside a nested
 * bind pass out unchanged.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSearchBestProductTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerSearchBest;

  @NonNull
  public final RelativeLayout dividerSpace;

  @NonNull
  public final VhSearchBestProductTwoItemBinding leftItem;

  @NonNull
  public final VhSearchBestProductTwoItemBinding rightItem;

  private VhSearchBestProductTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSearchBest, @NonNull RelativeLayout dividerSpace,
      @NonNull VhSearchBestProductTwoItemBinding leftItem,
      @NonNull VhSearchBestProductTwoItemBinding rightItem) {
    this.rootView = rootView;
    this.containerSearchBest = containerSearchBest;
    this.dividerSpace = dividerSpace;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchBestProductTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchBestProductTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is returned; when attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.vh_search_best_product_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchBestProductTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerSearchBest;
      ConstraintLayout containerSearchBest = rootView.findViewById(id);
      if (containerSearchBest == null) {
        break missingId;
      }

      id = R.id.dividerSpace;
      RelativeLayout dividerSpace = rootView.findViewById(id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.leftItem;
      // Only the item's outer view is looked up here as a plain View; its inner children are left
      // to the nested binding.
      View leftItem = rootView.findViewById(id);
      if (leftItem == null) {
        break missingId;
      }
      // The nested bind receives the left item's own view, not rootView, and is not wrapped in a
      // try, so any exception it throws escapes before the right item is examined.
      VhSearchBestProductTwoItemBinding binding_leftItem = VhSearchBestProductTwoItemBinding.bind(leftItem);

      id = R.id.rightItem;
      View rightItem = rootView.findViewById(id);
      if (rightItem == null) {
        break missingId;
      }
      // Both items use the same binding class, so they differ only by the view each is handed.
      VhSearchBestProductTwoItemBinding binding_rightItem = VhSearchBestProductTwoItemBinding.bind(rightItem);

      return new VhSearchBestProductTwoBinding((ConstraintLayout) rootView, containerSearchBest,
          dividerSpace, binding_leftItem, binding_rightItem);
    }
    // For example, if rightItem is absent, the left item has already been bound and then
    // discarded, and the message ends with the name of the form package:id/rightItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
