/*
 * Binds the view_cx_reco layout, whose ConstraintLayout root holds one required image. The image
 * is exposed as ivCxReco, and the root is exposed both through getRoot and as rootCxReco. Both
 * inflate methods route the tree through bind.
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
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewCxRecoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResponsiveImageView ivCxReco;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootCxReco;

  private ViewCxRecoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResponsiveImageView ivCxReco, @NonNull ConstraintLayout rootCxReco) {
    this.rootView = rootView;
    this.ivCxReco = ivCxReco;
    this.rootCxReco = rootCxReco;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCxRecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCxRecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the layout root; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_cx_reco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCxRecoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCxReco;
      ResponsiveImageView ivCxReco = rootView.findViewById(id);
      if (ivCxReco == null) {
        break missingId;
      }

      // Cast without lookup; a root of another type throws ClassCastException.
      ConstraintLayout rootCxReco = (ConstraintLayout) rootView;

      return new ViewCxRecoBinding((ConstraintLayout) rootView, ivCxReco, rootCxReco);
    }
    // Only one lookup precedes this, so id can only be R.id.ivCxReco here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
