/*
 * Gives typed access to the barcode screen's views: the scanner view, a cancel image, an info
 * text, a guide image and a guide text. The inflate overloads inflate the layout without attaching
 * it, attach it only on request, then call bind. bind finds each child by id and either builds the
 * immutable binding or throws, naming the first id it could not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ActivitySobarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ExcludeFontPaddingTextView tvGuide;

  private ActivitySobarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull ImageView btnCancel,
      @NonNull TextView btnInfo, @NonNull ImageView ivGuide,
      @NonNull ExcludeFontPaddingTextView tvGuide) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnCancel = btnCancel;
    this.btnInfo = btnInfo;
    this.ivGuide = ivGuide;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySobarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySobarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sobarcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySobarcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The scanner is looked up first, so a layout lacking both it and tvGuide reports
      // barcodeScanner.
      id = R.id.barcodeScanner;
      DecoratedBarcodeView barcodeScanner = rootView.findViewById(id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      TextView btnInfo = rootView.findViewById(id);
      if (btnInfo == null) {
        break missingId;
      }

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

      // The root must be this layout's ConstraintLayout; bind on another view type fails on this
      // cast even when all five children are found.
      return new ActivitySobarcodeBinding((ConstraintLayout) rootView, barcodeScanner, btnCancel,
          btnInfo, ivGuide, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch binding failures
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
