/*
 * Holds typed references to the views of the ad banner layout so callers need no findViewById
 * calls. inflate builds the layout from R.layout.ad_banner and hands its root to bind. bind looks
 * up fourteen child views by id in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the constructor. Every field is final and set once, and the binding keeps
 * no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class AdBannerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given, so the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with id adIcon, not from an id named adLabel, so the layout must keep
   * that id for bind to succeed.
   */
  @NonNull
  public final TextView adLabel;

  @NonNull
  public final CardView bannerContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout bannerTextOverlay;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView bottomRightArrow;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final View dimOverlay;

  @NonNull
  public final ConstraintLayout liveBadgeContainer;

  @NonNull
  public final View liveDot;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView subTitle;

  /**
   * Stores each reference as given and does no lookup or checking of its own; bind is the path
   * that confirms every view exists before calling it.
   */
  public AdBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adLabel,
      @NonNull CardView bannerContainer, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout bannerTextOverlay, @NonNull ConstraintLayout bottomContainer,
      @NonNull View bottomDivider, @NonNull ImageView bottomRightArrow,
      @NonNull TextView bottomTextView, @NonNull View dimOverlay,
      @NonNull ConstraintLayout liveBadgeContainer, @NonNull View liveDot,
      @NonNull TextView liveLabel, @NonNull TextView mainTitle, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.bannerContainer = bannerContainer;
    this.bannerImage = bannerImage;
    this.bannerTextOverlay = bannerTextOverlay;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.bottomRightArrow = bottomRightArrow;
    this.bottomTextView = bottomTextView;
    this.dimOverlay = dimOverlay;
    this.liveBadgeContainer = liveBadgeContainer;
    this.liveDot = liveDot;
    this.liveLabel = liveLabel;
    this.mainTitle = mainTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates R.layout.ad_banner (attached to parent only when attach is true) and binds it. */
  @NonNull
  public static AdBannerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attach) {
    // Passes parent with attachToRoot false, so LayoutInflater builds the root's layout params
    // from parent but returns the inflated root itself; the view is added to parent by hand only
    // when attach is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_banner, parent, false);
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view being looked up, so after a break it names the first one
    // that was missing.
    int id;
    // Each lookup runs in order and breaks out of this labelled block on the first null, so
    // reaching the return means all fourteen views exist. For example, if bannerImageView is
    // absent, bannerTextOverlay is never searched and id stays at R.id.bannerImageView.
    missingId: {
      id = R.id.adIcon;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id.
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      CardView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerTextOverlay;
      ConstraintLayout bannerTextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextOverlay == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomRightArrow;
      ImageView bottomRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightArrow == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.dimOverlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      id = R.id.liveBadgeContainer;
      ConstraintLayout liveBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeContainer == null) {
        break missingId;
      }

      id = R.id.liveDot;
      View liveDot = ViewBindings.findChildViewById(rootView, id);
      if (liveDot == null) {
        break missingId;
      }

      id = R.id.liveLabelTextView;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new AdBannerBinding((ConstraintLayout) rootView, adLabel, bannerContainer, bannerImage,
          bannerTextOverlay, bottomContainer, bottomDivider, bottomRightArrow, bottomTextView,
          dimOverlay, liveBadgeContainer, liveDot, liveLabel, mainTitle, subTitle);
    }
    // getResourceName gives the full package:type/entry name, so the exception message names the
    // layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
