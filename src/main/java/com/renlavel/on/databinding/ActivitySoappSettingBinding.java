/*
 * Holds typed references to the settings screen's views: an update button, a back image, a push
 * toggle and two text views. inflate creates the layout detached and passes its root to bind. bind
 * resolves the five ids in a fixed order and stops at the first one absent, so a binding object
 * exists only when every field is non-null. The fields are final and are set once in the private
 * constructor.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.recyclerview.TabTextView;

public final class ActivitySoappSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabTextView btnAppSettingUpdate;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ToggleButton btnIsPush;

  @NonNull
  public final TextView textViewCmnt;

  @NonNull
  public final TextView textViewVersion;

  private ActivitySoappSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TabTextView btnAppSettingUpdate, @NonNull ImageView btnBack,
      @NonNull ToggleButton btnIsPush, @NonNull TextView textViewCmnt,
      @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.btnAppSettingUpdate = btnAppSettingUpdate;
    this.btnBack = btnBack;
    this.btnIsPush = btnIsPush;
    this.textViewCmnt = textViewCmnt;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoappSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoappSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root parent's layout params. The view
    // is attached only below, and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_soapp_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoappSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if both btnBack and textViewVersion are missing the exception
    // names btnBack.
    missingId: {
      id = R.id.btnAppSettingUpdate;
      TabTextView btnAppSettingUpdate = rootView.findViewById(id);
      if (btnAppSettingUpdate == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnIsPush;
      ToggleButton btnIsPush = rootView.findViewById(id);
      if (btnIsPush == null) {
        break missingId;
      }

      id = R.id.textViewCmnt;
      TextView textViewCmnt = rootView.findViewById(id);
      if (textViewCmnt == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = rootView.findViewById(id);
      if (textViewVersion == null) {
        break missingId;
      }

      return new ActivitySoappSettingBinding((LinearLayout) rootView, btnAppSettingUpdate, btnBack,
          btnIsPush, textViewCmnt, textViewVersion);
    }
    // getResourceName turns the numeric id back into its resource name for the message; an id with
    // no matching resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
