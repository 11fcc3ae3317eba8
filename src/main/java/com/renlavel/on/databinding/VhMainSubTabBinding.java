/*
 * Binds vh_main_sub_tab, a LinearLayout root with a plain View and two TextViews. inflate builds
 * the tree and hands it to bind. bind checks the three children in order and either constructs the
 * holder or throws, naming the first child it did not find.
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
 * Binding for vh_main_sub_tab.xml: a LinearLayout root and the views its callers read.
 * MainSubTabViewHolder binds the same layout under the name MainSubTabBinding and reads tabName.
 */
public final class VhMainSubTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View subTabIndicator;

  @NonNull
  public final TextView subTabText;

  @NonNull
  public final TextView tabName;

  private VhMainSubTabBinding(@NonNull LinearLayout rootView, @NonNull View subTabIndicator,
      @NonNull TextView subTabText, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.subTabIndicator = subTabIndicator;
    this.subTabText = subTabText;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMainSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and its XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMainSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root; the parent only shapes its layout params
    // until the explicit addView.
    View root = inflater.inflate(R.layout.vh_main_sub_tab, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, since addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMainSubTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks is subTabIndicator, subTabText, tabName. With subTabText alone missing,
      // the exception names R.id.subTabText and tabName is never looked up.
      id = R.id.subTabIndicator;
      View subTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subTabIndicator == null) {
        break missingId;
      }

      id = R.id.subTabText;
      TextView subTabText = ViewBindings.findChildViewById(rootView, id);
      if (subTabText == null) {
        break missingId;
      }

      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new VhMainSubTabBinding((LinearLayout) rootView, subTabIndicator, subTabText, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
