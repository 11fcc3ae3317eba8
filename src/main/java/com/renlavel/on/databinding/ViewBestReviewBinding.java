/*
 * Binds a LinearLayout review card: one image view, two linear layouts, a RatingBar and five text
 * views, all required. inflate builds the tree and passes it to bind. bind resolves the nine ids
 * in a fixed order and returns a binding holding them all, or throws a NullPointerException with
 * the resource name of the first missing id. The fields are final, so callers read and update
 * those same view objects through the binding.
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
 * Binding for view_best_review.xml: a LinearLayout root and the views its callers read.
 */
public final class ViewBestReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBestReviewImage;

  @NonNull
  public final LinearLayout llBestReviewRatingLayout;

  /**
   * bind only checks that this RatingBar exists; its rating and step values come from the layout
   * or from whoever holds the binding.
   */
  @NonNull
  public final RatingBar rbBestReviewRating;

  @NonNull
  public final TextView tvBestReviewContents;

  @NonNull
  public final TextView tvBestReviewCount;

  @NonNull
  public final TextView tvBestReviewCountText;

  @NonNull
  public final TextView tvBestReviewName;

  @NonNull
  public final TextView tvBestReviewRatingText;

  /**
   * Typed LinearLayout, so the view under this id must be one, or bind fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout tvBestReviewTitleLayout;

  /**
   * Private, so a binding exists only after bind has found all nine children. Parameter order must
   * match the argument list in bind, because several parameters share a type.
   */
  private ViewBestReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBestReviewImage,
      @NonNull LinearLayout llBestReviewRatingLayout, @NonNull RatingBar rbBestReviewRating,
      @NonNull TextView tvBestReviewContents, @NonNull TextView tvBestReviewCount,
      @NonNull TextView tvBestReviewCountText, @NonNull TextView tvBestReviewName,
      @NonNull TextView tvBestReviewRatingText, @NonNull LinearLayout tvBestReviewTitleLayout) {
    this.rootView = rootView;
    this.ivBestReviewImage = ivBestReviewImage;
    this.llBestReviewRatingLayout = llBestReviewRatingLayout;
    this.rbBestReviewRating = rbBestReviewRating;
    this.tvBestReviewContents = tvBestReviewContents;
    this.tvBestReviewCount = tvBestReviewCount;
    this.tvBestReviewCountText = tvBestReviewCountText;
    this.tvBestReviewName = tvBestReviewName;
    this.tvBestReviewRatingText = tvBestReviewRatingText;
    this.tvBestReviewTitleLayout = tvBestReviewTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBestReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true the root is added
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static ViewBestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_best_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBestReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in alphabetical order of the field names, and that order fixes which one
    // is reported when several are missing.
    missingId: {
      id = R.id.ivBestReviewImage;
      ImageView ivBestReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBestReviewImage == null) {
        break missingId;
      }

      id = R.id.llBestReviewRatingLayout;
      LinearLayout llBestReviewRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBestReviewRatingLayout == null) {
        break missingId;
      }

      id = R.id.rbBestReviewRating;
      RatingBar rbBestReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (rbBestReviewRating == null) {
        break missingId;
      }

      id = R.id.tvBestReviewContents;
      TextView tvBestReviewContents = ViewBindings.findChildViewById(rootView, id);
      if (tvBestReviewContents == null) {
        break missingId;
      }

      id = R.id.tvBestReviewCount;
      TextView tvBestReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBestReviewCount == null) {
        break missingId;
      }

      id = R.id.tvBestReviewCountText;
      TextView tvBestReviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvBestReviewCountText == null) {
        break missingId;
      }

      id = R.id.tvBestReviewName;
      TextView tvBestReviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvBestReviewName == null) {
        break missingId;
      }

      id = R.id.tvBestReviewRatingText;
      TextView tvBestReviewRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvBestReviewRatingText == null) {
        break missingId;
      }

      id = R.id.tvBestReviewTitleLayout;
      LinearLayout tvBestReviewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvBestReviewTitleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise ClassCastException
      // is thrown here after every lookup has passed.
      return new ViewBestReviewBinding((LinearLayout) rootView, ivBestReviewImage,
          llBestReviewRatingLayout, rbBestReviewRating, tvBestReviewContents, tvBestReviewCount,
          tvBestReviewCountText, tvBestReviewName, tvBestReviewRatingText, tvBestReviewTitleLayout);
    }
    // Example: with the first five views present and tvBestReviewCountText absent, id is
    // R.id.tvBestReviewCountText at the break. tvBestReviewName, tvBestReviewRatingText and
    // tvBestReviewTitleLayout are never searched, and the message names only that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
