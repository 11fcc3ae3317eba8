/*
 * Binds the vh_quick_menu_grid_item layout, a LinearLayout root with one ImageView and one
 * TextView, to typed fields. Both inflate overloads end in bind, which checks the two ids in order
 * and throws, naming the first one that is absent, so once an instance exists neither field is
 * null.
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
 * Binding for vh_quick_menu_grid_item.xml: a LinearLayout root and the views its callers read.
 */
public final class VhQuickMenuGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuickMenu;

  @NonNull
  public final TextView tvQuickMenu;

  private VhQuickMenuGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuickMenu,
      @NonNull TextView tvQuickMenu) {
    this.rootView = rootView;
    this.ivQuickMenu = ivQuickMenu;
    this.tvQuickMenu = tvQuickMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuickMenuGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuickMenuGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand, so the returned tree is the item root and not
    // the parent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.vh_quick_menu_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuickMenuGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivQuickMenu is checked first, so when both views are missing the error names ivQuickMenu
      // and not tvQuickMenu.
      id = R.id.ivQuickMenu;
      ImageView ivQuickMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMenu == null) {
        break missingId;
      }

      id = R.id.tvQuickMenu;
      TextView tvQuickMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenu == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new VhQuickMenuGridItemBinding((LinearLayout) rootView, ivQuickMenu, tvQuickMenu);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
