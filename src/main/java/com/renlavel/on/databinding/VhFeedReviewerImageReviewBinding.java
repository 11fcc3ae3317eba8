/*
 * Holds typed references to fourteen views inside one inflated review item whose root is a
 * LinearLayout, so callers read fields instead of searching the tree. Both inflate overloads end
 * in bind. bind looks up every required id in a fixed order. It either builds the immutable holder
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.loopviewpager.LoopViewPager;
import com.renlavel.on.core.ui.loopviewpager.indicator.CirclePageIndicator;

/**
 * Binding for vh_feed_reviewer_image_review.xml: a LinearLayout root and the views its callers read.
 */
public final class VhFeedReviewerImageReviewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * as plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The indicator and the pager are found by separate lookups; bind only locates them and does not
   * link them to each other.
   */
  @NonNull
  public final CirclePageIndicator imageReviewIndicator;

  @NonNull
  public final LoopViewPager imageReviewViewPager;

  @NonNull
  public final ImageView ivHelpful;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivReviewer;

  @NonNull
  public final TextView lankTopText;

  @NonNull
  public final LinearLayout llHelpful;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFeedCommentCount;

  @NonNull
  public final TextView tvHelpfulCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvReviewer;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * all fields are final and never reassigned.
   */
  private VhFeedReviewerImageReviewBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator imageReviewIndicator, @NonNull LoopViewPager imageReviewViewPager,
      @NonNull ImageView ivHelpful, @NonNull ImageView ivProduct, @NonNull ImageView ivReviewer,
      @NonNull TextView lankTopText, @NonNull LinearLayout llHelpful, @NonNull TextView tvComment,
      @NonNull TextView tvFeedCommentCount, @NonNull TextView tvHelpfulCount,
      @NonNull TextView tvPrice, @NonNull TextView tvProduct, @NonNull TextView tvReviewer,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageReviewIndicator = imageReviewIndicator;
    this.imageReviewViewPager = imageReviewViewPager;
    this.ivHelpful = ivHelpful;
    this.ivProduct = ivProduct;
    this.ivReviewer = ivReviewer;
    this.lankTopText = lankTopText;
    this.llHelpful = llHelpful;
    this.tvComment = tvComment;
    this.tvFeedCommentCount = tvFeedCommentCount;
    this.tvHelpfulCount = tvHelpfulCount;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvReviewer = tvReviewer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without parent-derived layout params and stays
   * detached for the caller to add.
   */
  @NonNull
  public static VhFeedReviewerImageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater so the root's layout params can come from it, but the
   * inflater is always told not to attach. Attaching is done by addView only when requested, so
   * attachToParent true needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static VhFeedReviewerImageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_feed_reviewer_image_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root that contains all fourteen ids. The cast happens at construction,
   * after every lookup has passed, so a root of another type fails with ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  public static VhFeedReviewerImageReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order, and this order decides which id an error reports: if
      // ivHelpful and tvTime are both absent, the message names ivHelpful because the search stops
      // at the first miss.
      id = R.id.imageReviewIndicator;
      CirclePageIndicator imageReviewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewIndicator == null) {
        break missingId;
      }

      id = R.id.imageReviewViewPager;
      LoopViewPager imageReviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewViewPager == null) {
        break missingId;
      }

      id = R.id.ivHelpful;
      ImageView ivHelpful = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpful == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivReviewer;
      ImageView ivReviewer = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewer == null) {
        break missingId;
      }

      id = R.id.lankTopText;
      TextView lankTopText = ViewBindings.findChildViewById(rootView, id);
      if (lankTopText == null) {
        break missingId;
      }

      id = R.id.llHelpful;
      LinearLayout llHelpful = ViewBindings.findChildViewById(rootView, id);
      if (llHelpful == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvFeedCommentCount;
      TextView tvFeedCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedCommentCount == null) {
        break missingId;
      }

      id = R.id.tvHelpfulCount;
      TextView tvHelpfulCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpfulCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvReviewer;
      TextView tvReviewer = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewer == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new VhFeedReviewerImageReviewBinding((LinearLayout) rootView, imageReviewIndicator,
          imageReviewViewPager, ivHelpful, ivProduct, ivReviewer, lankTopText, llHelpful, tvComment,
          tvFeedCommentCount, tvHelpfulCount, tvPrice, tvProduct, tvReviewer, tvTime);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into the package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means no caller ever sees a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
