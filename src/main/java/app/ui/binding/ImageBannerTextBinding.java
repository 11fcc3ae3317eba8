/*
 * Binds eight views under a ConstraintLayout root: a TextView, three ImageViews, a RelativeLayout
 * and three CharWrapTextViews. Only bind is offered, so the caller inflates the view tree and
 * passes its root in. bind then looks up each child by id in a fixed order and creates the holder
 * only when all eight are found. Any gap stops the lookup and throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class ImageBannerTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView adIcon;

  public final ImageView bannerImageView;

  public final ImageView bottomRightArrow;

  public final CharWrapTextView bottomTextView;

  public final ImageView dimView;

  public final RelativeLayout groupAniView;

  public final CharWrapTextView mainTextView;

  public final CharWrapTextView subTextView;

  /**
   * Stores the references as passed, with no checks. bind is the path that ensures every argument
   * is non-null.
   */
  public ImageBannerTextBinding(ConstraintLayout rootView, TextView adIcon,
      ImageView bannerImageView, ImageView bottomRightArrow,
      CharWrapTextView bottomTextView, ImageView dimView,
      RelativeLayout groupAniView, CharWrapTextView mainTextView,
      CharWrapTextView subTextView) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.bannerImageView = bannerImageView;
    this.bottomRightArrow = bottomRightArrow;
    this.bottomTextView = bottomTextView;
    this.dimView = dimView;
    this.groupAniView = groupAniView;
    this.mainTextView = mainTextView;
    this.subTextView = subTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageBannerTextBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. The only normal exit is
    // the return inside it.
    missingId: {
      // Example: if adIcon and dimView were both absent, the break happens here with id still
      // R.id.adIcon, so dimView is never searched.
      id = R.id.adIcon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bottomRightArrow;
      ImageView bottomRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightArrow == null) {
        break missingId;
      }

      id = R.id.bottomTextView;
      CharWrapTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.dimView;
      ImageView dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.groupAniView;
      RelativeLayout groupAniView = ViewBindings.findChildViewById(rootView, id);
      if (groupAniView == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      CharWrapTextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      CharWrapTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. Casting the root to
      // ConstraintLayout throws ClassCastException for any other root type.
      return new ImageBannerTextBinding((ConstraintLayout) rootView, adIcon, bannerImageView,
          bottomRightArrow, bottomTextView, dimView, groupAniView, mainTextView, subTextView);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
