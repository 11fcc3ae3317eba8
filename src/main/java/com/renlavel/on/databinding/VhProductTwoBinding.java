/*
 * Binds a ConstraintLayout that holds a Space and two copies of one item layout, each wrapped in a
 * VhProductTwoItemBinding. Inflation builds the tree and hands it to bind. bind finds the Space
 * and both item roots in order and binds each item separately. It throws with the first absent
 * id's name, or builds the instance if none is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhProductTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space dividerSpace;

  /**
   * Both fields share one binding type; each is built from a different item root, so each wraps
   * its own copy of the layout.
   */
  @NonNull
  public final VhProductTwoItemBinding item01;

  @NonNull
  public final VhProductTwoItemBinding item02;

  /**
   * Assigned from the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llItemContainer;

  private VhProductTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Space dividerSpace,
      @NonNull VhProductTwoItemBinding item01, @NonNull VhProductTwoItemBinding item02,
      @NonNull ConstraintLayout llItemContainer) {
    this.rootView = rootView;
    this.dividerSpace = dividerSpace;
    this.item01 = item01;
    this.item02 = item02;
    this.llItemContainer = llItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the parent must be non-null for
    // the manual addView.
    View root = inflater.inflate(R.layout.vh_product_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductTwoBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // id is set before each lookup, so after a break it identifies the view that could not be
    // found.
    missingId: {
      id = R.id.dividerSpace;
      Space dividerSpace = rootView.findViewById(id);
      if (dividerSpace == null) {
        break missingId;
      }

      id = R.id.item01;
      View item01 = rootView.findViewById(id);
      if (item01 == null) {
        break missingId;
      }
      // Binding item01 happens before item02 is looked up, so any failure from this nested bind
      // comes first.
      VhProductTwoItemBinding binding_item01 = VhProductTwoItemBinding.bind(item01);

      id = R.id.item02;
      View item02 = rootView.findViewById(id);
      if (item02 == null) {
        break missingId;
      }
      // Second copy of the same item layout, bound from its own root view.
      VhProductTwoItemBinding binding_item02 = VhProductTwoItemBinding.bind(item02);

      // No lookup: the root doubles as the container, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout llItemContainer = (ConstraintLayout) rootView;

      return new VhProductTwoBinding((ConstraintLayout) rootView, dividerSpace, binding_item01,
          binding_item02, llItemContainer);
    }
    // For example, if item02 is absent, dividerSpace and item01 pass and the message names a
    // resource of the form package:id/item02.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
