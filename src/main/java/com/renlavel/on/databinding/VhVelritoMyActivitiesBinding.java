/*
 * Wraps an inflated vh_velrito_my_activities view tree in one object whose fields point straight
 * at its named children. Both inflate overloads funnel into bind, which walks the tree once with
 * findViewById in a fixed order and stops at the first ID it cannot find. If every lookup
 * succeeds, bind hands each view to the private constructor. The binding holds nothing but these
 * final references, set once at construction, so rebinding another tree needs a fresh call to bind
 * or inflate.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Holds direct references to the 29 views of the vh_velrito_my_activities layout plus its root, so
 * callers avoid repeated lookups. Instances come only from bind, which throws rather than return a
 * binding with a null field.
 */
public final class VhVelritoMyActivitiesBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the view it was given; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view: changing its visibility changes that of every view
   * it references, so toggling this one field shows or hides a set of views at once.
   */
  @NonNull
  public final Group groupEarnPoint;

  @NonNull
  public final ImageView ivEarnPointArrow;

  @NonNull
  public final LinearLayoutCompat layoutActivities;

  @NonNull
  public final ConstraintLayout layoutCart;

  @NonNull
  public final ConstraintLayout layoutMyPick;

  @NonNull
  public final ConstraintLayout layoutMyReview;

  @NonNull
  public final ConstraintLayout layoutMyWritableReview;

  @NonNull
  public final ConstraintLayout layoutOftenBuy;

  @NonNull
  public final LinearLayout layoutProgressWritableReviewDesc;

  @NonNull
  public final ConstraintLayout layoutRecentProduct;

  @NonNull
  public final ProgressBar progressWritableReview;

  @NonNull
  public final ExcludeFontPaddingTextView tvAvailReview;

  @NonNull
  public final ExcludeFontPaddingTextView tvCartCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvCountText;

  @NonNull
  public final ExcludeFontPaddingTextView tvEarnPoint;

  @NonNull
  public final ExcludeFontPaddingTextView tvHelped;

  @NonNull
  public final ExcludeFontPaddingTextView tvMenu;

  @NonNull
  public final ExcludeFontPaddingTextView tvMyPickCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvOftenBuyCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvRecentProductCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewPossibleCount;

  /**
   * Fields typed as plain View are stored without a cast in bind, so the layout may use any view
   * class for these IDs without breaking the binding.
   */
  @NonNull
  public final View viewAnchor;

  @NonNull
  public final ImageView viewArrow;

  @NonNull
  public final View viewCartLine;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewMyPickLine;

  @NonNull
  public final View viewOftenBuyLine;

  @NonNull
  public final View viewRecentProductLine;

  /**
   * Private so that the only way in is through bind, which has already checked each argument for
   * null. Many parameters share a type, so swapping two of them in the call at the end of bind
   * would still compile but bind the wrong views.
   */
  private VhVelritoMyActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEarnPoint, @NonNull ImageView ivEarnPointArrow,
      @NonNull LinearLayoutCompat layoutActivities, @NonNull ConstraintLayout layoutCart,
      @NonNull ConstraintLayout layoutMyPick, @NonNull ConstraintLayout layoutMyReview,
      @NonNull ConstraintLayout layoutMyWritableReview, @NonNull ConstraintLayout layoutOftenBuy,
      @NonNull LinearLayout layoutProgressWritableReviewDesc,
      @NonNull ConstraintLayout layoutRecentProduct, @NonNull ProgressBar progressWritableReview,
      @NonNull ExcludeFontPaddingTextView tvAvailReview, @NonNull ExcludeFontPaddingTextView tvCartCount,
      @NonNull ExcludeFontPaddingTextView tvCountText, @NonNull ExcludeFontPaddingTextView tvEarnPoint,
      @NonNull ExcludeFontPaddingTextView tvHelped, @NonNull ExcludeFontPaddingTextView tvMenu,
      @NonNull ExcludeFontPaddingTextView tvMyPickCount,
      @NonNull ExcludeFontPaddingTextView tvOftenBuyCount,
      @NonNull ExcludeFontPaddingTextView tvRecentProductCount,
      @NonNull ExcludeFontPaddingTextView tvReviewCount,
      @NonNull ExcludeFontPaddingTextView tvReviewPossibleCount, @NonNull View viewAnchor,
      @NonNull ImageView viewArrow, @NonNull View viewCartLine, @NonNull View viewDivider,
      @NonNull View viewMyPickLine, @NonNull View viewOftenBuyLine,
      @NonNull View viewRecentProductLine) {
    this.rootView = rootView;
    this.groupEarnPoint = groupEarnPoint;
    this.ivEarnPointArrow = ivEarnPointArrow;
    this.layoutActivities = layoutActivities;
    this.layoutCart = layoutCart;
    this.layoutMyPick = layoutMyPick;
    this.layoutMyReview = layoutMyReview;
    this.layoutMyWritableReview = layoutMyWritableReview;
    this.layoutOftenBuy = layoutOftenBuy;
    this.layoutProgressWritableReviewDesc = layoutProgressWritableReviewDesc;
    this.layoutRecentProduct = layoutRecentProduct;
    this.progressWritableReview = progressWritableReview;
    this.tvAvailReview = tvAvailReview;
    this.tvCartCount = tvCartCount;
    this.tvCountText = tvCountText;
    this.tvEarnPoint = tvEarnPoint;
    this.tvHelped = tvHelped;
    this.tvMenu = tvMenu;
    this.tvMyPickCount = tvMyPickCount;
    this.tvOftenBuyCount = tvOftenBuyCount;
    this.tvRecentProductCount = tvRecentProductCount;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewPossibleCount = tvReviewPossibleCount;
    this.viewAnchor = viewAnchor;
    this.viewArrow = viewArrow;
    this.viewCartLine = viewCartLine;
    this.viewDivider = viewDivider;
    this.viewMyPickLine = viewMyPickLine;
    this.viewOftenBuyLine = viewOftenBuyLine;
    this.viewRecentProductLine = viewRecentProductLine;
  }

  /**
   * Returns the exact view passed to bind; for the inflate paths that is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup from which to build LayoutParams for the
   * root out of the layout_ attributes in the XML, and the root has none until it is added to a
   * container.
   */
  @NonNull
  public static VhVelritoMyActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it; a null parent with false is accepted.
   */
  @NonNull
  public static VhVelritoMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false even when attaching: the inflater then returns the
    // layout's own root instead of the parent, which is what bind needs, while a given parent
    // still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.vh_velrito_my_activities, parent, false);
    // Attaching by hand after inflation ends in the same tree as letting the inflater attach, but
    // keeps root pointing at the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view handed in must itself be a ConstraintLayout and must contain every ID below at any
   * depth, since findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static VhVelritoMyActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so only the first missing view in this order is reported and the IDs after it are
    // never looked up. For example, if layoutCart were absent, groupEarnPoint, ivEarnPointArrow
    // and layoutActivities would be found, id would then equal R.id.layoutCart, and the error
    // would name that ID.
    missingId: {
      id = R.id.groupEarnPoint;
      // A view that exists under this ID but is not of the cast type makes this line throw
      // ClassCastException at once, instead of the NullPointerException below.
      Group groupEarnPoint = (Group) rootView.findViewById(id);
      if (groupEarnPoint == null) {
        break missingId;
      }

      id = R.id.ivEarnPointArrow;
      ImageView ivEarnPointArrow = (ImageView) rootView.findViewById(id);
      if (ivEarnPointArrow == null) {
        break missingId;
      }

      id = R.id.layoutActivities;
      LinearLayoutCompat layoutActivities = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutActivities == null) {
        break missingId;
      }

      id = R.id.layoutCart;
      ConstraintLayout layoutCart = (ConstraintLayout) rootView.findViewById(id);
      if (layoutCart == null) {
        break missingId;
      }

      id = R.id.layoutMyPick;
      ConstraintLayout layoutMyPick = (ConstraintLayout) rootView.findViewById(id);
      if (layoutMyPick == null) {
        break missingId;
      }

      id = R.id.layoutMyReview;
      ConstraintLayout layoutMyReview = (ConstraintLayout) rootView.findViewById(id);
      if (layoutMyReview == null) {
        break missingId;
      }

      id = R.id.layoutMyWritableReview;
      ConstraintLayout layoutMyWritableReview = (ConstraintLayout) rootView.findViewById(id);
      if (layoutMyWritableReview == null) {
        break missingId;
      }

      id = R.id.layoutOftenBuy;
      ConstraintLayout layoutOftenBuy = (ConstraintLayout) rootView.findViewById(id);
      if (layoutOftenBuy == null) {
        break missingId;
      }

      id = R.id.layoutProgressWritableReviewDesc;
      LinearLayout layoutProgressWritableReviewDesc = (LinearLayout) rootView.findViewById(id);
      if (layoutProgressWritableReviewDesc == null) {
        break missingId;
      }

      id = R.id.layoutRecentProduct;
      ConstraintLayout layoutRecentProduct = (ConstraintLayout) rootView.findViewById(id);
      if (layoutRecentProduct == null) {
        break missingId;
      }

      id = R.id.progressWritableReview;
      ProgressBar progressWritableReview = (ProgressBar) rootView.findViewById(id);
      if (progressWritableReview == null) {
        break missingId;
      }

      id = R.id.tvAvailReview;
      ExcludeFontPaddingTextView tvAvailReview = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvAvailReview == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      ExcludeFontPaddingTextView tvCartCount = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvCountText;
      ExcludeFontPaddingTextView tvCountText = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tvEarnPoint;
      ExcludeFontPaddingTextView tvEarnPoint = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvEarnPoint == null) {
        break missingId;
      }

      id = R.id.tvHelped;
      ExcludeFontPaddingTextView tvHelped = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvHelped == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      ExcludeFontPaddingTextView tvMenu = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvMyPickCount;
      ExcludeFontPaddingTextView tvMyPickCount = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvMyPickCount == null) {
        break missingId;
      }

      id = R.id.tvOftenBuyCount;
      ExcludeFontPaddingTextView tvOftenBuyCount = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvOftenBuyCount == null) {
        break missingId;
      }

      id = R.id.tvRecentProductCount;
      ExcludeFontPaddingTextView tvRecentProductCount = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvRecentProductCount == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      ExcludeFontPaddingTextView tvReviewCount = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewPossibleCount;
      ExcludeFontPaddingTextView tvReviewPossibleCount = (ExcludeFontPaddingTextView) rootView.findViewById(id);
      if (tvReviewPossibleCount == null) {
        break missingId;
      }

      id = R.id.viewAnchor;
      View viewAnchor = rootView.findViewById(id);
      if (viewAnchor == null) {
        break missingId;
      }

      id = R.id.viewArrow;
      ImageView viewArrow = (ImageView) rootView.findViewById(id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.viewCartLine;
      View viewCartLine = rootView.findViewById(id);
      if (viewCartLine == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewMyPickLine;
      View viewMyPickLine = rootView.findViewById(id);
      if (viewMyPickLine == null) {
        break missingId;
      }

      id = R.id.viewOftenBuyLine;
      View viewOftenBuyLine = rootView.findViewById(id);
      if (viewOftenBuyLine == null) {
        break missingId;
      }

      id = R.id.viewRecentProductLine;
      View viewRecentProductLine = rootView.findViewById(id);
      if (viewRecentProductLine == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The root cast comes last, so a root that is
      // not a ConstraintLayout is detected only after every child was found, and then throws
      // ClassCastException.
      return new VhVelritoMyActivitiesBinding((ConstraintLayout) rootView, groupEarnPoint,
          ivEarnPointArrow, layoutActivities, layoutCart, layoutMyPick, layoutMyReview,
          layoutMyWritableReview, layoutOftenBuy, layoutProgressWritableReviewDesc,
          layoutRecentProduct, progressWritableReview, tvAvailReview, tvCartCount, tvCountText,
          tvEarnPoint, tvHelped, tvMenu, tvMyPickCount, tvOftenBuyCount, tvRecentProductCount,
          tvReviewCount, tvReviewPossibleCount, viewAnchor, viewArrow, viewCartLine, viewDivider,
          viewMyPickLine, viewOftenBuyLine, viewRecentProductLine);
    }
    // Turns the numeric ID into its resource name in package:type/entry form so the message names
    // the view; getResourceName throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers see it as
    // soon as they inflate or bind a layout that lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
