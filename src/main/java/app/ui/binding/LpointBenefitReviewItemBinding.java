/*
 * Holds a ConstraintLayout row with two required children, an ImageView and a TextView, found by
 * id under the root. bind looks them up in that order, stops at the first miss and throws
 * NullPointerException with the missing id's resource name. The three-argument inflate builds the
 * layout, optionally adds it to a parent and runs bind. The one-argument form calls it with no
 * parent and no attaching.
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

public final class LpointBenefitReviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulletImageView;

  @NonNull
  public final TextView reviewEventTextView;

  public LpointBenefitReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bulletImageView, @NonNull TextView reviewEventTextView) {
    this.rootView = rootView;
    this.bulletImageView = bulletImageView;
    this.reviewEventTextView = reviewEventTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpointBenefitReviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: each break skips the constructor call and lands
    // on the throw, with id still holding the last id tried. Example: the bullet is found but the
    // text view is missing, so id holds reviewEventTextView's id. The message then reads Missing
    // required view with ID: followed by a package:id/reviewEventTextView name.
    missingId: {
      id = R.id.bulletImageView;
      ImageView bulletImageView = ViewBindings.findChildViewById(rootView, id);
      if (bulletImageView == null) {
        break missingId;
      }

      id = R.id.reviewEventTextView;
      TextView reviewEventTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewEventTextView == null) {
        break missingId;
      }

      return new LpointBenefitReviewItemBinding((ConstraintLayout) rootView, bulletImageView,
          reviewEventTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LpointBenefitReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent. Passing false keeps the
    // addView call from running, since it would throw on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpointBenefitReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the layout root itself, which is what bind and the cast to
    // ConstraintLayout need; attaching, if asked for, is done by hand after that.
    View root = inflater.inflate(R.layout.view_lpoint_benefit_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
