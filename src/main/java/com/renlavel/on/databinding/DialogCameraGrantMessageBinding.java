/*
 * Binds dialog_camera_grant_message, a RelativeLayout root with four TextViews and two
 * ResponsiveImageViews. Either inflate overload returns bind applied to the inflated root. bind
 * checks the six children in field order and throws a NullPointerException naming the first that
 * is missing. A returned binding holds every child as a non-null final reference, so dialog code
 * can set text and listeners without lookups.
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

public final class DialogCameraGrantMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView btnClick;

  @NonNull
  public final ResponsiveImageView closeBtn;

  @NonNull
  public final ResponsiveImageView iconImage;

  @NonNull
  public final TextView txtMainMsg;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubMsg;

  private DialogCameraGrantMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnClick, @NonNull ResponsiveImageView closeBtn,
      @NonNull ResponsiveImageView iconImage, @NonNull TextView txtMainMsg,
      @NonNull TextView txtMessage, @NonNull TextView txtSubMsg) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.closeBtn = closeBtn;
    this.iconImage = iconImage;
    this.txtMainMsg = txtMainMsg;
    this.txtMessage = txtMessage;
    this.txtSubMsg = txtSubMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraGrantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraGrantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_camera_grant_message, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraGrantMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any check below lands after this block, bypassing construction.
    missingId: {
      id = R.id.btnClick;
      TextView btnClick = rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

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

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubMsg;
      TextView txtSubMsg = rootView.findViewById(id);
      if (txtSubMsg == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed. A different root type
      // throws ClassCastException here.
      return new DialogCameraGrantMessageBinding((RelativeLayout) rootView, btnClick, closeBtn,
          iconImage, txtMainMsg, txtMessage, txtSubMsg);
    }
    // Example: if btnClick, closeBtn and iconImage are found but txtMainMsg is not, id is
    // R.id.txtMainMsg when the block ends. The message names that entry, and txtMessage and
    // txtSubMsg are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
