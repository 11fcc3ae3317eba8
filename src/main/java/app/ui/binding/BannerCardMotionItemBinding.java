/*
 * Wraps the item_banner_card_motion layout as a view binding. inflate builds the view tree and
 * passes it to bind, which finds nine required child views by id and stores them, with the
 * CardView root, in final fields. Callers then use these fields instead of searching by id. If any
 * id is missing, bind throws a NullPointerException naming it, so a layout edit that drops or
 * renames one of these ids fails when the binding is created rather than when the view is first
 * used.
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
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.SimpleExoPlayerView;

/**
 * Each field is set once in the constructor and refers to a view inside the tree that getRoot
 * returns.
 */
public final class BannerCardMotionItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView dimImage;

  @NonNull
  public final ImageView dimImageForAnimation;

  @NonNull
  public final ConstraintLayout layoutItemBannerCardMotion;

  @NonNull
  public final SimpleExoPlayerView playerView;

  @NonNull
  public final ExcludeFontPaddingTextView subTitleText;

  @NonNull
  public final ExcludeFontPaddingTextView titleText;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Stores the views it is given and does no lookup or checking. bind normally supplies them, so
   * that every field belongs to the same inflated tree.
   */
  public BannerCardMotionItemBinding(@NonNull CardView rootView, @NonNull TextView adIcon,
      @NonNull ImageView bannerImage, @NonNull ImageView dimImage,
      @NonNull ImageView dimImageForAnimation,
      @NonNull ConstraintLayout layoutItemBannerCardMotion,
      @NonNull SimpleExoPlayerView playerView,
      @NonNull ExcludeFontPaddingTextView subTitleText,
      @NonNull ExcludeFontPaddingTextView titleText, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.bannerImage = bannerImage;
    this.dimImage = dimImage;
    this.dimImageForAnimation = dimImageForAnimation;
    this.layoutItemBannerCardMotion = layoutItemBannerCardMotion;
    this.playerView = playerView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCardMotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build matching layout params, but attachToRoot is false
    // so attaching is decided below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_banner_card_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached cases end in bind, so a missing required id fails here too.
    return bind(root);
  }

  @NonNull
  public static BannerCardMotionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ids are checked in a fixed order, adIcon first and videoIcon last. id always holds the id
    // being looked up, so after a break it names the missing view. For example, if adIcon and
    // bannerImage are found but dimImage is not, the third lookup returns null and the exception
    // reports dimImage.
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

      id = R.id.dimImage;
      ImageView dimImage = ViewBindings.findChildViewById(rootView, id);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.dimImageForAnimation;
      ImageView dimImageForAnimation = ViewBindings.findChildViewById(rootView, id);
      if (dimImageForAnimation == null) {
        break missingId;
      }

      id = R.id.layoutItemBannerCardMotion;
      ConstraintLayout layoutItemBannerCardMotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemBannerCardMotion == null) {
        break missingId;
      }

      id = R.id.playerView;
      SimpleExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      ExcludeFontPaddingTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      ExcludeFontPaddingTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException unless the
      // layout root is a CardView.
      return new BannerCardMotionItemBinding((CardView) rootView, adIcon, bannerImage, dimImage,
          dimImageForAnimation, layoutItemBannerCardMotion, playerView, subTitleText, titleText,
          videoIcon);
    }
    // getResourceName turns the numeric id into its package-qualified name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
