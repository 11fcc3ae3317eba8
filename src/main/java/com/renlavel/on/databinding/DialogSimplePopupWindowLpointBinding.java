/*
 * Binds the lpoint variant of the simple popup window. bind requires a close image and a contents
 * text view below the LinearLayout root, and inflate only builds that tree first and then
 * delegates to bind. Callers get both views as public fields and the root through getRoot.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;

/**
 * Binding for dialog_simple_popup_window_lpoint.xml: a LinearLayout root and the views its callers read.
 */
public final class DialogSimplePopupWindowLpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pWindowClose;

  @NonNull
  public final TextView pWindowContents;

  private DialogSimplePopupWindowLpointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pWindowClose, @NonNull TextView pWindowContents) {
    this.rootView = rootView;
    this.pWindowClose = pWindowClose;
    this.pWindowContents = pWindowContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplePopupWindowLpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplePopupWindowLpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes layout params. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_simple_popup_window_lpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplePopupWindowLpointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If neither view is present, the first check breaks with id set to R.id.pWindowClose. Only
    // pWindowClose is reported, and pWindowContents is never looked up.
    missingId: {
      id = R.id.pWindowClose;
      // The generic return is cast on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException here instead of yielding null.
      ImageView pWindowClose = ViewBindings.findChildViewById(rootView, id);
      if (pWindowClose == null) {
        break missingId;
      }

      id = R.id.pWindowContents;
      TextView pWindowContents = ViewBindings.findChildViewById(rootView, id);
      if (pWindowContents == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException even when both children exist.
      return new DialogSimplePopupWindowLpointBinding((LinearLayout) rootView, pWindowClose,
          pWindowContents);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
