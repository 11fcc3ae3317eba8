/*
 * Holds typed references to the views of the vh_ad_image_banner layout, so callers can reach the
 * icon text and the banner image without repeated lookups. A caller either inflates the layout
 * through inflate, which hands the new root to bind, or passes an existing root to bind directly.
 * bind resolves each child by id and builds the instance, or throws naming the first missing id.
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

public final class AdImageBannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adIconText;

  @NonNull
  public final ImageView adImage;

  /**
   * Same object as rootView, filled from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  public AdImageBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIconText,
      @NonNull ImageView adImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.adIconText = adIconText;
    this.adImage = adImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the actual add to the step below.
    View root = inflater.inflate(R.layout.vh_ad_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdImageBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adIcon;
      TextView adIconText = ViewBindings.findChildViewById(rootView, id);
      if (adIconText == null) {
        break missingId;
      }

      id = R.id.adImageBanner;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AdImageBannerBinding((ConstraintLayout) rootView, adIconText, adImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
