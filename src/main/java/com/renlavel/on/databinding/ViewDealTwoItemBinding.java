/*
 * Gives typed access to every named view in a two-item deal layout whose root is a
 * ConstraintLayout, plus a nested binding for an included coupon block. Both inflate overloads end
 * in bind, which looks up the views by id in a fixed order and hands the coupon view to
 * ViewCouponWideDealBinding.bind. The first lookup that returns null stops the work and raises a
 * NullPointerException naming that id. On success the private constructor stores every reference
 * in a final field, so a caller gets either a fully filled object or an exception, never a partly
 * filled one.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;

public final class ViewDealTwoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExcludeFontPaddingTextView almostSoldOut;

  /**
   * A ConstraintLayout Barrier takes its position from the edges of the views it references, so
   * views placed against it move when those views change size.
   */
  @NonNull
  public final Barrier barrierItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView consultationProductTextView;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductComment;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductDiscount;

  @NonNull
  public final ImageView dealProductImageView;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductOnersPriceCrry;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductOnersPriceText;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductOnersPriceValue;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductOriginPriceUnitWon;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductOriginPriceValue;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductTimeDealPriceCrry;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductTimeDealPriceText;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductTimeDealPriceValue;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductTitle;

  @NonNull
  public final ExcludeFontPaddingTextView dealProductTotal;

  @NonNull
  public final ExcludeFontPaddingTextView deliveryArrivalInfoTextView;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final ExoPlayerView exoPlayerView;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one Group shows or hides several views at once.
   */
  @NonNull
  public final Group groupOriginPrice;

  /**
   * Like groupOriginPrice, setting the visibility of this Group changes every view it references.
   */
  @NonNull
  public final Group groupReview;

  /**
   * A Lottie view that plays a vector animation rather than showing a fixed drawable.
   */
  @NonNull
  public final LottieAnimationView imageDibs;

  @NonNull
  public final ConstraintLayout imageDibsLayout;

  @NonNull
  public final ImageView ivReviewIcon;

  @NonNull
  public final ExcludeFontPaddingTextView labelRentalPrice;

  /**
   * Not a View but a nested binding built from the included coupon layout's root, so its children
   * are reached through its own fields.
   */
  @NonNull
  public final ViewCouponWideDealBinding llCoupon;

  @NonNull
  public final ConstraintLayout llFlagNCount;

  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final ConstraintLayout llSppOnersPrice;

  /**
   * Found by id like the other containers, but typed as a Material card view, not a
   * ConstraintLayout.
   */
  @NonNull
  public final MaterialCardView llTopContent;

  /**
   * Not found by id: bind assigns the root itself here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llbody;

  /**
   * Typed only as a plain View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View originPriceDimLineView;

  @NonNull
  public final TextView soldOutFilter;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewScore;

  @NonNull
  public final ImageView videoDimView;

  /**
   * Private; it takes arguments in the same order as the field declarations and stores each one as
   * given, with no checks, because bind has already ruled out null for every argument.
   */
  private ViewDealTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExcludeFontPaddingTextView almostSoldOut, @NonNull Barrier barrierItemPrice,
      @NonNull ExcludeFontPaddingTextView consultationProductTextView,
      @NonNull ImageView contentTypeIcon, @NonNull ExcludeFontPaddingTextView dealProductComment,
      @NonNull ExcludeFontPaddingTextView dealProductDiscount,
      @NonNull ImageView dealProductImageView,
      @NonNull ExcludeFontPaddingTextView dealProductOnersPriceCrry,
      @NonNull ExcludeFontPaddingTextView dealProductOnersPriceText,
      @NonNull ExcludeFontPaddingTextView dealProductOnersPriceValue,
      @NonNull ExcludeFontPaddingTextView dealProductOriginPriceUnitWon,
      @NonNull ExcludeFontPaddingTextView dealProductOriginPriceValue,
      @NonNull ExcludeFontPaddingTextView dealProductTimeDealPriceCrry,
      @NonNull ExcludeFontPaddingTextView dealProductTimeDealPriceText,
      @NonNull ExcludeFontPaddingTextView dealProductTimeDealPriceValue,
      @NonNull ExcludeFontPaddingTextView dealProductTitle,
      @NonNull ExcludeFontPaddingTextView dealProductTotal,
      @NonNull ExcludeFontPaddingTextView deliveryArrivalInfoTextView,
      @NonNull ImageView emblemImage, @NonNull ExoPlayerView exoPlayerView,
      @NonNull ProductUnitFlagView flagContainer, @NonNull Group groupOriginPrice,
      @NonNull Group groupReview, @NonNull LottieAnimationView imageDibs,
      @NonNull ConstraintLayout imageDibsLayout, @NonNull ImageView ivReviewIcon,
      @NonNull ExcludeFontPaddingTextView labelRentalPrice, @NonNull ViewCouponWideDealBinding llCoupon,
      @NonNull ConstraintLayout llFlagNCount, @NonNull ConstraintLayout llPrice,
      @NonNull ConstraintLayout llSppOnersPrice, @NonNull MaterialCardView llTopContent,
      @NonNull ConstraintLayout llbody, @NonNull View originPriceDimLineView,
      @NonNull TextView soldOutFilter, @NonNull TextView tvEndTime,
      @NonNull ExcludeFontPaddingTextView tvReviewCount,
      @NonNull ExcludeFontPaddingTextView tvReviewScore, @NonNull ImageView videoDimView) {
    this.rootView = rootView;
    this.almostSoldOut = almostSoldOut;
    this.barrierItemPrice = barrierItemPrice;
    this.consultationProductTextView = consultationProductTextView;
    this.contentTypeIcon = contentTypeIcon;
    this.dealProductComment = dealProductComment;
    this.dealProductDiscount = dealProductDiscount;
    this.dealProductImageView = dealProductImageView;
    this.dealProductOnersPriceCrry = dealProductOnersPriceCrry;
    this.dealProductOnersPriceText = dealProductOnersPriceText;
    this.dealProductOnersPriceValue = dealProductOnersPriceValue;
    this.dealProductOriginPriceUnitWon = dealProductOriginPriceUnitWon;
    this.dealProductOriginPriceValue = dealProductOriginPriceValue;
    this.dealProductTimeDealPriceCrry = dealProductTimeDealPriceCrry;
    this.dealProductTimeDealPriceText = dealProductTimeDealPriceText;
    this.dealProductTimeDealPriceValue = dealProductTimeDealPriceValue;
    this.dealProductTitle = dealProductTitle;
    this.dealProductTotal = dealProductTotal;
    this.deliveryArrivalInfoTextView = deliveryArrivalInfoTextView;
    this.emblemImage = emblemImage;
    this.exoPlayerView = exoPlayerView;
    this.flagContainer = flagContainer;
    this.groupOriginPrice = groupOriginPrice;
    this.groupReview = groupReview;
    this.imageDibs = imageDibs;
    this.imageDibsLayout = imageDibsLayout;
    this.ivReviewIcon = ivReviewIcon;
    this.labelRentalPrice = labelRentalPrice;
    this.llCoupon = llCoupon;
    this.llFlagNCount = llFlagNCount;
    this.llPrice = llPrice;
    this.llSppOnersPrice = llSppOnersPrice;
    this.llTopContent = llTopContent;
    this.llbody = llbody;
    this.originPriceDimLineView = originPriceDimLineView;
    this.soldOutFilter = soldOutFilter;
    this.tvEndTime = tvEndTime;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewScore = tvReviewScore;
    this.videoDimView = videoDimView;
  }

  /**
   * Returns the ConstraintLayout that was inflated or passed to bind; this is the view to add to a
   * parent or hand to a RecyclerView holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no layout params
    // from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can make matching layout params for the
    // root; attaching is always false here so that it can be done on its own line below.
    View root = inflater.inflate(R.layout.view_deal_two_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it needs a non-null parent, since addView on
      // null throws NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, whether it came from inflate or from elsewhere.
   * Each lookup searches the root and all its descendants, so the ids must be unique within that
   * tree for the right view to be found.
   */
  @NonNull
  public static ViewDealTwoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block: any failed lookup breaks out of it straight to the throw below, and the
    // only other way out is the return at its end.
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the view that was
      // not found. For example, if only tvEndTime is missing, every earlier lookup succeeds and id
      // is R.id.tvEndTime when the throw runs.
      id = R.id.almostSoldOut;
      // findViewById returns the generic type inferred from the variable, so a view whose id
      // matches but whose class differs fails with ClassCastException here, not with the
      // missing-view exception.
      ExcludeFontPaddingTextView almostSoldOut = rootView.findViewById(id);
      if (almostSoldOut == null) {
        break missingId;
      }

      id = R.id.barrierItemPrice;
      Barrier barrierItemPrice = rootView.findViewById(id);
      if (barrierItemPrice == null) {
        break missingId;
      }

      id = R.id.consultationProductTextView;
      ExcludeFontPaddingTextView consultationProductTextView = rootView.findViewById(id);
      if (consultationProductTextView == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = rootView.findViewById(id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.dealProductComment;
      ExcludeFontPaddingTextView dealProductComment = rootView.findViewById(id);
      if (dealProductComment == null) {
        break missingId;
      }

      id = R.id.dealProductDiscount;
      ExcludeFontPaddingTextView dealProductDiscount = rootView.findViewById(id);
      if (dealProductDiscount == null) {
        break missingId;
      }

      id = R.id.dealProductImageView;
      ImageView dealProductImageView = rootView.findViewById(id);
      if (dealProductImageView == null) {
        break missingId;
      }

      id = R.id.dealProductOnersPriceCrry;
      ExcludeFontPaddingTextView dealProductOnersPriceCrry = rootView.findViewById(id);
      if (dealProductOnersPriceCrry == null) {
        break missingId;
      }

      id = R.id.dealProductOnersPriceText;
      ExcludeFontPaddingTextView dealProductOnersPriceText = rootView.findViewById(id);
      if (dealProductOnersPriceText == null) {
        break missingId;
      }

      id = R.id.dealProductOnersPriceValue;
      ExcludeFontPaddingTextView dealProductOnersPriceValue = rootView.findViewById(id);
      if (dealProductOnersPriceValue == null) {
        break missingId;
      }

      id = R.id.dealProductOriginPriceUnitWon;
      ExcludeFontPaddingTextView dealProductOriginPriceUnitWon = rootView.findViewById(id);
      if (dealProductOriginPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.dealProductOriginPriceValue;
      ExcludeFontPaddingTextView dealProductOriginPriceValue = rootView.findViewById(id);
      if (dealProductOriginPriceValue == null) {
        break missingId;
      }

      id = R.id.dealProductTimeDealPriceCrry;
      ExcludeFontPaddingTextView dealProductTimeDealPriceCrry = rootView.findViewById(id);
      if (dealProductTimeDealPriceCrry == null) {
        break missingId;
      }

      id = R.id.dealProductTimeDealPriceText;
      ExcludeFontPaddingTextView dealProductTimeDealPriceText = rootView.findViewById(id);
      if (dealProductTimeDealPriceText == null) {
        break missingId;
      }

      id = R.id.dealProductTimeDealPriceValue;
      ExcludeFontPaddingTextView dealProductTimeDealPriceValue = rootView.findViewById(id);
      if (dealProductTimeDealPriceValue == null) {
        break missingId;
      }

      id = R.id.dealProductTitle;
      ExcludeFontPaddingTextView dealProductTitle = rootView.findViewById(id);
      if (dealProductTitle == null) {
        break missingId;
      }

      id = R.id.dealProductTotal;
      ExcludeFontPaddingTextView dealProductTotal = rootView.findViewById(id);
      if (dealProductTotal == null) {
        break missingId;
      }

      id = R.id.deliveryArrivalInfoTextView;
      ExcludeFontPaddingTextView deliveryArrivalInfoTextView = rootView.findViewById(id);
      if (deliveryArrivalInfoTextView == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = rootView.findViewById(id);
      if (emblemImage == null) {
        break missingId;
      }

      // Found by id and cast to the player widget type, like the other custom views; this holder
      // does not set up or release any player.
      id = R.id.exoPlayerView;
      ExoPlayerView exoPlayerView = rootView.findViewById(id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.flagContainer;
      ProductUnitFlagView flagContainer = rootView.findViewById(id);
      if (flagContainer == null) {
        break missingId;
      }

      // Group and Barrier helpers carry ids and are found in the view tree like ordinary views, so
      // a missing one also ends bind with the missing-view exception.
      id = R.id.groupOriginPrice;
      Group groupOriginPrice = rootView.findViewById(id);
      if (groupOriginPrice == null) {
        break missingId;
      }

      id = R.id.groupReview;
      Group groupReview = rootView.findViewById(id);
      if (groupReview == null) {
        break missingId;
      }

      id = R.id.imageDibs;
      LottieAnimationView imageDibs = rootView.findViewById(id);
      if (imageDibs == null) {
        break missingId;
      }

      id = R.id.imageDibsLayout;
      ConstraintLayout imageDibsLayout = rootView.findViewById(id);
      if (imageDibsLayout == null) {
        break missingId;
      }

      id = R.id.ivReviewIcon;
      ImageView ivReviewIcon = rootView.findViewById(id);
      if (ivReviewIcon == null) {
        break missingId;
      }

      id = R.id.labelRentalPrice;
      ExcludeFontPaddingTextView labelRentalPrice = rootView.findViewById(id);
      if (labelRentalPrice == null) {
        break missingId;
      }

      // Only the root of the included layout is looked up here; its children are resolved by the
      // nested binding below.
      id = R.id.llCoupon;
      View llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested bind always gets a non-null view. Any
      // failure inside it comes from that method, not from the missing-view path of this one.
      ViewCouponWideDealBinding binding_llCoupon = ViewCouponWideDealBinding.bind(llCoupon);

      // Lookups resume in the outer tree after the nested binding has been built, so the coupon's
      // children are resolved before the remaining outer views.
      id = R.id.llFlagNCount;
      ConstraintLayout llFlagNCount = rootView.findViewById(id);
      if (llFlagNCount == null) {
        break missingId;
      }

      id = R.id.llPrice;
      ConstraintLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llSppOnersPrice;
      ConstraintLayout llSppOnersPrice = rootView.findViewById(id);
      if (llSppOnersPrice == null) {
        break missingId;
      }

      id = R.id.llTopContent;
      MaterialCardView llTopContent = rootView.findViewById(id);
      if (llTopContent == null) {
        break missingId;
      }

      // No lookup and no id change: the root is its own body container, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llbody = (ConstraintLayout) rootView;

      // id is set again here, so a failure in any later lookup still reports the correct name even
      // though the llbody step did not touch id.
      id = R.id.originPriceDimLineView;
      View originPriceDimLineView = rootView.findViewById(id);
      if (originPriceDimLineView == null) {
        break missingId;
      }

      id = R.id.soldOutFilter;
      TextView soldOutFilter = rootView.findViewById(id);
      if (soldOutFilter == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      ExcludeFontPaddingTextView tvReviewCount = rootView.findViewById(id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tvReviewScore;
      ExcludeFontPaddingTextView tvReviewScore = rootView.findViewById(id);
      if (tvReviewScore == null) {
        break missingId;
      }

      id = R.id.videoDimView;
      ImageView videoDimView = rootView.findViewById(id);
      if (videoDimView == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. The arguments follow the constructor's
      // parameter order, with the nested coupon binding in the llCoupon slot and the cast root
      // passed both as rootView and as llbody.
      return new ViewDealTwoItemBinding((ConstraintLayout) rootView, almostSoldOut,
          barrierItemPrice, consultationProductTextView, contentTypeIcon, dealProductComment,
          dealProductDiscount, dealProductImageView, dealProductOnersPriceCrry,
          dealProductOnersPriceText, dealProductOnersPriceValue, dealProductOriginPriceUnitWon,
          dealProductOriginPriceValue, dealProductTimeDealPriceCrry, dealProductTimeDealPriceText,
          dealProductTimeDealPriceValue, dealProductTitle, dealProductTotal,
          deliveryArrivalInfoTextView, emblemImage, exoPlayerView, flagContainer, groupOriginPrice,
          groupReview, imageDibs, imageDibsLayout, ivReviewIcon, labelRentalPrice,
          binding_llCoupon, llFlagNCount, llPrice, llSppOnersPrice, llTopContent, llbody,
          originPriceDimLineView, soldOutFilter, tvEndTime, tvReviewCount, tvReviewScore,
          videoDimView);
    }
    // Only a break reaches this line, with id holding the first missing view's id; getResourceName
    // gives its package:type/entry form, for example a name ending in id/tvEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the return value
    // marked @NonNull true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
