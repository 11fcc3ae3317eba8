/*
 * Binds the vh_sub_upper_tab2_keyword layout, a CardView root holding one required RecyclerView,
 * to an object exposing that list. inflate creates the tree and hands it to bind, which returns
 * the binding or throws naming the id it failed to find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_sub_upper_tab2_keyword.xml: a CardView root and the views its callers read.
 */
public final class VhSubUpperTab2KeywordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private VhSubUpperTab2KeywordBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSubUpperTab2KeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params on the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSubUpperTab2KeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_sub_upper_tab2_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSubUpperTab2KeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches the root's children and their descendants, not the root itself,
    // so a root carrying this id would not count.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only a CardView root passes this cast; another root type throws ClassCastException.
      return new VhSubUpperTab2KeywordBinding((CardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
