/*
 * Binds the image_banner_fashion_magazine layout. The layout holds an image, a video player view,
 * a dimming view, an ad label and a title and subtitle under a shared Group, all in a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves seven
 * required children in declaration order. The first one missing ends the lookup and raises a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class FashionBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView adIcon;

  public final ImageView bannerImage;

  /**
   * The app's ExoPlayerView, bound next to bannerImage; both are required, so the layout must
   * contain the image and the video views together.
   */
  public final ExoPlayerView bannerVideo;

  public final View dimImage;

  public final ExcludeFontPaddingTextView subTitleText;

  /**
   * A ConstraintLayout helper that sets the visibility of the views it references at once; it is
   * found by id like any other child.
   */
  public final Group titleGroup;

  public final ExcludeFontPaddingTextView titleText;

  public FashionBannerBinding(ConstraintLayout rootView, TextView adIcon,
      ImageView bannerImage, ExoPlayerView bannerVideo, View dimImage,
      ExcludeFontPaddingTextView subTitleText, Group titleGroup,
      ExcludeFontPaddingTextView titleText) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.bannerImage = bannerImage;
    this.bannerVideo = bannerVideo;
    this.dimImage = dimImage;
    this.subTitleText = subTitleText;
    this.titleGroup = titleGroup;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FashionBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; addView below does that only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.image_banner_fashion_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FashionBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adIcon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Fails if the layout element with this id is not an ExoPlayerView, because the result is
      // assigned to that type.
      id = R.id.bannerVideo;
      ExoPlayerView bannerVideo = ViewBindings.findChildViewById(rootView, id);
      if (bannerVideo == null) {
        break missingId;
      }

      id = R.id.dimImage;
      View dimImage = ViewBindings.findChildViewById(rootView, id);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      ExcludeFontPaddingTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      // A Group is a view in the tree, so it is looked up and checked for null the same way as the
      // visible views.
      id = R.id.titleGroup;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      ExcludeFontPaddingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and every argument is known to be non-null once
      // this point is reached.
      return new FashionBannerBinding((ConstraintLayout) rootView, adIcon, bannerImage, bannerVideo,
          dimImage, subTitleText, titleGroup, titleText);
    }
    // Runs only after a break; id then holds the first id in the lookup order above that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
