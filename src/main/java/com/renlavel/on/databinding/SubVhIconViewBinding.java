/*
 * Wraps sub_vh_icon_view, a CardView holding an ImageView and a TextView. inflate builds the
 * layout and passes its root to bind, which looks up imageIcono then textTitle and returns them as
 * fields.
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

public final class SubVhIconViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageIcono;

  @NonNull
  public final TextView textTitle;

  private SubVhIconViewBinding(@NonNull CardView rootView, @NonNull ImageView imageIcono,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcono = imageIcono;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubVhIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubVhIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the check below decides, and it needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.sub_vh_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubVhIconViewBinding bind(@NonNull View rootView) {
    int id;
    // imageIcono is looked up first, so if both views are missing the message names imageIcono.
    missingId: {
      id = R.id.imageIcono;
      ImageView imageIcono = rootView.findViewById(id);
      if (imageIcono == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException instead of the
      // missing-view message.
      return new SubVhIconViewBinding((CardView) rootView, imageIcono, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
