/*
 * Wraps the vh_velrito_menu_logout layout and exposes tvLogout beside the ConstraintLayout root.
 * inflate creates the view tree and hands it to bind, which resolves tvLogout and builds the
 * binding, or throws a NullPointerException that names tvLogout when the layout has no view with
 * that id.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for vh_velrito_menu_logout, with a single required child, tvLogout.
 */
public final class VhVelritoMenuLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView tvLogout;

  private VhVelritoMenuLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView tvLogout) {
    this.rootView = rootView;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoMenuLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoMenuLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself; a given parent still
    // supplies layout params, and attaching is handled below.
    View root = inflater.inflate(R.layout.vh_velrito_menu_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoMenuLogoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup the label still does its job: the break leaves id as R.id.tvLogout,
    // which the message below uses.
    missingId: {
      id = R.id.tvLogout;
      ExcludeFontPaddingTextView tvLogout = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new VhVelritoMenuLogoutBinding((ConstraintLayout) rootView, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
