/*
 * Wraps view_search_tab, a LinearLayout holding an icon view and a label. Either inflate overload
 * ends in bind, which resolves both children in order and throws on the first missing id, so a
 * returned binding has both fields set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_search_tab.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewSearchTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View tabIcon;

  @NonNull
  public final TextView tabLabel;

  private ViewSearchTabBinding(@NonNull LinearLayout rootView, @NonNull View tabIcon,
      @NonNull TextView tabLabel) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means inflation applies no LayoutParams to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root rather than the parent;
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // tabIcon is checked first, so when both children are absent the exception names tabIcon.
      id = R.id.tabIcon;
      View tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabLabel;
      // A view with this id that is not a TextView fails here with ClassCastException, since the
      // generic lookup casts on assignment.
      TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here once
      // both children are found.
      return new ViewSearchTabBinding((LinearLayout) rootView, tabIcon, tabLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
