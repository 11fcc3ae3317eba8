/*
 * Binds the vh_image_banner_item layout, whose root is a CardView holding one ImageView. inflate
 * builds the tree, and bind resolves the image, failing with a NullPointerException that names the
 * id when the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class ImageBannerItemBinding2 implements ViewBinding {
  public final CardView rootView;

  public final ImageView ivBannerItem;

  public ImageBannerItemBinding2(CardView rootView, ImageView ivBannerItem) {
    this.rootView = rootView;
    this.ivBannerItem = ivBannerItem;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ImageBannerItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_image_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageBannerItemBinding2 bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBannerItem;
      ImageView ivBannerItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerItem == null) {
        break missingId;
      }

      // The root is cast to CardView. A layout with another root type throws ClassCastException
      // here, after the child lookup has already succeeded.
      return new ImageBannerItemBinding2((CardView) rootView, ivBannerItem);
    }
    // getResourceName turns the saved id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
