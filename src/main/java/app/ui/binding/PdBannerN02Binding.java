/*
 * Resolves the ten child views of the vh_pd_bn_n02_banner layout into final fields; they include
 * three ConstraintLayout containers, a LottieAnimationView and an ExoPlayerView. inflate creates
 * the tree without attaching it, optionally adds it to parent, then calls bind. bind checks each
 * id in field order and either builds the instance or throws, naming the first id not found. The
 * binding only stores references and does not configure, start or release any of these views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class PdBannerN02Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView bannerSubTitleTextView;

  @NonNull
  public final ConstraintLayout bannerTextOverlay;

  @NonNull
  public final TextView bannerTitleTextView;

  @NonNull
  public final ConstraintLayout brandContainer;

  @NonNull
  public final View brandDivider;

  @NonNull
  public final TextView brandNameTextView;

  @NonNull
  public final LottieAnimationView brandZzimButton;

  @NonNull
  public final ExoPlayerView exoPlayerView;

  public PdBannerN02Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull ImageView bannerImageView,
      @NonNull TextView bannerSubTitleTextView, @NonNull ConstraintLayout bannerTextOverlay,
      @NonNull TextView bannerTitleTextView, @NonNull ConstraintLayout brandContainer,
      @NonNull View brandDivider, @NonNull TextView brandNameTextView,
      @NonNull LottieAnimationView brandZzimButton, @NonNull ExoPlayerView exoPlayerView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerImageView = bannerImageView;
    this.bannerSubTitleTextView = bannerSubTitleTextView;
    this.bannerTextOverlay = bannerTextOverlay;
    this.bannerTitleTextView = bannerTitleTextView;
    this.brandContainer = brandContainer;
    this.brandDivider = brandDivider;
    this.brandNameTextView = brandNameTextView;
    this.brandZzimButton = brandZzimButton;
    this.exoPlayerView = exoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdBannerN02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the root still gets parent-based layout parameters
    // when parent is non-null.
    View root = inflater.inflate(R.layout.vh_pd_bn_n02_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdBannerN02Binding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // Ten lookups run top to bottom. For example, a layout without brandZzimButton and
    // exoPlayerView clears the first seven and reports brandZzimButton.
    missingId: {
      id = R.id.bannerContainer;
      // Nesting does not affect the lookups: the search covers the whole subtree below rootView,
      // so children inside bannerContainer or brandContainer resolve directly from rootView.
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bannerSubTitleTextView;
      TextView bannerSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.bannerTextOverlay;
      ConstraintLayout bannerTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextOverlay == null) {
        break missingId;
      }

      id = R.id.bannerTitleTextView;
      TextView bannerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleTextView == null) {
        break missingId;
      }

      id = R.id.brandContainer;
      ConstraintLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brandDivider;
      View brandDivider = ViewBindings.findChildViewById(rootView, id);
      if (brandDivider == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.brandZzimButton;
      // The result is cast to the declared local type on assignment, so a different widget class
      // under this id throws ClassCastException instead of producing the missing-id error.
      LottieAnimationView brandZzimButton = ViewBindings.findChildViewById(rootView, id);
      if (brandZzimButton == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      ExoPlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Three are ConstraintLayout and
      // three are TextView, so swapping two of the same type would still compile.
      return new PdBannerN02Binding((ConstraintLayout) rootView, bannerContainer, bannerImageView,
          bannerSubTitleTextView, bannerTextOverlay, bannerTitleTextView, brandContainer,
          brandDivider, brandNameTextView, brandZzimButton, exoPlayerView);
    }
    // The message uses the resource name of the failed id, for example the full name of
    // brandZzimButton in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
