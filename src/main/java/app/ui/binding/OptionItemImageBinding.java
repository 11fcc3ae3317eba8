/*
 * Holds typed references into the option_item_image layout: a FrameLayout root, two ImageViews
 * named image and ivItemImage, and a plain View named vImageDim. bind looks up the three ids in
 * that order and returns a filled instance, or throws naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for option_item_image.xml: a FrameLayout root and the views its callers read.
 */
public final class OptionItemImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivItemImage;

  /**
   * Declared as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View vImageDim;

  public OptionItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivItemImage, @NonNull View vImageDim) {
    this.rootView = rootView;
    this.image = image;
    this.ivItemImage = ivItemImage;
    this.vImageDim = vImageDim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's root rather than the parent,
    // which bind needs for its FrameLayout cast.
    View root = inflater.inflate(R.layout.option_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning the generic result to an ImageView inserts a cast. A view with this id but
      // another class fails with a ClassCastException, not the missing-view exception.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.vImageDim;
      View vImageDim = ViewBindings.findChildViewById(rootView, id);
      if (vImageDim == null) {
        break missingId;
      }

      // The root is cast, not searched, so the tree passed in must have a FrameLayout at its top.
      return new OptionItemImageBinding((FrameLayout) rootView, image, ivItemImage, vImageDim);
    }
    // Example: if image and ivItemImage are found but vImageDim is not, id holds R.id.vImageDim
    // and the message ends with id/vImageDim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
