/*
 * Exposes the five required views of the vh_realtime_search layout, whose root is a LinearLayout:
 * three LinearLayouts and two TextViews. Every instance is created through bind, either directly
 * or after one of the two inflate overloads. bind resolves the ids in the same order as the fields
 * and aborts with a NullPointerException naming the first one that is missing. The object only
 * holds final references and keeps no other state.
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
 * Binding for vh_realtime_search.xml: a LinearLayout root and the views its callers read.
 */
public final class VhRealtimeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerDownRealtimeSearch;

  @NonNull
  public final LinearLayout containerTopRealtimeSearch;

  @NonNull
  public final LinearLayout llFooterRealtimeSearch;

  @NonNull
  public final TextView tvDateRealtimeSearch;

  @NonNull
  public final TextView tvFooterRealtimeSearch;

  private VhRealtimeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDownRealtimeSearch,
      @NonNull LinearLayout containerTopRealtimeSearch, @NonNull LinearLayout llFooterRealtimeSearch,
      @NonNull TextView tvDateRealtimeSearch, @NonNull TextView tvFooterRealtimeSearch) {
    this.rootView = rootView;
    this.containerDownRealtimeSearch = containerDownRealtimeSearch;
    this.containerTopRealtimeSearch = containerTopRealtimeSearch;
    this.llFooterRealtimeSearch = llFooterRealtimeSearch;
    this.tvDateRealtimeSearch = tvDateRealtimeSearch;
    this.tvFooterRealtimeSearch = tvFooterRealtimeSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRealtimeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the caller must attach
    // the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRealtimeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing the parent only lets the inflater build layout
    // params for it, and inflate then returns this item's root.
    View root = inflater.inflate(R.layout.vh_realtime_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRealtimeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The LinearLayouts are checked before the TextViews, so a layout missing both
      // containerDownRealtimeSearch and tvDateRealtimeSearch reports containerDownRealtimeSearch.
      id = R.id.containerDownRealtimeSearch;
      LinearLayout containerDownRealtimeSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerDownRealtimeSearch == null) {
        break missingId;
      }

      id = R.id.containerTopRealtimeSearch;
      LinearLayout containerTopRealtimeSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerTopRealtimeSearch == null) {
        break missingId;
      }

      id = R.id.llFooterRealtimeSearch;
      LinearLayout llFooterRealtimeSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFooterRealtimeSearch == null) {
        break missingId;
      }

      id = R.id.tvDateRealtimeSearch;
      TextView tvDateRealtimeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRealtimeSearch == null) {
        break missingId;
      }

      id = R.id.tvFooterRealtimeSearch;
      TextView tvFooterRealtimeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterRealtimeSearch == null) {
        break missingId;
      }

      // The root and the three container children are all LinearLayouts; the root cast throws
      // ClassCastException if the layout root has another type.
      return new VhRealtimeSearchBinding((LinearLayout) rootView, containerDownRealtimeSearch,
          containerTopRealtimeSearch, llFooterRealtimeSearch, tvDateRealtimeSearch,
          tvFooterRealtimeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
