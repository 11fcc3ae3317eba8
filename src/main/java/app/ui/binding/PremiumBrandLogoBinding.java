/*
 * Binds a ConstraintLayout-rooted layout that holds an image view and a line view, and exposes the
 * root a second time as container. inflate builds it from R.layout.vh_pd_logo_premium_brand and
 * delegates to bind. bind looks up ivPremiumLogo, takes the root as container, then looks up
 * topLineView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PremiumBrandLogoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremiumLogo;

  /**
   * The same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View topLineView;

  public PremiumBrandLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPremiumLogo, @NonNull ConstraintLayout container,
      @NonNull View topLineView) {
    this.rootView = rootView;
    this.ivPremiumLogo = ivPremiumLogo;
    this.container = container;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBrandLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_pd_logo_premium_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBrandLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPremiumLogo;
      ImageView ivPremiumLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumLogo == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches descendants. This step
      // leaves id unchanged, so a missing topLineView is still reported by its own ID. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      return new PremiumBrandLogoBinding((ConstraintLayout) rootView, ivPremiumLogo, container,
          topLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
