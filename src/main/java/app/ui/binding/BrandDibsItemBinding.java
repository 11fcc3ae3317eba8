/*
 * Binds the vh_brand_store_dibs_item_new layout to typed fields: an ImageView, a
 * LottieAnimationView, a TextView and three RelativeLayouts. inflate builds the tree and forwards
 * its root to bind. bind looks up five children by id and throws on the first absent one. The
 * sixth reference, itemLayout, is not looked up at all; it is the root itself. Both the root and
 * itemLayout must therefore be RelativeLayouts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;

public final class BrandDibsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as itemLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView imageDibs;

  @NonNull
  public final RelativeLayout imageDibsLayout;

  /**
   * Holds the same object as rootView. Changing one changes the other, and it is never searched
   * for by id.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final TextView tvItemName;

  /**
   * Fields are assigned in parameter order with no checks, so two RelativeLayout arguments swapped
   * by a caller would still compile.
   */
  public BrandDibsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LottieAnimationView imageDibs, @NonNull RelativeLayout imageDibsLayout,
      @NonNull RelativeLayout itemLayout, @NonNull RelativeLayout layoutImage,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.image = image;
    this.imageDibs = imageDibs;
    this.imageDibsLayout = imageDibsLayout;
    this.itemLayout = itemLayout;
    this.layoutImage = layoutImage;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandDibsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vh_brand_store_dibs_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandDibsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageDibs;
      LottieAnimationView imageDibs = ViewBindings.findChildViewById(rootView, id);
      if (imageDibs == null) {
        break missingId;
      }

      id = R.id.imageDibsLayout;
      RelativeLayout imageDibsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDibsLayout == null) {
        break missingId;
      }

      // The root is used here instead of a lookup, because findChildViewById does not match the
      // root view. If the cast fails, it throws ClassCastException, and the missing-id path is not
      // used.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.layoutImage;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // rootView is cast again here. It yields the same object as itemLayout, so both constructor
      // slots receive one view.
      return new BrandDibsItemBinding((RelativeLayout) rootView, image, imageDibs, imageDibsLayout,
          itemLayout, layoutImage, tvItemName);
    }
    // For example, if tvItemName is absent, every earlier lookup succeeded and id equals
    // R.id.tvItemName when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
