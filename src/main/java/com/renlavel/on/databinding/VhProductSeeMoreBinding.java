/*
 * Wraps one inflated layout whose ConstraintLayout root holds a single required LinearLayout,
 * addMoreLayout. inflate builds the tree, and bind checks for that child before building the
 * binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_product_see_more.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhProductSeeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child callers can reach through this binding; other views in the layout, if
   * any, have no field.
   */
  @NonNull
  public final LinearLayout addMoreLayout;

  private VhProductSeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addMoreLayout) {
    this.rootView = rootView;
    this.addMoreLayout = addMoreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root is returned itself with the parent's layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.vh_product_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProductSeeMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, the only id the exception can name is addMoreLayout.
    missingId: {
      id = R.id.addMoreLayout;
      LinearLayout addMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoreLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException.
      return new VhProductSeeMoreBinding((ConstraintLayout) rootView, addMoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
