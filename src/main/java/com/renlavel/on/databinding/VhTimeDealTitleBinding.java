/*
 * Binds a LinearLayout title row with two text views and one image view. Callers go through
 * inflate or straight to bind. bind confirms all three ids under the root in order and builds the
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for vh_time_deal_title.xml: a LinearLayout root and the views its callers read.
 */
public final class VhTimeDealTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealTitleRemainTime;

  @NonNull
  public final TextView dealTitleTime;

  @NonNull
  public final ImageView dealTitleTimeOn;

  private VhTimeDealTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealTitleRemainTime, @NonNull TextView dealTitleTime,
      @NonNull ImageView dealTitleTimeOn) {
    this.rootView = rootView;
    this.dealTitleRemainTime = dealTitleRemainTime;
    this.dealTitleTime = dealTitleTime;
    this.dealTitleTimeOn = dealTitleTimeOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhTimeDealTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhTimeDealTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while attachment happens afterwards
    // through addView. Passing true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.vh_time_deal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhTimeDealTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dealTitleRemainTime;
      TextView dealTitleRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleRemainTime == null) {
        break missingId;
      }

      id = R.id.dealTitleTime;
      TextView dealTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleTime == null) {
        break missingId;
      }

      id = R.id.dealTitleTimeOn;
      ImageView dealTitleTimeOn = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleTimeOn == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout; any other class throws
      // ClassCastException here.
      return new VhTimeDealTitleBinding((LinearLayout) rootView, dealTitleRemainTime, dealTitleTime,
          dealTitleTimeOn);
    }
    // For a layout lacking only dealTitleTimeOn, the first two lookups succeed, and id ends as
    // R.id.dealTitleTimeOn when the block breaks. The message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
