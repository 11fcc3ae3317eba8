package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ExpandableBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView adIcon;

  public final ImageView defaultImage;

  public final View defaultImageDim;

  public final View expansionDim;

  public final ImageView expansionImage;

  public final ConstraintLayout expansionLayout;

  public final View expansionView;

  public final ImageView imgContract;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than from a
   * lookup.
   */
  public final ConstraintLayout rootContainer;

  public final LottieAnimationView lottieView;

  public final ExcludeFontPaddingTextView textGuide;

  public final ExcludeFontPaddingTextView tooltip;

  public final ExoPlayerView videoView;

  public final ResponsiveImageView videoViewSound;

  /**
   * Fields are stored without any checks; only bind ensures that each argument is non-null and
   * comes from the same inflated tree.
   */
  public ExpandableBannerBinding(ConstraintLayout rootView, TextView adIcon,
      ImageView defaultImage, View defaultImageDim, View expansionDim,
      ImageView expansionImage, ConstraintLayout expansionLayout,
      View expansionView, ImageView imgContract,
      ConstraintLayout rootContainer, LottieAnimationView lottieView,
      ExcludeFontPaddingTextView textGuide, ExcludeFontPaddingTextView tooltip,
      ExoPlayerView videoView, ResponsiveImageView videoViewSound) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.defaultImage = defaultImage;
    this.defaultImageDim = defaultImageDim;
    this.expansionDim = expansionDim;
    this.expansionImage = expansionImage;
    this.expansionLayout = expansionLayout;
    this.expansionView = expansionView;
    this.imgContract = imgContract;
    this.rootContainer = rootContainer;
    this.lottieView = lottieView;
    this.textGuide = textGuide;
    this.tooltip = tooltip;
    this.videoView = videoView;
    this.videoViewSound = videoViewSound;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExpandableBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always receives this
    // layout's root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vh_expandable_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpandableBannerBinding bind(View rootView) {
    // id is set before each lookup so that, after a break from the labelled block, it still holds
    // the id that was not found; lookup order decides which name is reported when several views
    // are missing.
    int id;
    missingId: {
      id = R.id.adIcon;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type here, so a view of another class carrying this id throws ClassCastException.
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.defaultImage;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.defaultImageDim;
      View defaultImageDim = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageDim == null) {
        break missingId;
      }

      id = R.id.expansionDim;
      View expansionDim = ViewBindings.findChildViewById(rootView, id);
      if (expansionDim == null) {
        break missingId;
      }

      id = R.id.expansionImage;
      ImageView expansionImage = ViewBindings.findChildViewById(rootView, id);
      if (expansionImage == null) {
        break missingId;
      }

      id = R.id.expansionLayout;
      ConstraintLayout expansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.expansionView;
      View expansionView = ViewBindings.findChildViewById(rootView, id);
      if (expansionView == null) {
        break missingId;
      }

      id = R.id.imgContract;
      ImageView imgContract = ViewBindings.findChildViewById(rootView, id);
      if (imgContract == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is reused directly; a root
      // that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textGuide;
      ExcludeFontPaddingTextView textGuide = ViewBindings.findChildViewById(rootView, id);
      if (textGuide == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ExcludeFontPaddingTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.videoView;
      ExoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewSound;
      ResponsiveImageView videoViewSound = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSound == null) {
        break missingId;
      }

      return new ExpandableBannerBinding((ConstraintLayout) rootView, adIcon, defaultImage,
          defaultImageDim, expansionDim, expansionImage, expansionLayout, expansionView,
          imgContract, rootContainer, lottieView, textGuide, tooltip, videoView, videoViewSound);
    }
    // getResourceName turns the numeric id into its full resource name, e.g. a missing tooltip
    // gives "Missing required view with ID: <package>:id/tooltip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
