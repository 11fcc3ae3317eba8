/*
 * Binds view_search_sub_tab, whose root is a TabButton that serves as the root and as both named
 * fields. bind does no child lookup: it checks for null, casts the root, and hands the same
 * instance to all three slots.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.view.TabButton;

/**
 * Binding for view_search_sub_tab.xml: a TabButton root and the views its callers read.
 */
public final class ViewSearchSubTabBinding implements ViewBinding {
  @NonNull
  private final TabButton rootView;

  /**
   * Same object as rootView and subTabText; the three fields are aliases, not separate views.
   */
  @NonNull
  public final TabButton subTabBackLayout;

  @NonNull
  public final TabButton subTabText;

  private ViewSearchSubTabBinding(@NonNull TabButton rootView, @NonNull TabButton subTabBackLayout,
      @NonNull TabButton subTabText) {
    this.rootView = rootView;
    this.subTabBackLayout = subTabBackLayout;
    this.subTabText = subTabText;
  }

  @Override
  @NonNull
  public TabButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no LayoutParams taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the TabButton root is what bind receives; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_search_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSubTabBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with the message "rootView" instead of failing later
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // All three arguments are the one root; a root that is not a TabButton throws
    // ClassCastException here.
    return new ViewSearchSubTabBinding((TabButton) rootView, (TabButton) rootView,
        (TabButton) rootView);
  }
}
