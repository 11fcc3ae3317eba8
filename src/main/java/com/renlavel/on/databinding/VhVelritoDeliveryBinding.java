/*
 * Wraps the delivery view-holder layout, giving typed access to its type label, more-list text and
 * arrow, RecyclerView, and review button with its text. Both inflate overloads build the tree and
 * route through bind. bind looks up the six views in field order and stops at the first absent
 * one, throwing a NullPointerException with that resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

/**
 * Binding for R.layout.vh_velrito_delivery: a ConstraintLayout root and six child views, all
 * non-null once bind returns.
 */
public final class VhVelritoDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deliveryMoreArrow;

  @NonNull
  public final TextView deliveryMoreListTextView;

  @NonNull
  public final TextView deliveryTypeTextView;

  /**
   * The list inside this holder; bind only finds it and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout writableReviewBtn;

  @NonNull
  public final TextView writableReviewTextView;

  private VhVelritoDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deliveryMoreArrow, @NonNull TextView deliveryMoreListTextView,
      @NonNull TextView deliveryTypeTextView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout writableReviewBtn, @NonNull TextView writableReviewTextView) {
    this.rootView = rootView;
    this.deliveryMoreArrow = deliveryMoreArrow;
    this.deliveryMoreListTextView = deliveryMoreListTextView;
    this.deliveryTypeTextView = deliveryTypeTextView;
    this.recyclerView = recyclerView;
    this.writableReviewBtn = writableReviewBtn;
    this.writableReviewTextView = writableReviewTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVelritoDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and its XML layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVelritoDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_velrito_delivery, parent, false);
    // attachToParent true with a null parent fails here, because the inflate call above never
    // attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVelritoDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block where each null result breaks out with id still set to that view, so the
    // message below names the first missing one; if recyclerView and writableReviewBtn were both
    // absent, only recyclerView would be reported.
    missingId: {
      id = R.id.deliveryMoreArrow;
      ImageView deliveryMoreArrow = (ImageView) rootView.findViewById(id);
      if (deliveryMoreArrow == null) {
        break missingId;
      }

      id = R.id.deliveryMoreListTextView;
      TextView deliveryMoreListTextView = (TextView) rootView.findViewById(id);
      if (deliveryMoreListTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTypeTextView;
      TextView deliveryTypeTextView = (TextView) rootView.findViewById(id);
      if (deliveryTypeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.writableReviewBtn;
      LinearLayout writableReviewBtn = (LinearLayout) rootView.findViewById(id);
      if (writableReviewBtn == null) {
        break missingId;
      }

      id = R.id.writableReviewTextView;
      TextView writableReviewTextView = (TextView) rootView.findViewById(id);
      if (writableReviewTextView == null) {
        break missingId;
      }

      return new VhVelritoDeliveryBinding((ConstraintLayout) rootView, deliveryMoreArrow,
          deliveryMoreListTextView, deliveryTypeTextView, recyclerView, writableReviewBtn,
          writableReviewTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
