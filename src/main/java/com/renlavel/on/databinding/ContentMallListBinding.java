/*
 * Binds the content_mall_list layout, whose root is a CardView, to its single RecyclerView child.
 * inflate builds the tree, then bind finds recyclerViewInBottomSheet by id. If that child is
 * absent, bind throws a NullPointerException that names the id.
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

import com.renlavel.on.R;

public final class ContentMallListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerViewInBottomSheet;

  private ContentMallListBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerViewInBottomSheet) {
    this.rootView = rootView;
    this.recyclerViewInBottomSheet = recyclerViewInBottomSheet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that parent only supplies layout params. A true attachToParent adds
    // the root afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_mall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMallListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewInBottomSheet;
      RecyclerView recyclerViewInBottomSheet = rootView.findViewById(id);
      if (recyclerViewInBottomSheet == null) {
        break missingId;
      }

      // The CardView cast runs after the lookup, so a root of the wrong type surfaces as
      // ClassCastException only when the child exists.
      return new ContentMallListBinding((CardView) rootView, recyclerViewInBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
