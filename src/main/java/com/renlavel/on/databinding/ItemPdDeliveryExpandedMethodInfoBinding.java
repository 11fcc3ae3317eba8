/*
 * Wraps the views of the item_pd_delivery_expanded_method_info layout in one object. inflate
 * builds the layout and hands its root to bind, which finds three TextViews by id and keeps them
 * as final fields next to the ConstraintLayout root. Callers can inflate a fresh layout or call
 * bind on a root view that already exists, and both paths end in the same lookups.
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

public final class ItemPdDeliveryExpandedMethodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpandedMethod;

  @NonNull
  public final TextView tvExpandedMethodCrossInfo;

  @NonNull
  public final TextView tvExpandedMethodStoreInfo;

  private ItemPdDeliveryExpandedMethodInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpandedMethod, @NonNull TextView tvExpandedMethodCrossInfo,
      @NonNull TextView tvExpandedMethodStoreInfo) {
    this.rootView = rootView;
    this.tvExpandedMethod = tvExpandedMethod;
    this.tvExpandedMethodCrossInfo = tvExpandedMethodCrossInfo;
    this.tvExpandedMethodStoreInfo = tvExpandedMethodStoreInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdDeliveryExpandedMethodInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdDeliveryExpandedMethodInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root's layout params and never attaches the
    // view itself. Attaching happens on the next line, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_pd_delivery_expanded_method_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdDeliveryExpandedMethodInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break leaves it naming the missing view.
    // For example, if tvExpandedMethod is found but tvExpandedMethodCrossInfo is not, the message
    // names tvExpandedMethodCrossInfo and tvExpandedMethodStoreInfo is never searched.
    missingId: {
      id = R.id.tvExpandedMethod;
      TextView tvExpandedMethod = rootView.findViewById(id);
      if (tvExpandedMethod == null) {
        break missingId;
      }

      id = R.id.tvExpandedMethodCrossInfo;
      TextView tvExpandedMethodCrossInfo = rootView.findViewById(id);
      if (tvExpandedMethodCrossInfo == null) {
        break missingId;
      }

      id = R.id.tvExpandedMethodStoreInfo;
      TextView tvExpandedMethodStoreInfo = rootView.findViewById(id);
      if (tvExpandedMethodStoreInfo == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type ends in ClassCastException
      // rather than the missing-view message.
      return new ItemPdDeliveryExpandedMethodInfoBinding((ConstraintLayout) rootView, tvExpandedMethod,
          tvExpandedMethodCrossInfo, tvExpandedMethodStoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
