/*
 * Binds the custom_callout_balloon layout, whose LinearLayout root doubles as llBalloonLayout,
 * with two TextViews found beneath it. The inflate overloads produce the tree and pass its root to
 * bind. bind validates each TextView and throws on the first missing one.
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

import com.renlavel.on.R;

public final class CustomCalloutBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout llBalloonLayout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreName;

  private CustomCalloutBalloonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBalloonLayout, @NonNull TextView tvDistance,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.llBalloonLayout = llBalloonLayout;
    this.tvDistance = tvDistance;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCalloutBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCalloutBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the return value the balloon's root LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.custom_callout_balloon, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCalloutBalloonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before either TextView is checked.
      LinearLayout llBalloonLayout = (LinearLayout) rootView;

      // The ids here are R.id.tv_distance and R.id.tv_store_name, so a missing-view message
      // reports those entries, not the field names.
      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new CustomCalloutBalloonBinding((LinearLayout) rootView, llBalloonLayout, tvDistance,
          tvStoreName);
    }
    // id can only be tv_distance or tv_store_name here, since those are the only lookups that
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
