/*
 * Wraps the image-tab layout and exposes its single RecyclerView as a typed field. inflate loads
 * the layout and passes the root to bind. bind finds the list once and throws, naming its ID, if
 * it is absent.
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

public final class VhImageTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageTabRecyclerView;

  private VhImageTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageTabRecyclerView) {
    this.rootView = rootView;
    this.imageTabRecyclerView = imageTabRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhImageTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhImageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. When the flag is true,
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_image_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhImageTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.imageTabRecyclerView;
      // findViewById searches the whole hierarchy under rootView, including the root itself, not
      // only its direct children.
      RecyclerView imageTabRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (imageTabRecyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VhImageTabBinding((ConstraintLayout) rootView, imageTabRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
