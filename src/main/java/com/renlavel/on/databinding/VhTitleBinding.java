/*
 * Binds a LinearLayout root that holds two nested LinearLayouts, which callers reach as fields.
 * inflate feeds the new tree to bind, which checks both ids in order and throws on the first one
 * missing.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_title.xml: a LinearLayout root and the views its callers read.
 */
public final class VhTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerTitle;

  private VhTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout containerTitle) {
    this.rootView = rootView;
    this.container = container;
    this.containerTitle = containerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: the inflater always gets false, and addView runs only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new VhTitleBinding((LinearLayout) rootView, container, containerTitle);
    }
    // Example: if container exists but containerTitle does not, the block breaks with id set to
    // R.id.containerTitle, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
