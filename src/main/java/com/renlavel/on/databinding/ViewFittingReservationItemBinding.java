/*
 * Binds the nine required child views of a fitting reservation item under a LinearLayout root.
 * bind looks them up one at a time in a fixed order and stops at the first one it cannot find,
 * naming that view's id in a NullPointerException. The binding is built only when every lookup
 * succeeds. inflate is a thin wrapper that inflates the layout and passes its root to bind. All
 * fields are final, so one binding stays tied to one view tree.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_fitting_reservation_item.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewFittingReservationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrImg;

  @NonNull
  public final LinearLayout llFrSeeDetailLayout;

  @NonNull
  public final RelativeLayout rlCallLayout;

  @NonNull
  public final TextView tvFrLocation;

  @NonNull
  public final TextView tvFrMallNm;

  @NonNull
  public final TextView tvFrProductNm;

  @NonNull
  public final TextView tvFrReservationDate;

  @NonNull
  public final TextView tvFrReservationStatus;

  /**
   * Typed as a plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private ViewFittingReservationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFrImg, @NonNull LinearLayout llFrSeeDetailLayout,
      @NonNull RelativeLayout rlCallLayout, @NonNull TextView tvFrLocation,
      @NonNull TextView tvFrMallNm, @NonNull TextView tvFrProductNm,
      @NonNull TextView tvFrReservationDate, @NonNull TextView tvFrReservationStatus,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivFrImg = ivFrImg;
    this.llFrSeeDetailLayout = llFrSeeDetailLayout;
    this.rlCallLayout = rlCallLayout;
    this.tvFrLocation = tvFrLocation;
    this.tvFrMallNm = tvFrMallNm;
    this.tvFrProductNm = tvFrProductNm;
    this.tvFrReservationDate = tvFrReservationDate;
    this.tvFrReservationStatus = tvFrReservationStatus;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFittingReservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFittingReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params, and false keeps the view
    // detached. addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_fitting_reservation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFittingReservationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if only tvFrMallNm is absent, the first four lookups pass and the exception names
    // tvFrMallNm.
    missingId: {
      id = R.id.ivFrImg;
      // The generic result is checked against the declared type when it is assigned. A view of the
      // wrong class under this id therefore fails with ClassCastException rather than the
      // missing-view exception.
      ImageView ivFrImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFrImg == null) {
        break missingId;
      }

      id = R.id.llFrSeeDetailLayout;
      LinearLayout llFrSeeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFrSeeDetailLayout == null) {
        break missingId;
      }

      id = R.id.rlCallLayout;
      RelativeLayout rlCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCallLayout == null) {
        break missingId;
      }

      id = R.id.tvFrLocation;
      TextView tvFrLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFrLocation == null) {
        break missingId;
      }

      id = R.id.tvFrMallNm;
      TextView tvFrMallNm = ViewBindings.findChildViewById(rootView, id);
      if (tvFrMallNm == null) {
        break missingId;
      }

      id = R.id.tvFrProductNm;
      TextView tvFrProductNm = ViewBindings.findChildViewById(rootView, id);
      if (tvFrProductNm == null) {
        break missingId;
      }

      id = R.id.tvFrReservationDate;
      TextView tvFrReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFrReservationDate == null) {
        break missingId;
      }

      id = R.id.tvFrReservationStatus;
      TextView tvFrReservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFrReservationStatus == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups return non-null, which is what makes
      // every public field non-null.
      return new ViewFittingReservationItemBinding((LinearLayout) rootView, ivFrImg,
          llFrSeeDetailLayout, rlCallLayout, tvFrLocation, tvFrMallNm, tvFrProductNm,
          tvFrReservationDate, tvFrReservationStatus, vDivider);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // builds the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
