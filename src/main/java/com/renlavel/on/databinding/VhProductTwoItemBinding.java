/*
 * Holds typed references to the views of the vh_product_two_item layout, so callers can reach them
 * without repeated lookups. Control runs one way: either inflate overload inflates the layout and
 * hands its root to bind, bind finds each required child, and the private constructor only stores
 * what bind found. The object keeps no other state, and its final fields all point into the one
 * view tree given to bind. A layout that lacks a required id makes bind throw instead of returning
 * a partial binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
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
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Every public field is non-null once an instance exists, because bind constructs only after each
 * lookup has returned a view.
 */
public final class VhProductTwoItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object here and in
   * layoutItemRoot, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierDiscountBottom;

  /**
   * Declared as a Space despite its name; bind assigns the found view to a Space variable, so the
   * layout must use a Space (or subclass) with this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final Space barrierInformationEnd;

  @NonNull
  public final Barrier barrierItemPrice;

  @NonNull
  public final Barrier barrierReviewBottom;

  @NonNull
  public final QuickCartIconView cartIcon;

  /**
   * Also typed as Space, so bind needs the view with this id to be a Space or a subclass of it.
   */
  @NonNull
  public final Space dividerItemName;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupOwners;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final Group groupReview;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView ivChannelLogo;

  @NonNull
  public final ExcludeFontPaddingTextView labelRentalPrice;

  @NonNull
  public final CardView layoutImage;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutItemRoot;

  @NonNull
  public final View lineItemOriginPrice;

  @NonNull
  public final ImageView mediaTypeIcon;

  @NonNull
  public final ExcludeFontPaddingTextView rankTextView;

  @NonNull
  public final ExcludeFontPaddingTextView tvDeliveryArrivalInfo;

  @NonNull
  public final CharWrapTextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemOriginPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPercent;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPriceUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvOwnersDc;

  @NonNull
  public final ExcludeFontPaddingTextView tvOwnersPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvOwnersPriceWon;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewScore;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor stores each reference without checks.
   */
  private VhProductTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDiscountBottom, @NonNull Space barrierInformationEnd,
      @NonNull Barrier barrierItemPrice, @NonNull Barrier barrierReviewBottom,
      @NonNull QuickCartIconView cartIcon, @NonNull Space dividerItemName,
      @NonNull ImageView emblemImage, @NonNull ProductUnitFlagView flagContainer,
      @NonNull Group groupDiscount, @NonNull Group groupOwners, @NonNull Group groupPrice,
      @NonNull Group groupReview, @NonNull ImageView imgHeart, @NonNull ImageView imgItem,
      @NonNull ImageView imgStar, @NonNull ImageView ivChannelLogo,
      @NonNull ExcludeFontPaddingTextView labelRentalPrice, @NonNull CardView layoutImage,
      @NonNull ConstraintLayout layoutItemRoot, @NonNull View lineItemOriginPrice,
      @NonNull ImageView mediaTypeIcon, @NonNull ExcludeFontPaddingTextView rankTextView,
      @NonNull ExcludeFontPaddingTextView tvDeliveryArrivalInfo,
      @NonNull CharWrapTextView tvItemName, @NonNull TextView tvItemOriginPrice,
      @NonNull TextView tvItemOriginPriceUnit, @NonNull ExcludeFontPaddingTextView tvItemPercent,
      @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPriceUnit,
      @NonNull ExcludeFontPaddingTextView tvOwnersDc,
      @NonNull ExcludeFontPaddingTextView tvOwnersPrice,
      @NonNull ExcludeFontPaddingTextView tvOwnersPriceWon, @NonNull TextView tvReviewCount,
      @NonNull TextView tvReviewScore) {
    this.rootView = rootView;
    this.barrierDiscountBottom = barrierDiscountBottom;
    this.barrierInformationEnd = barrierInformationEnd;
    this.barrierItemPrice = barrierItemPrice;
    this.barrierReviewBottom = barrierReviewBottom;
    this.cartIcon = cartIcon;
    this.dividerItemName = dividerItemName;
    this.emblemImage = emblemImage;
    this.flagContainer = flagContainer;
    this.groupDiscount = groupDiscount;
    this.groupOwners = groupOwners;
    this.groupPrice = groupPrice;
    this.groupReview = groupReview;
    this.imgHeart = imgHeart;
    this.imgItem = imgItem;
    this.imgStar = imgStar;
    this.ivChannelLogo = ivChannelLogo;
    this.labelRentalPrice = labelRentalPrice;
    this.layoutImage = layoutImage;
    this.layoutItemRoot = layoutItemRoot;
    this.lineItemOriginPrice = lineItemOriginPrice;
    this.mediaTypeIcon = mediaTypeIcon;
    this.rankTextView = rankTextView;
    this.tvDeliveryArrivalInfo = tvDeliveryArrivalInfo;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemOriginPriceUnit = tvItemOriginPriceUnit;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvOwnersDc = tvOwnersDc;
    this.tvOwnersPrice = tvOwnersPrice;
    this.tvOwnersPriceWon = tvOwnersPriceWon;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewScore = tvReviewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.vh_product_two_item, parent, false);
    // Attachment is done by hand after inflation; a true flag with a null parent calls addView on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before this call, so if bind throws, the inflated view
    // stays attached.
    return bind(root);
  }

  @NonNull
  public static VhProductTwoItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, control leaves the labeled
    // block with this still set, and that is how the error message names the missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block, so later ids are
    // never checked; if both cardIcon and groupOwners are absent, the error names cardIcon because
    // its lookup comes first.
    missingId: {
      id = R.id.barrierDiscountBottom;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view with the right id but a different class throws
      // ClassCastException here instead of reaching the null check.
      Barrier barrierDiscountBottom = rootView.findViewById(id);
      if (barrierDiscountBottom == null) {
        break missingId;
      }

      id = R.id.barrierInformationEnd;
      Space barrierInformationEnd = rootView.findViewById(id);
      if (barrierInformationEnd == null) {
        break missingId;
      }

      id = R.id.barrierItemPrice;
      Barrier barrierItemPrice = rootView.findViewById(id);
      if (barrierItemPrice == null) {
        break missingId;
      }

      id = R.id.barrierReviewBottom;
      Barrier barrierReviewBottom = rootView.findViewById(id);
      if (barrierReviewBottom == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      QuickCartIconView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.dividerItemName;
      Space dividerItemName = rootView.findViewById(id);
      if (dividerItemName == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = rootView.findViewById(id);
      if (emblemImage == null) {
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

      id = R.id.groupOwners;
      Group groupOwners = rootView.findViewById(id);
      if (groupOwners == null) {
        break missingId;
      }

      id = R.id.groupPrice;
      Group groupPrice = rootView.findViewById(id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.groupReview;
      Group groupReview = rootView.findViewById(id);
      if (groupReview == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = rootView.findViewById(id);
      if (imgHeart == null) {
        break missingId;
      }

      // Unlike the other ids, this one is resolved from com.renlavel.R rather than com.renlavel.on.R.
      // The layout's imgItem must carry that class's id value.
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

      id = R.id.ivChannelLogo;
      ImageView ivChannelLogo = rootView.findViewById(id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      ExcludeFontPaddingTextView labelRentalPrice = rootView.findViewById(id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any of the later lookups run.
      ConstraintLayout layoutItemRoot = (ConstraintLayout) rootView;

      id = R.id.lineItemOriginPrice;
      View lineItemOriginPrice = rootView.findViewById(id);
      if (lineItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.mediaTypeIcon;
      ImageView mediaTypeIcon = rootView.findViewById(id);
      if (mediaTypeIcon == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      ExcludeFontPaddingTextView rankTextView = rootView.findViewById(id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.tvDeliveryArrivalInfo;
      ExcludeFontPaddingTextView tvDeliveryArrivalInfo = rootView.findViewById(id);
      if (tvDeliveryArrivalInfo == null) {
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
      ExcludeFontPaddingTextView tvItemPercent = rootView.findViewById(id);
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

      id = R.id.tvOwnersDc;
      ExcludeFontPaddingTextView tvOwnersDc = rootView.findViewById(id);
      if (tvOwnersDc == null) {
        break missingId;
      }

      id = R.id.tvOwnersPrice;
      ExcludeFontPaddingTextView tvOwnersPrice = rootView.findViewById(id);
      if (tvOwnersPrice == null) {
        break missingId;
      }

      id = R.id.tvOwnersPriceWon;
      ExcludeFontPaddingTextView tvOwnersPriceWon = rootView.findViewById(id);
      if (tvOwnersPriceWon == null) {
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

      // Reached only when every lookup found its view; the root is cast a second time for the
      // private rootView field, which is why that field equals layoutItemRoot.
      return new VhProductTwoItemBinding((ConstraintLayout) rootView, barrierDiscountBottom,
          barrierInformationEnd, barrierItemPrice, barrierReviewBottom, cartIcon, dividerItemName,
          emblemImage, flagContainer, groupDiscount, groupOwners, groupPrice, groupReview, imgHeart,
          imgItem, imgStar, ivChannelLogo, labelRentalPrice, layoutImage, layoutItemRoot,
          lineItemOriginPrice, mediaTypeIcon, rankTextView, tvDeliveryArrivalInfo, tvItemName,
          tvItemOriginPrice, tvItemOriginPriceUnit, tvItemPercent, tvItemPrice, tvItemPriceUnit,
          tvOwnersDc, tvOwnersPrice, tvOwnersPriceWon, tvReviewCount, tvReviewScore);
    }
    // Turns the id of the failed lookup into its resource name for the message; this line runs
    // only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers see a
    // missing layout id as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
