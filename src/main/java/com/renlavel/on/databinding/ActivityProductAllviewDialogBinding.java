/*
 * Binds activity_product_allview_dialog: a FrameLayout content container, a close-button image, a
 * plain View and a title TextView under a root RelativeLayout. inflate creates the tree and passes
 * the root to bind. bind finds each child by id and only then constructs the binding, so code
 * holding an instance can use every field without a null check.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ActivityProductAllviewDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout itemContentView;

  @NonNull
  public final ImageView ivCloseBtn;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTextView;

  private ActivityProductAllviewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout itemContentView, @NonNull ImageView ivCloseBtn,
      @NonNull View lineView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.itemContentView = itemContentView;
    this.ivCloseBtn = ivCloseBtn;
    this.lineView = lineView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAllviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAllviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_product_allview_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAllviewDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order itemContentView, ivCloseBtn, lineView, titleTextView. The first
    // null breaks out with id still set to that view, and later views are not checked.
    missingId: {
      id = R.id.itemContentView;
      FrameLayout itemContentView = rootView.findViewById(id);
      if (itemContentView == null) {
        break missingId;
      }

      id = R.id.ivCloseBtn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityProductAllviewDialogBinding((RelativeLayout) rootView, itemContentView,
          ivCloseBtn, lineView, titleTextView);
    }
    // Example: if titleTextView is absent, id is R.id.titleTextView, and the message ends with the
    // name that getResourceName gives, ending ":id/titleTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
