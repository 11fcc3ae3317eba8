/*
 * Binds a banner layout under a ConstraintLayout root: an image, a text view, an arrow image and a
 * ConstraintLayout named dimContainer. inflate creates the layout detached, optionally adds it to
 * parent, then calls bind. bind looks up the four children in order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ProductThemeImageBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView bannerTextView;

  @NonNull
  public final ConstraintLayout dimContainer;

  @NonNull
  public final ImageView imageBannerView;

  public ProductThemeImageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView bannerTextView,
      @NonNull ConstraintLayout dimContainer, @NonNull ImageView imageBannerView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.bannerTextView = bannerTextView;
    this.dimContainer = dimContainer;
    this.imageBannerView = imageBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductThemeImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because parent is passed here, its layout parameters shape the new root even when
    // attachToParent is false. A null parent is allowed as long as the flag is false.
    View root = inflater.inflate(R.layout.vh_product_theme_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductThemeImageBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.bannerTextView;
      TextView bannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextView == null) {
        break missingId;
      }

      id = R.id.dimContainer;
      // dimContainer is found among the root's descendants, so it is always a different view from
      // the root, though both are ConstraintLayouts.
      ConstraintLayout dimContainer = ViewBindings.findChildViewById(rootView, id);
      if (dimContainer == null) {
        break missingId;
      }

      id = R.id.imageBannerView;
      ImageView imageBannerView = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerView == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so each final field is set. The root
      // cast is the last check that can fail.
      return new ProductThemeImageBannerBinding((ConstraintLayout) rootView, arrowView,
          bannerTextView, dimContainer, imageBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
