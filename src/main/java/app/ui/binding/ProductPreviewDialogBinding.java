/*
 * Binds the product preview dialog layout: a ConstraintLayout root with a preview image and cart,
 * like and share icons. Two inflate overloads build the layout, and both end in bind, which finds
 * the four children by ID and throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ProductPreviewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the ID icCart; the field names in this class differ from their layout IDs, so match
   * on the ID when editing the layout.
   */
  @NonNull
  public final ImageView cartIcon;

  /**
   * Bound from the ID icLike and typed as ResponsiveImageView, so the view with that ID must be of
   * that class or a subclass.
   */
  @NonNull
  public final ResponsiveImageView likeButton;

  /**
   * Bound from the ID icShare.
   */
  @NonNull
  public final ImageView shareIcon;

  /**
   * Bound from the ID imagePreview, which is looked up last, after the three icons.
   */
  @NonNull
  public final ImageView previewImage;

  public ProductPreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cartIcon, @NonNull ResponsiveImageView likeButton,
      @NonNull ImageView shareIcon, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.cartIcon = cartIcon;
    this.likeButton = likeButton;
    this.shareIcon = shareIcon;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for callers such as dialogs that have no parent ViewGroup: with a null parent and no
   * attaching, the root gets no layout params from a parent.
   */
  @NonNull
  public static ProductPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_product_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPreviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that ID; for example, if icShare is absent,
    // the message names the resource ending in id/icShare.
    missingId: {
      id = R.id.icCart;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.icLike;
      ResponsiveImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductPreviewDialogBinding((ConstraintLayout) rootView, cartIcon, likeButton,
          shareIcon, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
