/*
 * Wraps the view_review_three layout, a LinearLayout holding an image, two nested LinearLayouts, a
 * RatingBar and five text views. Callers reach it through either inflate overload or bind on an
 * existing view. bind resolves the nine children in a fixed order and throws naming the first
 * absent id, so a returned binding has every field set. The references are captured once and are
 * not refreshed afterwards.
 */
package com.renlavel.on.databinding;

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

import com.renlavel.on.R;

/**
 * Binding for view_review_three.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewReviewThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReviewThreeImage;

  @NonNull
  public final LinearLayout llReviewThreeRatingLayout;

  /**
   * A RatingBar, so the view under this id must be a RatingBar or a subclass; any other type
   * throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final RatingBar rbReviewThreeRating;

  @NonNull
  public final TextView tvReviewThreeContents;

  @NonNull
  public final TextView tvReviewThreeCount;

  @NonNull
  public final TextView tvReviewThreeCountText;

  @NonNull
  public final TextView tvReviewThreeName;

  @NonNull
  public final TextView tvReviewThreeRatingText;

  /**
   * Declared as LinearLayout, so whatever view carries this id must be a LinearLayout for bind to
   * succeed, whatever the field name says.
   */
  @NonNull
  public final LinearLayout tvReviewThreeTitleLayout;

  private ViewReviewThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReviewThreeImage, @NonNull LinearLayout llReviewThreeRatingLayout,
      @NonNull RatingBar rbReviewThreeRating, @NonNull TextView tvReviewThreeContents,
      @NonNull TextView tvReviewThreeCount, @NonNull TextView tvReviewThreeCountText,
      @NonNull TextView tvReviewThreeName, @NonNull TextView tvReviewThreeRatingText,
      @NonNull LinearLayout tvReviewThreeTitleLayout) {
    this.rootView = rootView;
    this.ivReviewThreeImage = ivReviewThreeImage;
    this.llReviewThreeRatingLayout = llReviewThreeRatingLayout;
    this.rbReviewThreeRating = rbReviewThreeRating;
    this.tvReviewThreeContents = tvReviewThreeContents;
    this.tvReviewThreeCount = tvReviewThreeCount;
    this.tvReviewThreeCountText = tvReviewThreeCountText;
    this.tvReviewThreeName = tvReviewThreeName;
    this.tvReviewThreeRatingText = tvReviewThreeRatingText;
    this.tvReviewThreeTitleLayout = tvReviewThreeTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from inflation, so its layout_* attributes wait
    // until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, which bind needs; a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_review_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The nine lookups run top to bottom and stop at the first miss; for example, with
      // rbReviewThreeRating and tvReviewThreeName both absent, only rbReviewThreeRating is
      // reported.
      id = R.id.ivReviewThreeImage;
      ImageView ivReviewThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewThreeImage == null) {
        break missingId;
      }

      id = R.id.llReviewThreeRatingLayout;
      // A view with this id that is not a LinearLayout fails here with ClassCastException, since
      // findChildViewById is generic and the cast happens on assignment.
      LinearLayout llReviewThreeRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReviewThreeRatingLayout == null) {
        break missingId;
      }

      id = R.id.rbReviewThreeRating;
      RatingBar rbReviewThreeRating = ViewBindings.findChildViewById(rootView, id);
      if (rbReviewThreeRating == null) {
        break missingId;
      }

      id = R.id.tvReviewThreeContents;
      TextView tvReviewThreeContents = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewThreeContents == null) {
        break missingId;
      }

      id = R.id.tvReviewThreeCount;
      TextView tvReviewThreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewThreeCount == null) {
        break missingId;
      }

      id = R.id.tvReviewThreeCountText;
      TextView tvReviewThreeCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewThreeCountText == null) {
        break missingId;
      }

      id = R.id.tvReviewThreeName;
      TextView tvReviewThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewThreeName == null) {
        break missingId;
      }

      id = R.id.tvReviewThreeRatingText;
      TextView tvReviewThreeRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewThreeRatingText == null) {
        break missingId;
      }

      // Last required lookup; only after all nine have succeeded does control reach the
      // constructor.
      id = R.id.tvReviewThreeTitleLayout;
      LinearLayout tvReviewThreeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewThreeTitleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all children are found, so a wrong root type
      // shows up only when every child exists.
      return new ViewReviewThreeBinding((LinearLayout) rootView, ivReviewThreeImage,
          llReviewThreeRatingLayout, rbReviewThreeRating, tvReviewThreeContents, tvReviewThreeCount,
          tvReviewThreeCountText, tvReviewThreeName, tvReviewThreeRatingText,
          tvReviewThreeTitleLayout);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
