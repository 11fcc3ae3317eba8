/*
 * Binds the vh_side_menu_customer_center layout, a ConstraintLayout root with four required views:
 * a LinearLayout, a RelativeLayout, an ExcludeFontPaddingTextView and a plain TextView. Instances
 * come only from bind, reached directly or through the two inflate overloads. bind resolves the
 * ids in field order and throws a NullPointerException naming the first one that is absent. Both
 * layout containers are required, so a tree missing either one cannot be bound.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Binding for vh_side_menu_customer_center.xml: a ConstraintLayout root and the views its callers read.
 */
public final class VhSideMenuCustomerCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLoginFooter;

  @NonNull
  public final RelativeLayout rlLogOutFooter;

  @NonNull
  public final ExcludeFontPaddingTextView tvCustomerCenter;

  @NonNull
  public final TextView tvLogout;

  private VhSideMenuCustomerCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLoginFooter, @NonNull RelativeLayout rlLogOutFooter,
      @NonNull ExcludeFontPaddingTextView tvCustomerCenter, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.llLoginFooter = llLoginFooter;
    this.rlLogOutFooter = rlLogOutFooter;
    this.tvCustomerCenter = tvCustomerCenter;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSideMenuCustomerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSideMenuCustomerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_side_menu_customer_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSideMenuCustomerCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llLoginFooter;
      LinearLayout llLoginFooter = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFooter == null) {
        break missingId;
      }

      id = R.id.rlLogOutFooter;
      RelativeLayout rlLogOutFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlLogOutFooter == null) {
        break missingId;
      }

      id = R.id.tvCustomerCenter;
      // The generic lookup casts to the declared type, so a view of another class under
      // tvCustomerCenter throws ClassCastException on this assignment.
      ExcludeFontPaddingTextView tvCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCenter == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new VhSideMenuCustomerCenterBinding((ConstraintLayout) rootView, llLoginFooter,
          rlLogOutFooter, tvCustomerCenter, tvLogout);
    }
    // Example: a layout lacking only tvLogout leaves id at R.id.tvLogout, so the message ends in
    // id/tvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
