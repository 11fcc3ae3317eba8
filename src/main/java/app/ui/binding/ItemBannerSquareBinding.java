/*
 * Turns a square banner item layout into a binding with ten typed view fields, among them a
 * SimpleExoPlayerView and two parallax views. inflate builds R.layout.item_banner_square and
 * passes the root to bind. bind walks the ids in a fixed order and throws on the first one it does
 * not find.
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
import com.renlavel.on.ui.widget.SimpleExoPlayerView;

/**
 * Binds a square banner item. contentLayout and rootView are the same ConstraintLayout, and the
 * eight other views are looked up by id.
 */
public final class ItemBannerSquareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adIconText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView dimImage;

  @NonNull
  public final SimpleExoPlayerView playerView;

  @NonNull
  public final View parallaxBackView;

  @NonNull
  public final View parallaxFrontView;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Does no checking of its own; the non-null guarantee on every field comes from bind.
   */
  public ItemBannerSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adIconText, @NonNull ImageView bannerImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView dimImage,
      @NonNull SimpleExoPlayerView playerView, @NonNull View parallaxBackView,
      @NonNull View parallaxFrontView, @NonNull TextView subTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adIconText = adIconText;
    this.bannerImage = bannerImage;
    this.contentLayout = contentLayout;
    this.dimImage = dimImage;
    this.playerView = playerView;
    this.parallaxBackView = parallaxBackView;
    this.parallaxFrontView = parallaxFrontView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout params on the
    // root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_banner_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adIconText is read from R.id.adIcon; every other looked-up field has the same name as its
      // id.
      id = R.id.adIcon;
      TextView adIconText = ViewBindings.findChildViewById(rootView, id);
      if (adIconText == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Taken between lookups, but it can fail only by ClassCastException, never through the
      // missingId break.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.dimImage;
      ImageView dimImage = ViewBindings.findChildViewById(rootView, id);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // that is not a SimpleExoPlayerView throws ClassCastException rather than breaking.
      SimpleExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.parallaxBackView;
      // Typed as plain View, so a view of any class with this id is accepted.
      View parallaxBackView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxBackView == null) {
        break missingId;
      }

      id = R.id.parallaxFrontView;
      View parallaxFrontView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxFrontView == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemBannerSquareBinding((ConstraintLayout) rootView, adIconText, bannerImage,
          contentLayout, dimImage, playerView, parallaxBackView, parallaxFrontView, subTitleText,
          titleText);
    }
    // id still holds the last id assigned, which is the one whose view was null; for example, a
    // layout without dimImage yields a message ending in id/dimImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
