/*
 * Wraps a banner layout and gives typed, non-null references to its ConstraintLayout root and
 * seven child views: an image, three CharWrapTextViews, a plain TextView, a ConstraintLayout
 * container and a CardView container. inflate builds the view tree from the layout resource and
 * passes it to bind. bind finds each child by ID and either returns a filled binding or throws,
 * naming the first ID it could not find. A caller may also call bind directly on a tree it
 * inflated itself, as long as the root is a ConstraintLayout.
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

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class BannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final CharWrapTextView bannerSubTitleTextView;

  @NonNull
  public final CharWrapTextView bannerTitleTextView;

  @NonNull
  public final ConstraintLayout imageBannerContainer;

  @NonNull
  public final CardView textBannerContainer;

  @NonNull
  public final TextView textBannerMoreTextView;

  @NonNull
  public final CharWrapTextView textBannerTitleTextView;

  public BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImageView,
      @NonNull CharWrapTextView bannerSubTitleTextView,
      @NonNull CharWrapTextView bannerTitleTextView,
      @NonNull ConstraintLayout imageBannerContainer, @NonNull CardView textBannerContainer,
      @NonNull TextView textBannerMoreTextView, @NonNull CharWrapTextView textBannerTitleTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.bannerSubTitleTextView = bannerSubTitleTextView;
    this.bannerTitleTextView = bannerTitleTextView;
    this.imageBannerContainer = imageBannerContainer;
    this.textBannerContainer = textBannerContainer;
    this.textBannerMoreTextView = textBannerMoreTextView;
    this.textBannerTitleTextView = textBannerTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the new root and
    // not the parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.vh_pd_bn_tab_cp_n01_banner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding exactly the view that was not found; later views are not searched.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bannerSubTitleTextView;
      CharWrapTextView bannerSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.bannerTitleTextView;
      CharWrapTextView bannerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleTextView == null) {
        break missingId;
      }

      id = R.id.imageBannerContainer;
      ConstraintLayout imageBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerContainer == null) {
        break missingId;
      }

      id = R.id.textBannerContainer;
      CardView textBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (textBannerContainer == null) {
        break missingId;
      }

      id = R.id.textBannerMoreTextView;
      TextView textBannerMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (textBannerMoreTextView == null) {
        break missingId;
      }

      id = R.id.textBannerTitleTextView;
      CharWrapTextView textBannerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (textBannerTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new BannerBinding((ConstraintLayout) rootView, bannerImageView, bannerSubTitleTextView,
          bannerTitleTextView, imageBannerContainer, textBannerContainer, textBannerMoreTextView,
          textBannerTitleTextView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message;
    // because the exception is a NullPointerException, code catching that type also catches a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
