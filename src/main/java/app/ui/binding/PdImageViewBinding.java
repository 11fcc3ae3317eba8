/*
 * Binds the vh_pd_image_view layout: a ConstraintLayout root with three ImageViews. inflate builds
 * the tree and calls bind, which finds each image by id in a fixed order. The holder is built only
 * once all three exist, and any missing one ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class PdImageViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imagePdEmblem;

  public final ImageView ivLimitImageUnderAdult;

  public final ImageView ivPdImageReview;

  public PdImageViewBinding(ConstraintLayout rootView,
      ImageView imagePdEmblem, ImageView ivLimitImageUnderAdult,
      ImageView ivPdImageReview) {
    this.rootView = rootView;
    this.imagePdEmblem = imagePdEmblem;
    this.ivLimitImageUnderAdult = ivLimitImageUnderAdult;
    this.ivPdImageReview = ivPdImageReview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so the parent only supplies layout params. The
    // explicit add that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pd_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdImageViewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both this view and ivPdImageReview are absent, the break happens here and the message
      // names imagePdEmblem.
      id = R.id.imagePdEmblem;
      ImageView imagePdEmblem = ViewBindings.findChildViewById(rootView, id);
      if (imagePdEmblem == null) {
        break missingId;
      }

      id = R.id.ivLimitImageUnderAdult;
      ImageView ivLimitImageUnderAdult = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitImageUnderAdult == null) {
        break missingId;
      }

      id = R.id.ivPdImageReview;
      ImageView ivPdImageReview = ViewBindings.findChildViewById(rootView, id);
      if (ivPdImageReview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new PdImageViewBinding((ConstraintLayout) rootView, imagePdEmblem,
          ivLimitImageUnderAdult, ivPdImageReview);
    }
    // Resolves the last id attempted to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
