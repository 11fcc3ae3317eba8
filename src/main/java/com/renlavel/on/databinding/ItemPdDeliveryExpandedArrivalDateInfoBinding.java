/*
 * Wraps the expanded arrival date row: a ConstraintLayout root with a dotted line image and two
 * CharWrapTextView fields, all three required. inflate builds the tree from the layout resource
 * and hands it to bind. bind resolves the ids in order, throws naming the first one missing, and
 * otherwise builds the binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Binding for item_pd_delivery_expanded_arrival_date_info.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ItemPdDeliveryExpandedArrivalDateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDottedLine;

  /**
   * Both text fields are declared as CharWrapTextView, so the assignments in bind need views of
   * that class or a subclass under these ids.
   */
  @NonNull
  public final CharWrapTextView tvExpandedArrivalDateInfo;

  @NonNull
  public final CharWrapTextView tvExpandedArrivalPercentInfo;

  private ItemPdDeliveryExpandedArrivalDateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDottedLine, @NonNull CharWrapTextView tvExpandedArrivalDateInfo,
      @NonNull CharWrapTextView tvExpandedArrivalPercentInfo) {
    this.rootView = rootView;
    this.ivDottedLine = ivDottedLine;
    this.tvExpandedArrivalDateInfo = tvExpandedArrivalDateInfo;
    this.tvExpandedArrivalPercentInfo = tvExpandedArrivalPercentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdDeliveryExpandedArrivalDateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdDeliveryExpandedArrivalDateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The explicit addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pd_delivery_expanded_arrival_date_info, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdDeliveryExpandedArrivalDateInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If ivDottedLine is present but both text views are missing, id is
    // R.id.tvExpandedArrivalDateInfo at the break. tvExpandedArrivalPercentInfo is then never
    // checked.
    missingId: {
      id = R.id.ivDottedLine;
      ImageView ivDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDottedLine == null) {
        break missingId;
      }

      id = R.id.tvExpandedArrivalDateInfo;
      // A TextView that is not a CharWrapTextView under this id throws ClassCastException here.
      CharWrapTextView tvExpandedArrivalDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedArrivalDateInfo == null) {
        break missingId;
      }

      id = R.id.tvExpandedArrivalPercentInfo;
      CharWrapTextView tvExpandedArrivalPercentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedArrivalPercentInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException after all three lookups
      // succeed.
      return new ItemPdDeliveryExpandedArrivalDateInfoBinding((ConstraintLayout) rootView,
          ivDottedLine, tvExpandedArrivalDateInfo, tvExpandedArrivalPercentInfo);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
