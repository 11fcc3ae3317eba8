/*
 * Binds the dim button layout, a FrameLayout root holding one TextView reached by its titleOfDim
 * id. inflate creates the layout, and bind checks that the title exists before building the
 * binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class BtnPurchaseDimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleOfDim;

  private BtnPurchaseDimBinding(@NonNull FrameLayout rootView, @NonNull TextView titleOfDim) {
    this.rootView = rootView;
    this.titleOfDim = titleOfDim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPurchaseDimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPurchaseDimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. When attachToParent is true the
    // root is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.btn_purchase_dim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPurchaseDimBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labelled block has one early exit: a missing title leaves id
    // set to titleOfDim for the message below.
    missingId: {
      id = R.id.titleOfDim;
      TextView titleOfDim = rootView.findViewById(id);
      if (titleOfDim == null) {
        break missingId;
      }

      return new BtnPurchaseDimBinding((FrameLayout) rootView, titleOfDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
