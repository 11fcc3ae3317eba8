/*
 * Binds the vh_sample_grid layout, a CardView root, to fields for an inner ConstraintLayout, a
 * product image and title and price text views. inflate creates the tree and hands it to bind,
 * which looks up contentLayout, imageProduct, textPrice and textTitle in that order. bind returns
 * a binding only when all four exist; otherwise it throws with the missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSampleGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id like the other children, so it may sit anywhere under the root, not only as its
   * direct child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  private VhSampleGridBinding(@NonNull CardView rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageProduct, @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageProduct = imageProduct;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSampleGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSampleGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vh_sample_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSampleGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If contentLayout is absent, bind throws before looking up the remaining three views.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // All four lookups passed; the root must itself be a CardView or this cast throws
      // ClassCastException.
      return new VhSampleGridBinding((CardView) rootView, contentLayout, imageProduct, textPrice,
          textTitle);
    }
    // The id of the failed lookup is turned into its resource name so the exception names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
