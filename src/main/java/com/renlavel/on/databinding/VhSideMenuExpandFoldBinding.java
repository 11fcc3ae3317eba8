/*
 * Inflates or wraps the vh_side_menu_expand_fold layout and exposes its three dividers and one
 * text view as fields. Both inflate overloads end in bind. bind looks up each id under the root,
 * stops at the first one that is absent and throws, and calls the private constructor only when
 * all four are found. If a layout edit removes or retypes one of these ids, the failure shows up
 * at run time in bind.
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
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for vh_side_menu_expand_fold.xml: a LinearLayout root and the views its callers read.
 */
public final class VhSideMenuExpandFoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerExpandFoldOfBrand;

  @NonNull
  public final View dividerExpandFoldOfDawn;

  @NonNull
  public final View dividerExpandFoldOfTheme;

  @NonNull
  public final ExcludeFontPaddingTextView tvExpandFold;

  /**
   * Private, so every instance comes from bind with all four views already checked as non-null.
   */
  private VhSideMenuExpandFoldBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerExpandFoldOfBrand, @NonNull View dividerExpandFoldOfDawn,
      @NonNull View dividerExpandFoldOfTheme, @NonNull ExcludeFontPaddingTextView tvExpandFold) {
    this.rootView = rootView;
    this.dividerExpandFoldOfBrand = dividerExpandFoldOfBrand;
    this.dividerExpandFoldOfDawn = dividerExpandFoldOfDawn;
    this.dividerExpandFoldOfTheme = dividerExpandFoldOfTheme;
    this.tvExpandFold = tvExpandFold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSideMenuExpandFoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSideMenuExpandFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params suited to that
    // parent, while this method decides itself whether to add it. The parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_side_menu_expand_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSideMenuExpandFoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerExpandFoldOfBrand;
      View dividerExpandFoldOfBrand = ViewBindings.findChildViewById(rootView, id);
      if (dividerExpandFoldOfBrand == null) {
        break missingId;
      }

      id = R.id.dividerExpandFoldOfDawn;
      View dividerExpandFoldOfDawn = ViewBindings.findChildViewById(rootView, id);
      if (dividerExpandFoldOfDawn == null) {
        break missingId;
      }

      id = R.id.dividerExpandFoldOfTheme;
      View dividerExpandFoldOfTheme = ViewBindings.findChildViewById(rootView, id);
      if (dividerExpandFoldOfTheme == null) {
        break missingId;
      }

      id = R.id.tvExpandFold;
      ExcludeFontPaddingTextView tvExpandFold = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandFold == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new VhSideMenuExpandFoldBinding((LinearLayout) rootView, dividerExpandFoldOfBrand,
          dividerExpandFoldOfDawn, dividerExpandFoldOfTheme, tvExpandFold);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tvExpandFold yields a
    // message ending in ":id/tvExpandFold".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
