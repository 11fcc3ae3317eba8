/*
 * Binds a category grid cell: a LinearLayout root with an ImageView and a TextView. bind resolves
 * the image and then the text by id and throws on the first one that is missing, so a returned
 * binding has every field set. inflate inflates the cell layout and delegates to bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_grid_item_d_category.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewGridItemDCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  private ViewGridItemDCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridItemDCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridItemDCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while the view stays detached. It is attached below
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_grid_item_d_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridItemDCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup so that the code after the block can report whichever one
      // failed.
      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // Reached only after ivCategory was found, so with both views missing the message names
      // ivCategory.
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root is cast without a check, and any class other than LinearLayout fails with
      // ClassCastException.
      return new ViewGridItemDCategoryBinding((LinearLayout) rootView, ivCategory, tvCategory);
    }
    // Builds the package:id/name string of the failed id for the exception, and throws
    // Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
