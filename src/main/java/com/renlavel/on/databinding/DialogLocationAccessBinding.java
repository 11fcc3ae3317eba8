/*
 * Holds typed references to the views of the dialog_location_access layout, whose root is a
 * CardView holding two text buttons, an image, a title and a description. The inflate overloads
 * create the view tree and hand it to bind, and bind can also wrap a tree inflated elsewhere. Each
 * lookup in bind must succeed before the next is tried, so an instance always has all five
 * children set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class DialogLocationAccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisAgree;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogLocationAccessBinding(@NonNull CardView rootView, @NonNull TextView btnAgree,
      @NonNull TextView btnDisAgree, @NonNull ImageView imageView, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisAgree = btnDisAgree;
    this.imageView = imageView;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must be false here to avoid the addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_access, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent, this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAgree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisAgree;
      TextView btnDisAgree = rootView.findViewById(id);
      if (btnDisAgree == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc;
      TextView tvDialogDesc = rootView.findViewById(id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogLocationAccessBinding((CardView) rootView, btnAgree, btnDisAgree, imageView,
          tvDialogDesc, tvDialogTitle);
    }
    // Reached only by a break, with id holding the lookup that returned null. A view of the wrong
    // class does not end here; it fails with ClassCastException at its assignment instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
