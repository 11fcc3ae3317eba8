/*
 * Binds the vh_sub_tab_pd_comb layout, a FrameLayout root with a horizontal scroll view and a
 * LinearLayout, into an object whose fields expose both. inflate produces the tree and always
 * passes it to bind. bind resolves combTabLayout and then tabHorizontalScrollView, building the
 * instance only if both exist and otherwise throwing with the first missing id's resource name.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_sub_tab_pd_comb.xml: a FrameLayout root and the views its callers read.
 */
public final class VhSubTabPdCombBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout combTabLayout;

  @NonNull
  public final HorizontalScrollView tabHorizontalScrollView;

  private VhSubTabPdCombBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout combTabLayout,
      @NonNull HorizontalScrollView tabHorizontalScrollView) {
    this.rootView = rootView;
    this.combTabLayout = combTabLayout;
    this.tabHorizontalScrollView = tabHorizontalScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSubTabPdCombBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSubTabPdCombBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_sub_tab_pd_comb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSubTabPdCombBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // combTabLayout is checked before tabHorizontalScrollView, so if both are missing the message
    // names combTabLayout.
    missingId: {
      id = R.id.combTabLayout;
      LinearLayout combTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (combTabLayout == null) {
        break missingId;
      }

      id = R.id.tabHorizontalScrollView;
      HorizontalScrollView tabHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabHorizontalScrollView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order: layout first, scroll view second.
      return new VhSubTabPdCombBinding((FrameLayout) rootView, combTabLayout,
          tabHorizontalScrollView);
    }
    // Reached only via break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
