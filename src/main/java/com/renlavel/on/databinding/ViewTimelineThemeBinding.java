/*
 * Wraps an inflated view_timeline_theme layout so callers reach its image, its three text views
 * and its inner ConstraintLayout as typed fields. Both inflate overloads funnel into bind, which
 * looks up every required child once and either returns a complete binding or throws, so no
 * binding with a missing view is ever built. The object holds only final references and no other
 * state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for view_timeline_theme.xml: a FrameLayout root and the views its callers read.
 */
public final class ViewTimelineThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTimelineTheme;

  /**
   * A child found by id under the FrameLayout root, not the root itself; getRoot returns the
   * FrameLayout.
   */
  @NonNull
  public final ConstraintLayout rootTimelineTheme;

  @NonNull
  public final TextView tvDateTimelineTheme;

  @NonNull
  public final TextView tvMainTimelineTheme;

  @NonNull
  public final TextView tvSubTimelineTheme;

  /**
   * Private, so the only way to get an instance is inflate or bind, which check every view first.
   */
  private ViewTimelineThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTimelineTheme,
      @NonNull ConstraintLayout rootTimelineTheme, @NonNull TextView tvDateTimelineTheme,
      @NonNull TextView tvMainTimelineTheme, @NonNull TextView tvSubTimelineTheme) {
    this.rootView = rootView;
    this.ivTimelineTheme = ivTimelineTheme;
    this.rootTimelineTheme = rootTimelineTheme;
    this.tvDateTimelineTheme = tvDateTimelineTheme;
    this.tvMainTimelineTheme = tvMainTimelineTheme;
    this.tvSubTimelineTheme = tvSubTimelineTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when attachToParent is true; with false the caller owns attaching the returned root.
   */
  @NonNull
  public static ViewTimelineThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timeline_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a FrameLayout root, since the final cast fails on any other type. Lookups run in
   * field order and stop at the first null: if tvDateTimelineTheme is absent, id still holds
   * R.id.tvDateTimelineTheme, the main and sub text views are never searched, and the message
   * carries that id's resource name.
   */
  @NonNull
  public static ViewTimelineThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivTimelineTheme;
      ImageView ivTimelineTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTimelineTheme == null) {
        break missingId;
      }

      id = R.id.rootTimelineTheme;
      ConstraintLayout rootTimelineTheme = ViewBindings.findChildViewById(rootView, id);
      if (rootTimelineTheme == null) {
        break missingId;
      }

      id = R.id.tvDateTimelineTheme;
      TextView tvDateTimelineTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimelineTheme == null) {
        break missingId;
      }

      id = R.id.tvMainTimelineTheme;
      TextView tvMainTimelineTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTimelineTheme == null) {
        break missingId;
      }

      id = R.id.tvSubTimelineTheme;
      TextView tvSubTimelineTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTimelineTheme == null) {
        break missingId;
      }

      return new ViewTimelineThemeBinding((FrameLayout) rootView, ivTimelineTheme, rootTimelineTheme,
          tvDateTimelineTheme, tvMainTimelineTheme, tvSubTimelineTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
