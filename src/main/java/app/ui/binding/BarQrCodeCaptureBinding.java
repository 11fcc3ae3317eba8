/*
 * Gives typed access to the bar and QR code capture layout, holding five required views of fixed
 * types under a FrameLayout root. bind looks up the five ids in order and builds the binding only
 * when all are present, otherwise throwing with the name of the first one missing; both inflate
 * overloads feed bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import com.renlavel.R;

/**
 * Binding for bar_qr_code_capture.xml: a FrameLayout root and the views its callers read.
 */
public final class BarQrCodeCaptureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView b;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final TextView j;

  public BarQrCodeCaptureBinding(@NonNull FrameLayout rootView, @NonNull DecoratedBarcodeView b,
      @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull TextView j) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.f = f;
    this.g = g;
    this.j = j;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarQrCodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a container and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarQrCodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView below throws NullPointerException before
    // bind is reached.
    View root = inflater.inflate(R.layout.bar_qr_code_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarQrCodeCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b;
      // findChildViewById casts the found view to the declared type, so a view of another type
      // under this id throws ClassCastException here rather than taking the missing-id path.
      DecoratedBarcodeView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new BarQrCodeCaptureBinding((FrameLayout) rootView, b, e, f, g, j);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
