/*
 * Binds the vh_quick_menu_grid layout, exposing a RecyclerView, a LinearLayout with id scrollView
 * and a plain View with id scrollbarView under a ConstraintLayout root. inflate creates and
 * optionally attaches the tree, then bind resolves the three ids in that order and throws if any
 * is missing. The binding only holds references and does not link the list's scrolling to the
 * scrollbar view, so callers must do that themselves.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhQuickMenuGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quickMenuRecyclerView;

  /**
   * Typed as LinearLayout, which does not scroll by itself; bind assigns whatever view the
   * scrollView id resolves to.
   */
  @NonNull
  public final LinearLayout scrollView;

  /**
   * A plain View, so only View methods such as visibility or translation are available without a
   * cast.
   */
  @NonNull
  public final View scrollbarView;

  private VhQuickMenuGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickMenuRecyclerView, @NonNull LinearLayout scrollView,
      @NonNull View scrollbarView) {
    this.rootView = rootView;
    this.quickMenuRecyclerView = quickMenuRecyclerView;
    this.scrollView = scrollView;
    this.scrollbarView = scrollbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuickMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuickMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_quick_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuickMenuGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.quickMenuRecyclerView;
      RecyclerView quickMenuRecyclerView = rootView.findViewById(id);
      if (quickMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LinearLayout scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollbarView;
      View scrollbarView = rootView.findViewById(id);
      if (scrollbarView == null) {
        break missingId;
      }

      return new VhQuickMenuGridBinding((ConstraintLayout) rootView, quickMenuRecyclerView,
          scrollView, scrollbarView);
    }
    // id still holds the first id whose lookup returned null, e.g. scrollView when the
    // RecyclerView was found but the LinearLayout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
