/*
 * Binds vh_more_button, a FrameLayout root holding one TextView. inflate builds the tree and
 * passes it to bind. bind returns the holder once the TextView is found and otherwise throws with
 * the id's resource name.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_more_button.xml: a FrameLayout root and the views its callers read.
 */
public final class VhMoreButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMore;

  private VhMoreButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView btnMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent; addView
    // below attaches it on request.
    View root = inflater.inflate(R.layout.vh_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMoreButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnMore;
      // R.id.btnMore is one constant across the module. In this layout the view under it must be a
      // TextView, or the assignment throws ClassCastException.
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      return new VhMoreButtonBinding((FrameLayout) rootView, btnMore);
    }
    // The id still holds R.id.btnMore here, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
