/*
 * Gives typed access to the vh_quick_menu layout, whose only bound child is a RecyclerView under a
 * ConstraintLayout root. Callers get a binding through inflate, or through bind if the view
 * already exists, and then use quickMenuRecyclerView directly.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhQuickMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quickMenuRecyclerView;

  private VhQuickMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickMenuRecyclerView) {
    this.rootView = rootView;
    this.quickMenuRecyclerView = quickMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching waits for the explicit
    // addView, which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.vh_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuickMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.quickMenuRecyclerView;
      RecyclerView quickMenuRecyclerView = rootView.findViewById(id);
      if (quickMenuRecyclerView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new VhQuickMenuBinding((ConstraintLayout) rootView, quickMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
