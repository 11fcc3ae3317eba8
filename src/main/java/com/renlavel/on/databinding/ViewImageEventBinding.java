/*
 * Binds an event image view: a RelativeLayout root holding one ImageView, with the root also
 * exposed as rootEventPopup. bind looks up only the image and throws if it is missing, then passes
 * the root for both root arguments. inflate inflates the layout and delegates to bind.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_image_event.xml: a RelativeLayout root and the views its callers read.
 */
public final class ViewImageEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEvent;

  /**
   * The same object as rootView, never looked up by id, because bind passes the root twice.
   */
  @NonNull
  public final RelativeLayout rootEventPopup;

  private ViewImageEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEvent,
      @NonNull RelativeLayout rootEventPopup) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.rootEventPopup = rootEventPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params. addView on parent runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException on these casts.
      return new ViewImageEventBinding((RelativeLayout) rootView, ivEvent,
          (RelativeLayout) rootView);
    }
    // Reached only when ivEvent is missing. The id is turned into its package:id/ivEvent name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
