/*
 * Binds the view_main_tab layout, a ConstraintLayout root with an icon view and two labels.
 * inflate optionally attaches the root to a parent, and bind finds each child by id. bind then
 * either constructs the binding or throws, naming the missing id.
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

public final class ViewMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View tabIcon;

  @NonNull
  public final ExcludeFontPaddingTextView tabLabel;

  @NonNull
  public final ExcludeFontPaddingTextView tabMktLabel;

  private ViewMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull View tabIcon,
      @NonNull ExcludeFontPaddingTextView tabLabel,
      @NonNull ExcludeFontPaddingTextView tabMktLabel) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabLabel = tabLabel;
    this.tabMktLabel = tabMktLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root stays the tab view and bind searches it, not the parent;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // On a failed lookup the break reaches the throw with id set to that view's id; the root is
    // cast to ConstraintLayout without a lookup.
    missingId: {
      id = R.id.tabIcon;
      View tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabLabel;
      ExcludeFontPaddingTextView tabLabel = rootView.findViewById(id);
      if (tabLabel == null) {
        break missingId;
      }

      id = R.id.tabMktLabel;
      ExcludeFontPaddingTextView tabMktLabel = rootView.findViewById(id);
      if (tabMktLabel == null) {
        break missingId;
      }

      return new ViewMainTabBinding((ConstraintLayout) rootView, tabIcon, tabLabel, tabMktLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
