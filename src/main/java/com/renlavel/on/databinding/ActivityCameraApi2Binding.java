/*
 * Binds the activity_camera_api2 layout, with thirteen view fields plus the root. inflate builds
 * the tree and hands it to bind, which checks twelve views by id one after another and then passes
 * all of them to the private constructor. cameraUiContainer is the root itself rather than a
 * looked-up child, so callers reach the same ConstraintLayout through it or through getRoot. If a
 * lookup fails, bind throws a NullPointerException with that view's resource name, so it never
 * returns a partly filled binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.camera.api2.AutoFitTextureView;
import com.renlavel.on.ui.view.LotteLoadingProgressView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ActivityCameraApi2Binding implements ViewBinding {
  /**
   * Private, so the root is read through getRoot, which returns this exact reference.
   * cameraUiContainer holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView btnBarcode;

  @NonNull
  public final ExcludeFontPaddingTextView btnBlank;

  @NonNull
  public final ImageView btnCancelCamera;

  @NonNull
  public final ImageView btnInfoCamera;

  @NonNull
  public final ExcludeFontPaddingTextView btnStyle;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final AutoFitTextureView cameraPreview;

  @NonNull
  public final ImageButton cameraSwitchButton;

  /**
   * Filled from the root, not from a child view. Changing it, for example its visibility, changes
   * the whole layout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cameraUiContainer;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LotteLoadingProgressView loadingProgress;

  @NonNull
  public final ImageView photoViewButton;

  @NonNull
  public final ExcludeFontPaddingTextView tvGuide;

  /**
   * Private: bind is the only caller, and it has already checked every argument for null.
   */
  private ActivityCameraApi2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView btnBarcode, @NonNull ExcludeFontPaddingTextView btnBlank,
      @NonNull ImageView btnCancelCamera, @NonNull ImageView btnInfoCamera,
      @NonNull ExcludeFontPaddingTextView btnStyle, @NonNull ImageButton cameraCaptureButton,
      @NonNull AutoFitTextureView cameraPreview, @NonNull ImageButton cameraSwitchButton,
      @NonNull ConstraintLayout cameraUiContainer, @NonNull ImageView ivGuide,
      @NonNull LotteLoadingProgressView loadingProgress, @NonNull ImageView photoViewButton,
      @NonNull ExcludeFontPaddingTextView tvGuide) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.btnBlank = btnBlank;
    this.btnCancelCamera = btnCancelCamera;
    this.btnInfoCamera = btnInfoCamera;
    this.btnStyle = btnStyle;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraPreview = cameraPreview;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraUiContainer = cameraUiContainer;
    this.ivGuide = ivGuide;
    this.loadingProgress = loadingProgress;
    this.photoViewButton = photoViewButton;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraApi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraApi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root comes back directly. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_camera_api2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraApi2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Twelve views are searched by id here. The first null exits the block with id set to that
    // lookup. For example, a missing cameraPreview leaves id at R.id.cameraPreview, and
    // cameraSwitchButton through tvGuide are skipped.
    missingId: {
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

      id = R.id.btnCancelCamera;
      ImageView btnCancelCamera = rootView.findViewById(id);
      if (btnCancelCamera == null) {
        break missingId;
      }

      id = R.id.btnInfoCamera;
      ImageView btnInfoCamera = rootView.findViewById(id);
      if (btnInfoCamera == null) {
        break missingId;
      }

      id = R.id.btnStyle;
      ExcludeFontPaddingTextView btnStyle = rootView.findViewById(id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.cameraCaptureButton;
      ImageButton cameraCaptureButton = rootView.findViewById(id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      AutoFitTextureView cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.cameraSwitchButton;
      ImageButton cameraSwitchButton = rootView.findViewById(id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      // No id bookkeeping here because no lookup happens. The root is reused, and the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout cameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.ivGuide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      LotteLoadingProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.photoViewButton;
      ImageView photoViewButton = rootView.findViewById(id);
      if (photoViewButton == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      ExcludeFontPaddingTextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as
      // cameraUiContainer, so both fields point to one layout.
      return new ActivityCameraApi2Binding((ConstraintLayout) rootView, btnBarcode, btnBlank,
          btnCancelCamera, btnInfoCamera, btnStyle, cameraCaptureButton, cameraPreview,
          cameraSwitchButton, cameraUiContainer, ivGuide, loadingProgress, photoViewButton, tvGuide);
    }
    // getResourceName turns the integer id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
