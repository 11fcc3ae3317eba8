/*
 * Holds direct references to the five child views of R.layout.vh_dday_item under a CardView root.
 * inflate builds the hierarchy and passes it to bind. bind looks up iconTime, imageBG, tvDday,
 * tvRemainingTime and tvTime in that order and throws a NullPointerException naming the first one
 * missing; it can also wrap a view inflated elsewhere.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhDdayItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final ImageView imageBG;

  @NonNull
  public final TextView tvDday;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTime;

  private VhDdayItemBinding(@NonNull CardView rootView, @NonNull ImageView iconTime,
      @NonNull ImageView imageBG, @NonNull TextView tvDday, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iconTime = iconTime;
    this.imageBG = imageBG;
    this.tvDday = tvDday;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDdayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDdayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root; the optional
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_dday_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDdayItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // All ids here come from com.renlavel.on.R; the lookups run in field order, so the reported
      // id is the earliest missing one.
      id = R.id.iconTime;
      ImageView iconTime = rootView.findViewById(id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.imageBG;
      ImageView imageBG = rootView.findViewById(id);
      if (imageBG == null) {
        break missingId;
      }

      id = R.id.tvDday;
      TextView tvDday = rootView.findViewById(id);
      if (tvDday == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new VhDdayItemBinding((CardView) rootView, iconTime, imageBG, tvDday, tvRemainingTime,
          tvTime);
    }
    // id holds the id whose lookup returned null. For example, a layout without tvRemainingTime
    // passes the first three checks, and the message names tvRemainingTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
