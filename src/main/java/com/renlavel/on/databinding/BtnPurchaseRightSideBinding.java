/*
 * Binds the right-side purchase button layout: a FrameLayout root holding two image views and a
 * title text view. inflate produces the layout and defers to bind. bind finds each child by id in
 * declaration order and either constructs the binding with all three references or throws, naming
 * the first id not found. The references are final and exposed as public fields.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class BtnPurchaseRightSideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageIconTitleOfRight;

  @NonNull
  public final ImageView imageTitleOfRight;

  @NonNull
  public final TextView titleOfRight;

  private BtnPurchaseRightSideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageIconTitleOfRight, @NonNull ImageView imageTitleOfRight,
      @NonNull TextView titleOfRight) {
    this.rootView = rootView;
    this.imageIconTitleOfRight = imageIconTitleOfRight;
    this.imageTitleOfRight = imageTitleOfRight;
    this.titleOfRight = titleOfRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnPurchaseRightSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnPurchaseRightSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with parent still given keeps parent's layout params on the root.
    // attachToParent true then adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.btn_purchase_right_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnPurchaseRightSideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: here
      // imageIconTitleOfRight is reported ahead of the other two.
      id = R.id.imageIconTitleOfRight;
      ImageView imageIconTitleOfRight = rootView.findViewById(id);
      if (imageIconTitleOfRight == null) {
        break missingId;
      }

      id = R.id.imageTitleOfRight;
      ImageView imageTitleOfRight = rootView.findViewById(id);
      if (imageTitleOfRight == null) {
        break missingId;
      }

      id = R.id.titleOfRight;
      TextView titleOfRight = rootView.findViewById(id);
      if (titleOfRight == null) {
        break missingId;
      }

      // bind casts its argument to FrameLayout, so it must be this layout's root; other root types
      // throw ClassCastException.
      return new BtnPurchaseRightSideBinding((FrameLayout) rootView, imageIconTitleOfRight,
          imageTitleOfRight, titleOfRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
