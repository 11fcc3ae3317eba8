/*
 * Binds the item_bn_n01 layout to final typed fields; its root is a ConstraintLayout holding text
 * views, two images and a SimpleExoPlayerView. inflate inflates without attaching, optionally adds
 * the root to parent, and delegates to bind. bind resolves seven child ids in a fixed order. It
 * either builds the binding or throws, naming the first id it could not resolve.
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

public final class BnItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adIcon;

  @NonNull
  public final ImageView dimImage;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView mallFlag;

  /**
   * bind's assignment casts the found view to SimpleExoPlayerView, so a different view class under
   * R.id.playerView throws ClassCastException.
   */
  @NonNull
  public final SimpleExoPlayerView playerView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public BnItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull ImageView dimImage, @NonNull ImageView ivBanner, @NonNull TextView mallFlag,
      @NonNull SimpleExoPlayerView playerView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.dimImage = dimImage;
    this.ivBanner = ivBanner;
    this.mallFlag = mallFlag;
    this.playerView = playerView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_bn_n01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BnItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run adIcon, dimImage, ivBanner, mallFlag, playerView, tvSubTitle, tvTitle; with both
    // mallFlag and tvTitle missing, only mallFlag is reported, since the first break ends the
    // search.
    missingId: {
      id = R.id.adIcon;
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.dimImage;
      ImageView dimImage = ViewBindings.findChildViewById(rootView, id);
      if (dimImage == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.mallFlag;
      TextView mallFlag = ViewBindings.findChildViewById(rootView, id);
      if (mallFlag == null) {
        break missingId;
      }

      id = R.id.playerView;
      SimpleExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, matching getRoot's return type.
      return new BnItemBinding((ConstraintLayout) rootView, adIcon, dimImage, ivBanner, mallFlag,
          playerView, tvSubTitle, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
