/*
 * Inflates or wraps the review_item layout and returns its LinearLayout root with eight required
 * child views, covering images, a rating bar, text and a nested LinearLayout. Both inflate
 * overloads call bind, which searches the ids in field order. It constructs the binding only after
 * all eight are found. On the first null it stops and throws NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

/**
 * Binding for review_item.xml: a LinearLayout root and the views its callers read.
 */
public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivReviewThreeImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingTextView;

  /**
   * A separate LinearLayout from rootView; findChildViewById searches below the root, so this
   * field never refers to the root itself.
   */
  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final TextView reviewCountLabel;

  @NonNull
  public final TextView reviewCountTextView;

  @NonNull
  public final TextView reviewTextView;

  @NonNull
  public final TextView titleTextView;

  public ReviewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReviewThreeImage,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingTextView,
      @NonNull LinearLayout reviewContainer, @NonNull TextView reviewCountLabel,
      @NonNull TextView reviewCountTextView, @NonNull TextView reviewTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.ivReviewThreeImage = ivReviewThreeImage;
    this.ratingBar = ratingBar;
    this.ratingTextView = ratingTextView;
    this.reviewContainer = reviewContainer;
    this.reviewCountLabel = reviewCountLabel;
    this.reviewCountTextView = reviewCountTextView;
    this.reviewTextView = reviewTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the review view itself; attaching is done by the
    // optional addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The eight searches run in the listed order; a missing one ends the block at once, leaving
      // every later view unchecked.
      id = R.id.ivReviewThreeImage;
      ImageView ivReviewThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewThreeImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The lookup is generic, so the cast to RatingBar happens on this assignment; a view with
      // this id of another class throws ClassCastException here instead of breaking out.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.reviewContainer;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.reviewCountLabel;
      TextView reviewCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountLabel == null) {
        break missingId;
      }

      id = R.id.reviewCountTextView;
      TextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewTextView;
      TextView reviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      return new ReviewItemBinding((LinearLayout) rootView, ivReviewThreeImage, ratingBar,
          ratingTextView, reviewContainer, reviewCountLabel, reviewCountTextView, reviewTextView,
          titleTextView);
    }
    // With ratingTextView absent, id is R.id.ratingTextView here, so that name is reported even
    // though ivReviewThreeImage and ratingBar were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
