/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout and exposes its one image
 * child as a final field; bind is the only way in from a view, and it throws when the child is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BannerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  public BannerImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageBinding bind(@NonNull View rootView) {
    int id = R.id.ivBanner;
    // Null means no view below rootView has this id, which leads to the exception rather than a
    // half-filled binding.
    ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
    if (ivBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new BannerImageBinding((ConstraintLayout) rootView, ivBanner);
  }
}
