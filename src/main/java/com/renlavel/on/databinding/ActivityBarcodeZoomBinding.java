/*
 * Gives typed access to the six views of the activity_barcode_zoom layout, whose root must be a
 * RelativeLayout. inflate builds the layout and calls bind, which looks up each view by id in a
 * fixed order and passes them to the private constructor. bind may also wrap a view that is
 * already inflated. If a view is absent, bind throws a NullPointerException naming the first
 * missing id, and no binding is created.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ActivityBarcodeZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView txtBarcode;

  private ActivityBarcodeZoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivCard, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull TextView txtBarcode) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivBarcode = ivBarcode;
    this.ivCard = ivCard;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.txtBarcode = txtBarcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself. When attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_barcode_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeZoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The label lets any failed lookup jump straight to the error path. For example, if ivCard is
    // missing, id still holds R.id.ivCard when the block exits, and ivClose onward are never
    // searched.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.txtBarcode;
      TextView txtBarcode = rootView.findViewById(id);
      if (txtBarcode == null) {
        break missingId;
      }

      // bind does not check the root's type. A root of any other type throws ClassCastException
      // here, even after all six lookups succeed.
      return new ActivityBarcodeZoomBinding((RelativeLayout) rootView, ivBanner, ivBarcode, ivCard,
          ivClose, ivLogo, txtBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
