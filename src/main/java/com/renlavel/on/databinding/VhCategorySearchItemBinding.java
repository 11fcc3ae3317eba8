/*
 * Binds the three child views of the vh_category_search_item layout, whose root is a
 * ConstraintLayout, to typed final fields. inflate creates the tree and calls bind, which looks up
 * each id in turn and either constructs the binding or throws naming the first id it could not
 * find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/** A ViewBinding implementation for [vh_category_search_item]. */
public final class VhCategorySearchItemBinding implements ViewBinding {

  /** The view this binding belongs to. */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RelativeLayout flCategorySearch;

  @NonNull public final ImageView ivCategorySearch;

  @NonNull public final CharWrapTextView tvCategorySearch;

  private VhCategorySearchItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flCategorySearch,
      @NonNull ImageView ivCategorySearch,
      @NonNull CharWrapTextView tvCategorySearch) {
    this.rootView = rootView;
    this.flCategorySearch = flCategorySearch;
    this.ivCategorySearch = ivCategorySearch;
    this.tvCategorySearch = tvCategorySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCategorySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCategorySearchItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only supplies layout params here, and
    // the branch below adds the view when asked.
    View root = inflater.inflate(R.layout.vh_category_search_item, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCategorySearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the label exit keeps id at the failing lookup so the
    // error can name it.
    missingId: {
      id = R.id.flCategorySearch;
      RelativeLayout flCategorySearch = rootView.findViewById(id);
      if (flCategorySearch == null) {
        break missingId;
      }

      id = R.id.ivCategorySearch;
      ImageView ivCategorySearch = rootView.findViewById(id);
      if (ivCategorySearch == null) {
        break missingId;
      }

      id = R.id.tvCategorySearch;
      CharWrapTextView tvCategorySearch = rootView.findViewById(id);
      if (tvCategorySearch == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new VhCategorySearchItemBinding(
          (ConstraintLayout) rootView, flCategorySearch, ivCategorySearch, tvCategorySearch);
    }
    // Example: if ivCategorySearch is missing, flCategorySearch passes, id stays
    // R.id.ivCategorySearch, and its package:id/ivCategorySearch name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
