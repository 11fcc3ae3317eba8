/*
 * Binds the vh_event_text layout: a LinearLayout root with three TextViews. The inflate overloads
 * inflate the layout and pass it to bind, and bind can also be called directly on an existing
 * root. bind checks tvDateEventText, tvMallEventText and tvTitleEventText in that order. It throws
 * a NullPointerException naming the first id absent, so a returned binding always has all three
 * views.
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
 * Binding for vh_event_text.xml: a LinearLayout root and the views its callers read.
 */
public final class VhEventTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateEventText;

  @NonNull
  public final TextView tvMallEventText;

  @NonNull
  public final TextView tvTitleEventText;

  private VhEventTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateEventText,
      @NonNull TextView tvMallEventText, @NonNull TextView tvTitleEventText) {
    this.rootView = rootView;
    this.tvDateEventText = tvDateEventText;
    this.tvMallEventText = tvMallEventText;
    this.tvTitleEventText = tvTitleEventText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEventTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEventTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the root is returned. addView then attaches it only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_event_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEventTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only tvTitleEventText absent, the first two lookups succeed and id is left as
      // R.id.tvTitleEventText when the break happens.
      id = R.id.tvDateEventText;
      TextView tvDateEventText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEventText == null) {
        break missingId;
      }

      id = R.id.tvMallEventText;
      TextView tvMallEventText = ViewBindings.findChildViewById(rootView, id);
      if (tvMallEventText == null) {
        break missingId;
      }

      id = R.id.tvTitleEventText;
      TextView tvTitleEventText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEventText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails the cast with a
      // ClassCastException.
      return new VhEventTextBinding((LinearLayout) rootView, tvDateEventText, tvMallEventText,
          tvTitleEventText);
    }
    // Builds the message from the resource name of the failing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
