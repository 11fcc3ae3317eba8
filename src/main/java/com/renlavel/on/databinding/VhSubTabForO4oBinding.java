/*
 * Binds the vh_sub_tab_for_o4o layout, a FrameLayout holding one required RecyclerView, to an
 * object exposing that list as subTabRecyclerView. inflate builds the tree and passes it to bind,
 * which either returns the binding or throws naming the missing id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_sub_tab_for_o4o.xml: a FrameLayout root and the views its callers read.
 */
public final class VhSubTabForO4oBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView subTabRecyclerView;

  private VhSubTabForO4oBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView subTabRecyclerView) {
    this.rootView = rootView;
    this.subTabRecyclerView = subTabRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSubTabForO4oBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSubTabForO4oBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.vh_sub_tab_for_o4o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSubTabForO4oBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup the block has one exit: a null RecyclerView sends control to the throw
    // below with its id.
    missingId: {
      id = R.id.subTabRecyclerView;
      RecyclerView subTabRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subTabRecyclerView == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout, or the cast throws.
      return new VhSubTabForO4oBinding((FrameLayout) rootView, subTabRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
