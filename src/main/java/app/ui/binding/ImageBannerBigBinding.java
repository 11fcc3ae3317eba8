/*
 * Binds a banner layout: six child views looked up by id, plus rootLayout, which is the root
 * itself. inflate creates the layout, using parent only for layout params, attaches it only when
 * asked, and then calls bind. bind resolves the children in a fixed order and throws on the first
 * one missing, naming its resource, so no partly filled binding is ever returned.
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
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class ImageBannerBigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ConstraintLayout imageBannerTextContainer;

  @NonNull
  public final ImageView ivImageBannerBigType;

  @NonNull
  public final ConstraintLayout llImage;

  /**
   * Same object as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CharWrapTextView tvImageBannerBigType;

  @NonNull
  public final CharWrapTextView tvSubImageBannerBigType;

  /**
   * Stores the views as given; bind is where presence and types are checked.
   */
  public ImageBannerBigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull ConstraintLayout imageBannerTextContainer, @NonNull ImageView ivImageBannerBigType,
      @NonNull ConstraintLayout llImage, @NonNull ConstraintLayout rootLayout,
      @NonNull CharWrapTextView tvImageBannerBigType,
      @NonNull CharWrapTextView tvSubImageBannerBigType) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.imageBannerTextContainer = imageBannerTextContainer;
    this.ivImageBannerBigType = ivImageBannerBigType;
    this.llImage = llImage;
    this.rootLayout = rootLayout;
    this.tvImageBannerBigType = tvImageBannerBigType;
    this.tvSubImageBannerBigType = tvSubImageBannerBigType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBannerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps one path for both cases; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.image_banner_big_lotte_on_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBannerBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break jumps past the return to the error path with id holding the failed lookup. For
    // example, if llImage is absent, adIcon, imageBannerTextContainer and ivImageBannerBigType are
    // found, id is R.id.llImage at the break, and the message names it.
    missingId: {
      id = R.id.adIcon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.imageBannerTextContainer;
      ConstraintLayout imageBannerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerTextContainer == null) {
        break missingId;
      }

      id = R.id.ivImageBannerBigType;
      ImageView ivImageBannerBigType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBannerBigType == null) {
        break missingId;
      }

      id = R.id.llImage;
      ConstraintLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      // No id is set for this step, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvImageBannerBigType;
      CharWrapTextView tvImageBannerBigType = ViewBindings.findChildViewById(rootView, id);
      if (tvImageBannerBigType == null) {
        break missingId;
      }

      id = R.id.tvSubImageBannerBigType;
      CharWrapTextView tvSubImageBannerBigType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubImageBannerBigType == null) {
        break missingId;
      }

      return new ImageBannerBigBinding((ConstraintLayout) rootView, adIcon,
          imageBannerTextContainer, ivImageBannerBigType, llImage, rootLayout, tvImageBannerBigType,
          tvSubImageBannerBigType);
    }
    // getResourceName converts the id of the failed lookup into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
