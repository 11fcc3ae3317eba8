/*
 * Binds dialog_camera_scan_message, a RelativeLayout root with two ResponsiveImageViews and one
 * TextView, to final fields. Both inflate overloads finish in bind. bind checks the three children
 * in order and throws on the first missing one, so any returned binding has all three set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class DialogCameraScanMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResponsiveImageView closeBtn;

  @NonNull
  public final ResponsiveImageView iconImage;

  @NonNull
  public final TextView txtMainMsg;

  private DialogCameraScanMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ResponsiveImageView closeBtn, @NonNull ResponsiveImageView iconImage,
      @NonNull TextView txtMainMsg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.iconImage = iconImage;
    this.txtMainMsg = txtMainMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraScanMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraScanMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the RelativeLayout root itself for bind to cast.
    View root = inflater.inflate(R.layout.dialog_camera_scan_message, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraScanMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed check breaks out here, and the code after the block reports id.
    missingId: {
      // R.id.closeBtn and R.id.iconImage are the same constants DialogCameraGrantMessageBinding
      // uses. Each findViewById searches only this root's tree, so the shared ids do not clash.
      id = R.id.closeBtn;
      ResponsiveImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ResponsiveImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.txtMainMsg;
      TextView txtMainMsg = rootView.findViewById(id);
      if (txtMainMsg == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three children are found. Another root type throws
      // ClassCastException here.
      return new DialogCameraScanMessageBinding((RelativeLayout) rootView, closeBtn, iconImage,
          txtMainMsg);
    }
    // Example: if closeBtn and iconImage are found but txtMainMsg is not, id is R.id.txtMainMsg,
    // and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
