/*
 * Binds view_product_unit_flag_item, whose root is itself the only bound view, so no child lookup
 * is needed. bind checks for null, casts once and stores the same TextView as both the root and
 * flagItem.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binding for view_product_unit_flag_item.xml: a TextView root and the views its callers read.
 */
public final class ViewProductUnitFlagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as rootView; writing to flagItem changes the root view itself.
   */
  @NonNull
  public final TextView flagItem;

  private ViewProductUnitFlagItemBinding(@NonNull TextView rootView, @NonNull TextView flagItem) {
    this.rootView = rootView;
    this.flagItem = flagItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductUnitFlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductUnitFlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_unit_flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductUnitFlagItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with the message "rootView" instead of failing later
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the one cast view; a root that is not a TextView throws
    // ClassCastException here.
    return new ViewProductUnitFlagItemBinding((TextView) rootView, (TextView) rootView);
  }
}
