/*
 * Binds the vh_sub_tab_renew layout, whose root is a MainStickyConstraintLayout, to an object
 * exposing a horizontal scroll view and a LinearLayout of tabs. Callers use inflate to create and
 * bind in one step, or bind on an already inflated view. bind finds tabHorizontalScrollView, then
 * tabLayout, and throws naming the first that is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.sticky.MainStickyConstraintLayout;

/**
 * Binding for vh_sub_tab_renew.xml: a MainStickyConstraintLayout root and the views its callers read.
 */
public final class VhSubTabRenewBinding implements ViewBinding {
  @NonNull
  private final MainStickyConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView tabHorizontalScrollView;

  @NonNull
  public final LinearLayout tabLayout;

  private VhSubTabRenewBinding(@NonNull MainStickyConstraintLayout rootView,
      @NonNull HorizontalScrollView tabHorizontalScrollView, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.tabHorizontalScrollView = tabHorizontalScrollView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public MainStickyConstraintLayout getRoot() {
    // Returns the root with its custom type, so callers need no cast to use it.
    return rootView;
  }

  @NonNull
  public static VhSubTabRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSubTabRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params come from the parent while the view
    // stays detached until addView below.
    View root = inflater.inflate(R.layout.vh_sub_tab_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSubTabRenewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the message: a missing tabHorizontalScrollView is reported even if tabLayout
    // is also missing.
    missingId: {
      id = R.id.tabHorizontalScrollView;
      HorizontalScrollView tabHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MainStickyConstraintLayout; any other root
      // type throws ClassCastException here.
      return new VhSubTabRenewBinding((MainStickyConstraintLayout) rootView, tabHorizontalScrollView,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
