/*
 * Wraps the inflated content_quickcart_icon layout, a ConstraintLayout root holding two ImageViews
 * and one TextView, and exposes them as final fields. Both inflate overloads end in bind, which
 * looks up the three views in order. It either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class ContentQuickcartIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final TextView txtCart;

  private ContentQuickcartIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView, @NonNull ImageView imgCart, @NonNull TextView txtCart) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imgCart = imgCart;
    this.txtCart = txtCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQuickcartIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Follows the same path as the three-argument overload, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQuickcartIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind casts. A given parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.content_quickcart_icon, parent, false);
    // Pairing true with a null parent fails at addView, so a true flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQuickcartIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Execution reaches the statements after this block only through a break, with id left at the
    // view that was missing.
    missingId: {
      id = R.id.backgroundView;
      ImageView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.imgCart;
      ImageView imgCart = rootView.findViewById(id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.txtCart;
      TextView txtCart = rootView.findViewById(id);
      if (txtCart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups succeed.
      return new ContentQuickcartIconBinding((ConstraintLayout) rootView, backgroundView, imgCart,
          txtCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
