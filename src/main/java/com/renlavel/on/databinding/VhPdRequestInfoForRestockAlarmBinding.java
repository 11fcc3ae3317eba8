/*
 * Binds the restock-alarm info layout vh_pd_request_info_for_restock_alarm. inflate hands the
 * inflated root to bind. bind finds five views by id and builds the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhPdRequestInfoForRestockAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnToChange and containerPhoneNumber are plain TextViews, and nothing here registers
   * listeners, so any click handling is set by the caller.
   */
  @NonNull
  public final TextView btnToChange;

  @NonNull
  public final TextView containerPhoneNumber;

  /**
   * Found without a cast, so any View type works for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleNotice;

  @NonNull
  public final TextView titlePhoneNumber;

  private VhPdRequestInfoForRestockAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnToChange, @NonNull TextView containerPhoneNumber, @NonNull View divider,
      @NonNull TextView titleNotice, @NonNull TextView titlePhoneNumber) {
    this.rootView = rootView;
    this.btnToChange = btnToChange;
    this.containerPhoneNumber = containerPhoneNumber;
    this.divider = divider;
    this.titleNotice = titleNotice;
    this.titlePhoneNumber = titlePhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdRequestInfoForRestockAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdRequestInfoForRestockAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses the parent only for layout params; the root is attached below
    // when requested.
    View root = inflater.inflate(R.layout.vh_pd_request_info_for_restock_alarm, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdRequestInfoForRestockAlarmBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to the error below.
    int id;
    // break leaves this block past the return, so control reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.btnToChange;
      TextView btnToChange = (TextView) rootView.findViewById(id);
      if (btnToChange == null) {
        break missingId;
      }

      id = R.id.containerPhoneNumber;
      TextView containerPhoneNumber = (TextView) rootView.findViewById(id);
      if (containerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleNotice;
      TextView titleNotice = (TextView) rootView.findViewById(id);
      if (titleNotice == null) {
        break missingId;
      }

      id = R.id.titlePhoneNumber;
      TextView titlePhoneNumber = (TextView) rootView.findViewById(id);
      if (titlePhoneNumber == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new VhPdRequestInfoForRestockAlarmBinding((ConstraintLayout) rootView, btnToChange,
          containerPhoneNumber, divider, titleNotice, titlePhoneNumber);
    }
    // For example, if titleNotice is absent, the message ends with a name of the form
    // package:id/titleNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
