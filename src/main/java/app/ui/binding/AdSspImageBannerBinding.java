/*
 * Binds the vh_ad_ssp_image_banner layout to final, typed view fields. inflate builds the layout
 * without attaching it and hands the root to bind. bind looks up four child views by id and reuses
 * the root itself as contentLayout. At the first id it cannot find, bind throws an exception that
 * names that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class AdSspImageBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView adImageBanner;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  public AdSspImageBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull ImageView adImageBanner, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adFrame) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.adImageBanner = adImageBanner;
    this.contentLayout = contentLayout;
    this.adContainer = adContainer;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSspImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs, and
    // parent only supplies layout params; attaching happens by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_ad_ssp_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSspImageBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adIcon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adImageBanner;
      ImageView adImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (adImageBanner == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root cast to ConstraintLayout, so a root of another
      // class throws ClassCastException instead of the missing-id exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      return new AdSspImageBannerBinding((ConstraintLayout) rootView, adIcon, adImageBanner,
          contentLayout, adContainer, adFrame);
    }
    // Reached only through a break, with id still set to the failed lookup; if adImageBanner is
    // absent, adIcon was found, id equals R.id.adImageBanner and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
