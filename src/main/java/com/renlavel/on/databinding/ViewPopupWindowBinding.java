/*
 * Binds the popup window layout: a CardView root holding an ImageButton, a RelativeLayout and a
 * TextView. inflate creates the tree and passes it to bind, which finds the three children by ID
 * in order and throws NullPointerException naming the first one missing.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ViewPopupWindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final TextView tvComment;

  private ViewPopupWindowBinding(@NonNull CardView rootView, @NonNull ImageButton ibtnClose,
      @NonNull RelativeLayout rlCustomLayout, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.rlCustomLayout = rlCustomLayout;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is left to the addView below, so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child's ID, which skips the
    // constructor call.
    missingId: {
      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.rl_custom_layout;
      RelativeLayout rlCustomLayout = rootView.findViewById(id);
      if (rlCustomLayout == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The CardView cast runs only after all three children are found.
      return new ViewPopupWindowBinding((CardView) rootView, ibtnClose, rlCustomLayout, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
