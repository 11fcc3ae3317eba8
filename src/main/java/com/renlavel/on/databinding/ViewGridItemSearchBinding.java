/*
 * Binds a search grid cell: a LinearLayout root holding two TextViews. bind finds tvSearch and
 * then tvSearchNum, and throws naming the first one that is absent. inflate inflates the layout
 * and passes its root to bind, so both paths end in the same checks.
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
 * Binding for view_grid_item_search.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewGridItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchNum;

  private ViewGridItemSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSearch,
      @NonNull TextView tvSearchNum) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
    this.tvSearchNum = tvSearchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only shapes the layout params. When attachToParent
    // is true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_grid_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridItemSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Set before the lookup so that, if the lookup fails, the code after the block reads this
      // exact id.
      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Only checked once tvSearch is present, so when both are missing the exception reports
      // tvSearch.
      id = R.id.tvSearchNum;
      TextView tvSearchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNum == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root, and any other class raises
      // ClassCastException.
      return new ViewGridItemSearchBinding((LinearLayout) rootView, tvSearch, tvSearchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
