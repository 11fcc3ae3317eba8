/*
 * Binds the activity_product_detail_size_guide layout, whose CardView root holds two ImageViews, a
 * TextView and a plain View. Both inflate methods end in bind, which checks the four ids in order.
 * bind throws a NullPointerException naming the first missing id, or a ClassCastException at the
 * final cast if the root is not a CardView.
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

public final class ActivityProductDetailSizeGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView ivSizeGuard;

  @NonNull
  public final TextView textBrandName;

  @NonNull
  public final View viewDivider;

  private ActivityProductDetailSizeGuideBinding(@NonNull CardView rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView ivSizeGuard,
      @NonNull TextView textBrandName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.ivSizeGuard = ivSizeGuard;
    this.textBrandName = textBrandName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailSizeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its CardView root, and it is then
    // added to parent by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_detail_size_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailSizeGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      // The field ivSizeGuard is filled from the snake_case id iv_size_guard, unlike the camelCase
      // ids around it, so a search for one name will not find the other.
      id = R.id.iv_size_guard;
      ImageView ivSizeGuard = rootView.findViewById(id);
      if (ivSizeGuard == null) {
        break missingId;
      }

      id = R.id.textBrandName;
      TextView textBrandName = rootView.findViewById(id);
      if (textBrandName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ActivityProductDetailSizeGuideBinding((CardView) rootView, buttonClose, ivSizeGuard,
          textBrandName, viewDivider);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
