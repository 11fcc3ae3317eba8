/*
 * Holds typed references to the views of the vh_reco_title_swipe_item layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each of the seventeen child views by id in a fixed order and stops at the
 * first one that is absent. When all are found, the private constructor stores every reference in
 * a final field and getRoot returns the ConstraintLayout that bind received. When one is absent,
 * bind throws instead, so a returned binding always has every field set.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhRecoTitleSwipeItemBinding implements ViewBinding {
  /**
   * The root passed to bind is kept apart from the children because getRoot must return it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier and a Group are ConstraintLayout helpers that draw nothing, yet bind treats them as
   * required like every visible view.
   */
  @NonNull
  public final Barrier barrierDiscountBottom;

  @NonNull
  public final View dividerItemName;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final RelativeLayout groupReview;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final View lineItemOriginPrice;

  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemOriginPriceUnit;

  @NonNull
  public final TextView tvItemPercent;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPriceUnit;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewScore;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view;
   * that is what backs the NonNull marks on the fields.
   */
  private VhRecoTitleSwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDiscountBottom, @NonNull View dividerItemName,
      @NonNull ProductUnitFlagView flagContainer, @NonNull Group groupDiscount,
      @NonNull RelativeLayout groupReview, @NonNull ImageView imgItem, @NonNull ImageView imgStar,
      @NonNull CardView layoutImage, @NonNull View lineItemOriginPrice,
      @NonNull CharWrapTextView tvItemName, @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemOriginPriceUnit, @NonNull TextView tvItemPercent,
      @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPriceUnit, @NonNull TextView tvReviewCount,
      @NonNull TextView tvReviewScore) {
    this.rootView = rootView;
    this.barrierDiscountBottom = barrierDiscountBottom;
    this.dividerItemName = dividerItemName;
    this.flagContainer = flagContainer;
    this.groupDiscount = groupDiscount;
    this.groupReview = groupReview;
    this.imgItem = imgItem;
    this.imgStar = imgStar;
    this.layoutImage = layoutImage;
    this.lineItemOriginPrice = lineItemOriginPrice;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemOriginPriceUnit = tvItemOriginPriceUnit;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewScore = tvReviewScore;
  }

  /**
   * Returns the same object bind was given, so attaching, measuring or recycling the item means
   * working with this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRecoTitleSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRecoTitleSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params that match it; attaching is left to the
    // explicit addView below. A null parent therefore works when attachToParent is false but fails
    // at addView when it is true.
    View root = inflater.inflate(R.layout.vh_reco_title_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind on the fresh tree either returns a complete binding or throws for the first missing id.
    return bind(root);
  }

  @NonNull
  public static VhRecoTitleSwipeItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with one break; the
    // only way out without an error is the return at its end.
    missingId: {
      id = R.id.barrierDiscountBottom;
      // findViewById searches rootView and its descendants, and the generic result is cast to the
      // declared type. A view with the right id but the wrong class therefore fails with
      // ClassCastException rather than the missing-id error.
      Barrier barrierDiscountBottom = rootView.findViewById(id);
      if (barrierDiscountBottom == null) {
        break missingId;
      }

      id = R.id.dividerItemName;
      View dividerItemName = rootView.findViewById(id);
      if (dividerItemName == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = rootView.findViewById(id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.groupDiscount;
      Group groupDiscount = rootView.findViewById(id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.groupReview;
      RelativeLayout groupReview = rootView.findViewById(id);
      if (groupReview == null) {
        break missingId;
      }

      // Unlike the others, this id comes from com.renlavel.R, not com.renlavel.on.R. The layout must
      // carry that same id for the lookup to succeed.
      id = com.renlavel.R.id.imgItem;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.lineItemOriginPrice;
      View lineItemOriginPrice = rootView.findViewById(id);
      if (lineItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      CharWrapTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      TextView tvItemOriginPrice = rootView.findViewById(id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPriceUnit;
      TextView tvItemOriginPriceUnit = rootView.findViewById(id);
      if (tvItemOriginPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvItemPercent;
      TextView tvItemPercent = rootView.findViewById(id);
      if (tvItemPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      ExcludeFontPaddingTextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPriceUnit;
      ExcludeFontPaddingTextView tvItemPriceUnit = rootView.findViewById(id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = rootView.findViewById(id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewScore;
      TextView tvReviewScore = rootView.findViewById(id);
      if (tvReviewScore == null) {
        break missingId;
      }

      // The cast assumes the root view itself is a ConstraintLayout; any other root fails here
      // with ClassCastException, after all lookups have succeeded.
      return new VhRecoTitleSwipeItemBinding((ConstraintLayout) rootView, barrierDiscountBottom,
          dividerItemName, flagContainer, groupDiscount, groupReview, imgItem, imgStar, layoutImage,
          lineItemOriginPrice, tvItemName, tvItemOriginPrice, tvItemOriginPriceUnit, tvItemPercent,
          tvItemPrice, tvItemPriceUnit, tvReviewCount, tvReviewScore);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // names the exact view that is absent. If barrierDiscountBottom is missing, it is reported
    // first, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers that catch that type will also
    // catch a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
