/*
 * Holds typed references to the views of the activity_barcode layout so callers skip repeated
 * lookups. Both inflate methods build the layout and pass its root to bind. bind finds each
 * required view by id and hands them all to the private constructor, and it can also be called on
 * a view tree that already exists. The references are final and set once, so a binding stays tied
 * to the one tree it was built from.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ActivityBarcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final ExcludeFontPaddingTextView btnBarcode;

  @NonNull
  public final ExcludeFontPaddingTextView btnBlank;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ExcludeFontPaddingTextView btnStyle;

  /**
   * Not looked up by id: bind sets it to the root itself, so it and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout cameraMainLayout;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ExcludeFontPaddingTextView tvGuide;

  private ActivityBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull ExcludeFontPaddingTextView btnBarcode,
      @NonNull ExcludeFontPaddingTextView btnBlank, @NonNull ImageView btnCancel,
      @NonNull ImageView btnInfo, @NonNull ExcludeFontPaddingTextView btnStyle,
      @NonNull ConstraintLayout cameraMainLayout, @NonNull ImageView ivGuide,
      @NonNull ExcludeFontPaddingTextView tvGuide) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnBarcode = btnBarcode;
    this.btnBlank = btnBlank;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.btnStyle = btnStyle;
    this.cameraMainLayout = cameraMainLayout;
    this.ivGuide = ivGuide;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching is done by hand below.
    // attachToParent may be true only when parent is non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. Lookups
    // run in order and stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.barcodeScanner;
      DecoratedBarcodeView barcodeScanner = rootView.findViewById(id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btnBarcode;
      ExcludeFontPaddingTextView btnBarcode = rootView.findViewById(id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnBlank;
      ExcludeFontPaddingTextView btnBlank = rootView.findViewById(id);
      if (btnBlank == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnStyle;
      ExcludeFontPaddingTextView btnStyle = rootView.findViewById(id);
      if (btnStyle == null) {
        break missingId;
      }

      // No lookup and no id change here, since the root is reused. The cast throws
      // ClassCastException if the root is some other layout.
      ConstraintLayout cameraMainLayout = (ConstraintLayout) rootView;

      id = R.id.ivGuide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      ExcludeFontPaddingTextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      return new ActivityBarcodeBinding((ConstraintLayout) rootView, barcodeScanner, btnBarcode,
          btnBlank, btnCancel, btnInfo, btnStyle, cameraMainLayout, ivGuide, tvGuide);
    }
    // Turns the integer id into its resource name, so a missing tvGuide is reported by name
    // instead of as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
