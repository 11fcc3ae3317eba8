/*
 * Holds typed references to the views of the vh_bn_n03 banner layout so callers reach them without
 * repeated ID lookups. inflate builds the hierarchy from the layout resource, optionally adds it
 * to a parent, then hands the root to bind. bind checks each required child by ID in a fixed order
 * and builds the holder only when every one is found. A missing child stops at the first gap and
 * throws a NullPointerException naming that ID, and a root that is not a ConstraintLayout fails
 * with ClassCastException.
 */
package app.ui.binding;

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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class BannerN03Binding implements ViewBinding {
  /**
   * Same object as rootLayout, since bind sets both from the one root view it receives.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final View defaultImageDim;

  @NonNull
  public final View expansionDim;

  @NonNull
  public final ImageView expansionImage;

  @NonNull
  public final CardView expansionLayout;

  @NonNull
  public final View expansionView;

  @NonNull
  public final ImageView imgContract;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is always the same instance
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ExcludeFontPaddingTextView textGuide;

  @NonNull
  public final ExcludeFontPaddingTextView tooltip;

  @NonNull
  public final ExoPlayerView videoView;

  @NonNull
  public final ResponsiveImageView videoViewSound;

  public BannerN03Binding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull ImageView defaultImage, @NonNull View defaultImageDim, @NonNull View expansionDim,
      @NonNull ImageView expansionImage, @NonNull CardView expansionLayout,
      @NonNull View expansionView, @NonNull ImageView imgContract,
      @NonNull ConstraintLayout rootLayout, @NonNull LottieAnimationView lottieView,
      @NonNull ExcludeFontPaddingTextView textGuide, @NonNull ExcludeFontPaddingTextView tooltip,
      @NonNull ExoPlayerView videoView, @NonNull ResponsiveImageView videoViewSound) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.defaultImage = defaultImage;
    this.defaultImageDim = defaultImageDim;
    this.expansionDim = expansionDim;
    this.expansionImage = expansionImage;
    this.expansionLayout = expansionLayout;
    this.expansionView = expansionView;
    this.imgContract = imgContract;
    this.rootLayout = rootLayout;
    this.lottieView = lottieView;
    this.textGuide = textGuide;
    this.tooltip = tooltip;
    this.videoView = videoView;
    this.videoViewSound = videoViewSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here; it returns the root that bind was given.
    return rootView;
  }

  @NonNull
  public static BannerN03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while false for attach keeps the return
    // value as the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.vh_bn_n03, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static BannerN03Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that failed; for example,
    // with adIcon found and defaultImage null, id equals R.id.defaultImage at the throw.
    missingId: {
      id = R.id.adIcon;
      // findChildViewById searches the root's descendants and returns a typed result, so a view
      // with this ID but another class throws ClassCastException here rather than reaching the
      // null check.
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
      CardView expansionLayout = ViewBindings.findChildViewById(rootView, id);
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

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws only after
      // the first eight children were found, and before lottieView is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // Reached only when all thirteen lookups succeeded; the root goes in twice, as rootView and
      // as rootLayout.
      return new BannerN03Binding((ConstraintLayout) rootView, adIcon, defaultImage,
          defaultImageDim, expansionDim, expansionImage, expansionLayout, expansionView,
          imgContract, rootLayout, lottieView, textGuide, tooltip, videoView, videoViewSound);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as one ending in
    // id/defaultImage, and throws Resources.NotFoundException for an ID these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built: the caller gets either a complete holder or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
