/*
 * Binds the total-price item layout. inflate loads vh_pd_purchase_total_price_holder and passes
 * its root to bind. bind finds seven views by id, casts them and hands them to the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Holds the views of the vh_pd_purchase_total_price_holder layout. Every field is non-null once bind
 * returns.
 */
public final class VhPdPurchaseTotalPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomEdge;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * bottomGroup or priceGroup can show or hide several views at once.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPriceUnit;

  private VhPdPurchaseTotalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomEdge, @NonNull Group bottomGroup, @NonNull View divider,
      @NonNull Group priceGroup, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.bottomEdge = bottomEdge;
    this.bottomGroup = bottomGroup;
    this.divider = divider;
    this.priceGroup = priceGroup;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPdPurchaseTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPdPurchaseTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses the parent only for layout params; attaching is done by hand so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.vh_pd_purchase_total_price_holder, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPdPurchaseTotalPriceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out to the error below.
    int id;
    // A label on a plain block: break jumps past the return straight to the error lines, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.bottomEdge;
      View bottomEdge = rootView.findViewById(id);
      if (bottomEdge == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      Group bottomGroup = (Group) rootView.findViewById(id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = (Group) rootView.findViewById(id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = (TextView) rootView.findViewById(id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = (TextView) rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all seven children were found.
      return new VhPdPurchaseTotalPriceBinding((ConstraintLayout) rootView, bottomEdge, bottomGroup,
          divider, priceGroup, tvPrice, tvPriceDesc, tvPriceUnit);
    }
    // Gives a readable name such as package:id/tvPriceUnit in the message when that view is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
