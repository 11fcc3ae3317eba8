/*
 * Wraps a layout whose root is itself a ResponsiveImageView, so bind has no child lookups. It only
 * checks for null and casts. inflate inflates the layout and hands the root to bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

/**
 * Binding for view_grid_item_brand_no_text.xml: a ResponsiveImageView root and the views its callers read.
 */
public final class ViewGridItemBrandNoTextBinding implements ViewBinding {
  @NonNull
  private final ResponsiveImageView rootView;

  /**
   * The same instance as the root. There are no children to resolve.
   */
  @NonNull
  public final ResponsiveImageView ivBrandNoText;

  private ViewGridItemBrandNoTextBinding(@NonNull ResponsiveImageView rootView,
      @NonNull ResponsiveImageView ivBrandNoText) {
    this.rootView = rootView;
    this.ivBrandNoText = ivBrandNoText;
  }

  @Override
  @NonNull
  public ResponsiveImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridItemBrandNoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridItemBrandNoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used for layout params. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_grid_item_brand_no_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridItemBrandNoTextBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the casts below
    // and give a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than ResponsiveImageView raises ClassCastException here.
    return new ViewGridItemBrandNoTextBinding((ResponsiveImageView) rootView,
        (ResponsiveImageView) rootView);
  }
}
