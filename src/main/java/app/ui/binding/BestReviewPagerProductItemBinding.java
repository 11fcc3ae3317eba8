/*
 * Holds typed references to the views of the vh_best_review_pager_product_item layout, so a holder
 * does not have to look them up again. inflate builds the view tree and passes its root to bind.
 * bind resolves nine child views by id in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. Every field is final and set once in
 * the constructor, so an instance stays tied to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;

public final class BestReviewPagerProductItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree. getRoot returns this same object, and bind fills it by casting
   * the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView imageContainer;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final View reviewDivider;

  @NonNull
  public final AppCompatRatingBar reviewRating;

  @NonNull
  public final TextView reviewTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userIdTextView;

  public BestReviewPagerProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTextView, @NonNull ImageView imageContainer,
      @NonNull ImageView imgItem19, @NonNull RelativeLayout rRatedContainer,
      @NonNull View reviewDivider, @NonNull AppCompatRatingBar reviewRating,
      @NonNull TextView reviewTextView, @NonNull TextView titleTextView,
      @NonNull TextView userIdTextView) {
    // The constructor only stores references and checks nothing; bind is the path that ensures
    // each argument is non-null.
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.imageContainer = imageContainer;
    this.imgItem19 = imgItem19;
    this.rRatedContainer = rRatedContainer;
    this.reviewDivider = reviewDivider;
    this.reviewRating = reviewRating;
    this.reviewTextView = reviewTextView;
    this.titleTextView = titleTextView;
    this.userIdTextView = userIdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestReviewPagerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout parameters for
    // the root. Attaching is done separately below, so bind runs on the same detached root either
    // way.
    View root = inflater.inflate(R.layout.vh_best_review_pager_product_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestReviewPagerProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // Lookups run in field order. For example, if both descTextView and userIdTextView are absent,
    // the first check breaks out and the error names descTextView's id.
    missingId: {
      id = R.id.descTextView;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id.
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.reviewDivider;
      View reviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.id.reviewRating;
      AppCompatRatingBar reviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewRating == null) {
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

      id = R.id.userIdTextView;
      TextView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new BestReviewPagerProductItemBinding((ConstraintLayout) rootView, descTextView,
          imageContainer, imgItem19, rRatedContainer, reviewDivider, reviewRating, reviewTextView,
          titleTextView, userIdTextView);
    }
    // Turns the numeric id left by the failed check into its resource name for the message. An id
    // unknown to the resources would make getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
