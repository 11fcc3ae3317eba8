/*
 * Wraps the inflated bottom sheet layer and exposes its collapse button, list and message text as
 * typed fields. inflate creates the tree and calls bind, which finds each required view by id and
 * builds the instance, or throws if a view is missing.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ViewAdditionalProductLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnToCollapsed;

  @NonNull
  public final RecyclerView recyclerViewInBottomSheet;

  @NonNull
  public final TextView tvMessage;

  private ViewAdditionalProductLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnToCollapsed, @NonNull RecyclerView recyclerViewInBottomSheet,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnToCollapsed = btnToCollapsed;
    this.recyclerViewInBottomSheet = recyclerViewInBottomSheet;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdditionalProductLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must attach the returned root and accept that its root layout
    // params were not generated against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdditionalProductLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false defers attaching to the addView below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_additional_product_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdditionalProductLayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception can report the missing view.
    missingId: {
      id = R.id.btnToCollapsed;
      ImageView btnToCollapsed = rootView.findViewById(id);
      if (btnToCollapsed == null) {
        break missingId;
      }

      id = R.id.recyclerViewInBottomSheet;
      RecyclerView recyclerViewInBottomSheet = rootView.findViewById(id);
      if (recyclerViewInBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ViewAdditionalProductLayerBinding((ConstraintLayout) rootView, btnToCollapsed,
          recyclerViewInBottomSheet, tvMessage);
    }
    // Reached only by a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
