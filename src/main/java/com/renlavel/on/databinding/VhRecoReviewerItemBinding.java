/*
 * Binds the views of layout R.layout.vh_reco_reviewer_item to typed, final fields so callers can
 * use them without their own lookups. Both inflate overloads lead to bind, which looks up every
 * required child by ID in declaration order. The first ID with no match stops the lookups, and a
 * NullPointerException names that ID. If every lookup succeeds, the private constructor stores the
 * cast root and all the views, so an instance only exists once every field has been found. The
 * root must be a ConstraintLayout, and the instance keeps no state apart from these references.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.core.ui.view.CharacterWrapTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class VhRecoReviewerItemBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final TextView followerCnt;

  @NonNull
  public final TextView helpedCnt;

  /**
   * icVideo1 to icVideo4 are four separately required ImageViews, so the layout must declare all
   * four IDs even if a screen shows fewer.
   */
  @NonNull
  public final ImageView icVideo1;

  @NonNull
  public final ImageView icVideo2;

  @NonNull
  public final ImageView icVideo3;

  @NonNull
  public final ImageView icVideo4;

  /**
   * Typed as ResponsiveImageView, so the view found under each of these IDs must be of that class
   * or a subclass of it.
   */
  @NonNull
  public final ResponsiveImageView image1;

  @NonNull
  public final ResponsiveImageView image2;

  @NonNull
  public final ResponsiveImageView image3;

  @NonNull
  public final ResponsiveImageView image4;

  /**
   * Four numbered containers plus imageContainerRoot; bind requires each one, and a layout without
   * any of them fails when it is bound.
   */
  @NonNull
  public final ConstraintLayout imageContainer1;

  @NonNull
  public final ConstraintLayout imageContainer2;

  @NonNull
  public final ConstraintLayout imageContainer3;

  @NonNull
  public final ConstraintLayout imageContainer4;

  @NonNull
  public final ConstraintLayout imageContainerRoot;

  @NonNull
  public final ImageView imageFollow;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final ImageView imageReviewer;

  @NonNull
  public final CardView layoutImage;

  /**
   * line1 and line2 are typed as plain View, so any widget class in the layout satisfies these two
   * lookups.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView reviewCnt;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowerCnt;

  @NonNull
  public final TextView tvHelped;

  @NonNull
  public final TextView tvMoveMore;

  /**
   * tvProductName and tvReviewContent use CharacterWrapTextView, while the other text fields
   * accept any TextView.
   */
  @NonNull
  public final CharacterWrapTextView tvProductName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewCnt;

  @NonNull
  public final CharacterWrapTextView tvReviewContent;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewerName;

  /**
   * Private, so only bind creates instances; every argument has already passed its null check
   * there, and the argument order must match the field list.
   */
  private VhRecoReviewerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnFollow, @NonNull TextView followerCnt, @NonNull TextView helpedCnt,
      @NonNull ImageView icVideo1, @NonNull ImageView icVideo2, @NonNull ImageView icVideo3,
      @NonNull ImageView icVideo4, @NonNull ResponsiveImageView image1,
      @NonNull ResponsiveImageView image2, @NonNull ResponsiveImageView image3,
      @NonNull ResponsiveImageView image4, @NonNull ConstraintLayout imageContainer1,
      @NonNull ConstraintLayout imageContainer2, @NonNull ConstraintLayout imageContainer3,
      @NonNull ConstraintLayout imageContainer4, @NonNull ConstraintLayout imageContainerRoot,
      @NonNull ImageView imageFollow, @NonNull ImageView imagePlus, @NonNull ImageView imageReviewer,
      @NonNull CardView layoutImage, @NonNull View line1, @NonNull View line2,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView reviewCnt,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowerCnt, @NonNull TextView tvHelped,
      @NonNull TextView tvMoveMore, @NonNull CharacterWrapTextView tvProductName,
      @NonNull TextView tvRating, @NonNull TextView tvReviewCnt,
      @NonNull CharacterWrapTextView tvReviewContent, @NonNull TextView tvReviewDate,
      @NonNull TextView tvReviewerName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.followerCnt = followerCnt;
    this.helpedCnt = helpedCnt;
    this.icVideo1 = icVideo1;
    this.icVideo2 = icVideo2;
    this.icVideo3 = icVideo3;
    this.icVideo4 = icVideo4;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageContainer1 = imageContainer1;
    this.imageContainer2 = imageContainer2;
    this.imageContainer3 = imageContainer3;
    this.imageContainer4 = imageContainer4;
    this.imageContainerRoot = imageContainerRoot;
    this.imageFollow = imageFollow;
    this.imagePlus = imagePlus;
    this.imageReviewer = imageReviewer;
    this.layoutImage = layoutImage;
    this.line1 = line1;
    this.line2 = line2;
    this.ratingBar = ratingBar;
    this.reviewCnt = reviewCnt;
    this.tvFollow = tvFollow;
    this.tvFollowerCnt = tvFollowerCnt;
    this.tvHelped = tvHelped;
    this.tvMoveMore = tvMoveMore;
    this.tvProductName = tvProductName;
    this.tvRating = tvRating;
    this.tvReviewCnt = tvReviewCnt;
    this.tvReviewContent = tvReviewContent;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewerName = tvReviewerName;
  }

  /**
   * Returns the view that was passed to bind, not a fresh inflation, so repeated calls always
   * yield the same ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent no layout params are derived, so the root falls back to whatever defaults its
   * future container applies.
   */
  @NonNull
  public static VhRecoReviewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRecoReviewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call inflates with attachToRoot false so it returns the layout root itself; parent, when
    // given, still shapes the root's layout params. Adding the view afterwards with addView means
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_reco_reviewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it comes from a matching layout whose root
   * is a ConstraintLayout.
   */
  @NonNull
  public static VhRecoReviewerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below.
    // Labels and local variables live in separate namespaces, so the later String of the same name
    // does not clash.
    missingId: {
      id = R.id.btnFollow;
      LinearLayout btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      // Each step first stores the ID in id and only then looks it up. Example: if btnFollow is
      // found but followerCnt is not, the break leaves id equal to R.id.followerCnt, and the error
      // names that view.
      id = R.id.followerCnt;
      TextView followerCnt = rootView.findViewById(id);
      if (followerCnt == null) {
        break missingId;
      }

      id = R.id.helpedCnt;
      TextView helpedCnt = rootView.findViewById(id);
      if (helpedCnt == null) {
        break missingId;
      }

      // icVideo1 to icVideo3 and image1 to image3 resolve through com.renlavel.R, while every other
      // ID here uses com.renlavel.on.R. Either way the ID must exist in the inflated layout.
      id = com.renlavel.R.id.icVideo1;
      ImageView icVideo1 = rootView.findViewById(id);
      if (icVideo1 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.icVideo2;
      ImageView icVideo2 = rootView.findViewById(id);
      if (icVideo2 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.icVideo3;
      ImageView icVideo3 = rootView.findViewById(id);
      if (icVideo3 == null) {
        break missingId;
      }

      id = R.id.icVideo4;
      ImageView icVideo4 = rootView.findViewById(id);
      if (icVideo4 == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to ResponsiveImageView happens on assignment. A view
      // of another class under this ID throws ClassCastException here, not the missing-view error.
      id = com.renlavel.R.id.image1;
      ResponsiveImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.image2;
      ResponsiveImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = com.renlavel.R.id.image3;
      ResponsiveImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ResponsiveImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.imageContainer1;
      ConstraintLayout imageContainer1 = rootView.findViewById(id);
      if (imageContainer1 == null) {
        break missingId;
      }

      id = R.id.imageContainer2;
      ConstraintLayout imageContainer2 = rootView.findViewById(id);
      if (imageContainer2 == null) {
        break missingId;
      }

      id = R.id.imageContainer3;
      ConstraintLayout imageContainer3 = rootView.findViewById(id);
      if (imageContainer3 == null) {
        break missingId;
      }

      id = R.id.imageContainer4;
      ConstraintLayout imageContainer4 = rootView.findViewById(id);
      if (imageContainer4 == null) {
        break missingId;
      }

      id = R.id.imageContainerRoot;
      ConstraintLayout imageContainerRoot = rootView.findViewById(id);
      if (imageContainerRoot == null) {
        break missingId;
      }

      id = R.id.imageFollow;
      ImageView imageFollow = rootView.findViewById(id);
      if (imageFollow == null) {
        break missingId;
      }

      id = R.id.imagePlus;
      ImageView imagePlus = rootView.findViewById(id);
      if (imagePlus == null) {
        break missingId;
      }

      id = R.id.imageReviewer;
      ImageView imageReviewer = rootView.findViewById(id);
      if (imageReviewer == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewCnt;
      TextView reviewCnt = rootView.findViewById(id);
      if (reviewCnt == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowerCnt;
      TextView tvFollowerCnt = rootView.findViewById(id);
      if (tvFollowerCnt == null) {
        break missingId;
      }

      id = R.id.tvHelped;
      TextView tvHelped = rootView.findViewById(id);
      if (tvHelped == null) {
        break missingId;
      }

      id = R.id.tvMoveMore;
      TextView tvMoveMore = rootView.findViewById(id);
      if (tvMoveMore == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      CharacterWrapTextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviewCnt;
      TextView tvReviewCnt = rootView.findViewById(id);
      if (tvReviewCnt == null) {
        break missingId;
      }

      id = R.id.tvReviewContent;
      CharacterWrapTextView tvReviewContent = rootView.findViewById(id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tvReviewDate;
      TextView tvReviewDate = rootView.findViewById(id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tvReviewerName;
      TextView tvReviewerName = rootView.findViewById(id);
      if (tvReviewerName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups, so a missing child is reported
      // before a root of the wrong type would raise ClassCastException.
      return new VhRecoReviewerItemBinding((ConstraintLayout) rootView, btnFollow, followerCnt,
          helpedCnt, icVideo1, icVideo2, icVideo3, icVideo4, image1, image2, image3, image4,
          imageContainer1, imageContainer2, imageContainer3, imageContainer4, imageContainerRoot,
          imageFollow, imagePlus, imageReviewer, layoutImage, line1, line2, ratingBar, reviewCnt,
          tvFollow, tvFollowerCnt, tvHelped, tvMoveMore, tvProductName, tvRating, tvReviewCnt,
          tvReviewContent, tvReviewDate, tvReviewerName);
    }
    // id holds the first ID that had no match, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
