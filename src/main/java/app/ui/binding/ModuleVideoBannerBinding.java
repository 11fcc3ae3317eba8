/*
 * Holds typed references into the module_video_banner layout: a CardView root, an image, text
 * views, linear and frame layouts, an ExoPlayerView and two nested ItemVideoBannerProductBinding
 * instances. inflate builds the tree and hands it to bind. bind looks up nine required ids in a
 * fixed order and wraps two of the found views in nested bindings. It either returns a filled
 * instance or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExoPlayerView;

/**
 * Binding for module_video_banner.xml: a CardView root and the views its callers read.
 */
public final class ModuleVideoBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivVideoPreviewImage;

  /**
   * Nested binding over the view with id layoutFirstProduct. The children of that item layout are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final ItemVideoBannerProductBinding layoutFirstProduct;

  @NonNull
  public final LinearLayout layoutProducts;

  /**
   * Same binding type as layoutFirstProduct, so both product slots expose identical fields.
   */
  @NonNull
  public final ItemVideoBannerProductBinding layoutSecondProduct;

  @NonNull
  public final LinearLayout layoutTextLink;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ExoPlayerView playerView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public ModuleVideoBannerBinding(@NonNull CardView rootView, @NonNull ImageView ivVideoPreviewImage,
      @NonNull ItemVideoBannerProductBinding layoutFirstProduct,
      @NonNull LinearLayout layoutProducts,
      @NonNull ItemVideoBannerProductBinding layoutSecondProduct,
      @NonNull LinearLayout layoutTextLink, @NonNull FrameLayout layoutVideo,
      @NonNull ExoPlayerView playerView, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVideoPreviewImage = ivVideoPreviewImage;
    this.layoutFirstProduct = layoutFirstProduct;
    this.layoutProducts = layoutProducts;
    this.layoutSecondProduct = layoutSecondProduct;
    this.layoutTextLink = layoutTextLink;
    this.layoutVideo = layoutVideo;
    this.playerView = playerView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own CardView root rather
    // than the parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.module_video_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVideoBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivVideoPreviewImage;
      ImageView ivVideoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreviewImage == null) {
        break missingId;
      }

      id = R.id.layoutFirstProduct;
      // Found as a plain View and then handed to ItemVideoBannerProductBinding.bind, which checks
      // that layout's own required children.
      View layoutFirstProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstProduct == null) {
        break missingId;
      }
      // If this nested bind throws, its message names a child of the item layout, and the lookups
      // from layoutProducts onward never run.
      ItemVideoBannerProductBinding binding_layoutFirstProduct = ItemVideoBannerProductBinding.bind(layoutFirstProduct);

      id = R.id.layoutProducts;
      LinearLayout layoutProducts = ViewBindings.findChildViewById(rootView, id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layoutSecondProduct;
      View layoutSecondProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondProduct == null) {
        break missingId;
      }
      // This runs after layoutProducts is found, so a missing layoutProducts is reported before
      // any problem inside the second slot.
      ItemVideoBannerProductBinding binding_layoutSecondProduct = ItemVideoBannerProductBinding.bind(layoutSecondProduct);

      id = R.id.layoutTextLink;
      LinearLayout layoutTextLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextLink == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      FrameLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.playerView;
      ExoPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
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

      // Only the root is cast, so bind requires a CardView root. The nested bindings are passed in
      // place of the raw views they wrap.
      return new ModuleVideoBannerBinding((CardView) rootView, ivVideoPreviewImage,
          binding_layoutFirstProduct, layoutProducts, binding_layoutSecondProduct, layoutTextLink,
          layoutVideo, playerView, tvSubTitle, tvTitle);
    }
    // Example: if only tvSubTitle is absent, id was last set to R.id.tvSubTitle, so the message
    // ends with id/tvSubTitle even though playerView and every view before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
