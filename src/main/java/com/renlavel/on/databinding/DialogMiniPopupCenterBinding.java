/*
 * Binds the dialog_mini_popup_center layout, a ConstraintLayout root with one message view of the
 * ExcludeFontPaddingTextView class, into a single field. The inflate overloads build the tree and
 * pass it to bind, which throws, naming popupMessage, if that id is absent.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class DialogMiniPopupCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView popupMessage;

  private DialogMiniPopupCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView popupMessage) {
    this.rootView = rootView;
    this.popupMessage = popupMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiniPopupCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiniPopupCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mini_popup_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiniPopupCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, id can only hold R.id.popupMessage when the block is left.
    missingId: {
      id = R.id.popupMessage;
      ExcludeFontPaddingTextView popupMessage = rootView.findViewById(id);
      if (popupMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogMiniPopupCenterBinding((ConstraintLayout) rootView, popupMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
