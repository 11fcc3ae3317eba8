/*
 * Binds vh_hotkeyword, a LinearLayout root holding one RecyclerView and three TextViews. inflate
 * builds the tree and delegates to bind. bind looks up the four children in a fixed order and
 * constructs the holder only when all are present; otherwise it throws, naming the first id it
 * could not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_hotkeyword.xml: a LinearLayout root and the views its callers read.
 */
public final class VhHotkeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvModuleDesc;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvMove;

  private VhHotkeywordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvModuleDesc, @NonNull TextView tvModuleName, @NonNull TextView tvMove) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvModuleDesc = tvModuleDesc;
    this.tvModuleName = tvModuleName;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHotkeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the result is a detached tree whose root layout params from the XML
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHotkeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater's return value as the new root instead of the parent; parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.vh_hotkeyword, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHotkeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order recyclerView, tvModuleDesc, tvModuleName, tvMove. If both
      // tvModuleName and tvMove are absent, id ends as R.id.tvModuleName and only that name is
      // reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvModuleDesc;
      TextView tvModuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleDesc == null) {
        break missingId;
      }

      id = R.id.tvModuleName;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tvMove;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new VhHotkeywordBinding((LinearLayout) rootView, recyclerView, tvModuleDesc,
          tvModuleName, tvMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
