/*
 * Wraps the vh_velrito_menu_title layout, exposing a ConstraintLayout root and two
 * ExcludeFontPaddingTextView children. Both inflate overloads end in bind, which resolves
 * tvGoDirect and then tvMenu, and builds the binding only after both are found.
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
 * Binding for vh_velrito_menu_title. tvGoDirect and tvMenu are both required, so neither is ever
 * null after bind.
 */
public final class VhVelritoMenuTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView tvGoDirect;

  @NonNull
  public final ExcludeFontPaddingTextView tvMenu;

  private VhVelritoMenuTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView tvGoDirect, @NonNull ExcludeFontPaddingTextView tvMenu) {
    this.rootView = rootView;
    this.tvGoDirect = tvGoDirect;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoMenuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoMenuTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; a non-null parent
    // still provides layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.vh_velrito_menu_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoMenuTitleBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error text: tvGoDirect is checked first, so if both views are missing
    // the exception names tvGoDirect, and tvMenu is named only when it alone is missing.
    missingId: {
      id = R.id.tvGoDirect;
      ExcludeFontPaddingTextView tvGoDirect = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvGoDirect == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      ExcludeFontPaddingTextView tvMenu = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with a ClassCastException.
      return new VhVelritoMenuTitleBinding((ConstraintLayout) rootView, tvGoDirect, tvMenu);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
