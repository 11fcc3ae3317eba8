/*
 * Binds the simple popup window layout. inflate builds the tree from the layout resource and
 * passes it to bind, which requires a close image and a message text view below the LinearLayout
 * root and throws if either is absent. Both entry points end in bind, so the same checks apply to
 * views inflated elsewhere.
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
 * Binding for dialog_simple_popup_window.xml: a LinearLayout root and the views its callers read.
 */
public final class DialogSimplePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView popupMessage;

  private DialogSimplePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView popupMessage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.popupMessage = popupMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is added explicitly
    // afterwards, so a null parent works unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_simple_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplePopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if closeButton is found
    // but popupMessage is not, id holds R.id.popupMessage when the break fires, so the exception
    // names popupMessage.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the root's descendants but never the root itself. It returns
      // null when the root is not a ViewGroup.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.popupMessage;
      TextView popupMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupMessage == null) {
        break missingId;
      }

      return new DialogSimplePopupWindowBinding((LinearLayout) rootView, closeButton, popupMessage);
    }
    // id is still the resource id that failed; it is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
