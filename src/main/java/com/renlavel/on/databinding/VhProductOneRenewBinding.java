/*
 * Binds the views of the vh_product_one_renew layout to typed, final fields so callers can reach
 * each child without repeated lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up every required child by id in a fixed order,
 * wraps the included coupon layout in its own binding, and only then calls the private
 * constructor, so an instance exists only when every field is non-null. A missing child stops bind
 * with a NullPointerException naming the first absent id. getRoot returns the same
 * ConstraintLayout that llbody holds.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.beltevik.sdk.viewer.view.FyuseView;
import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.view.InterceptTouchCardView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;

/**
 * Instances are immutable holders: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class VhProductOneRenewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same object here and as llbody, so both fields
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adultimgItem;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references in the layout and
   * is not drawn itself.
   */
  @NonNull
  public final Barrier barrierItemPrice;

  @NonNull
  public final QuickCartIconView cartIcon;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final Barrier couponTopBarrier;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final ProductUnitFlagView flagContainer;

  @NonNull
  public final ImageView fyuseDimView;

  @NonNull
  public final FyuseView fyuseItem;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references in the layout, so
   * one call can show or hide a whole set of views.
   */
  @NonNull
  public final Group groupOriginPrice;

  @NonNull
  public final Group groupReview;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgSppOnersDc;

  @NonNull
  public final ImageView ivReviewIcon;

  @NonNull
  public final ExcludeFontPaddingTextView labelRentalPrice;

  /**
   * Holds the binding object that ViewCouponWideDealBinding.bind returned for the view with id
   * llCoupon, not that view itself.
   */
  @NonNull
  public final ViewCouponWideDealBinding llCoupon;

  @NonNull
  public final ConstraintLayout llFlagNCount;

  @NonNull
  public final ConstraintLayout llOriginPrice;

  @NonNull
  public final ConstraintLayout llPrice;

  @NonNull
  public final ConstraintLayout llSppOnersPrice;

  @NonNull
  public final InterceptTouchCardView llTopContent;

  /**
   * Not looked up by id: bind fills this with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llbody;

  @NonNull
  public final ExcludeFontPaddingTextView pdSetYn;

  @NonNull
  public final ExcludeFontPaddingTextView tvDeliveryArrivalInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvISaleCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemComment;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemConsultationProduct;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemDiscount;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemName;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemOriginPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPercent;

  @NonNull
  public final ExcludeFontPaddingTextView tvItemPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewCount;

  @NonNull
  public final ExcludeFontPaddingTextView tvReviewScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvSppOnersDc;

  @NonNull
  public final ExcludeFontPaddingTextView tvSppOnersPrice;

  @NonNull
  public final ExcludeFontPaddingTextView tvSppOnersPriceWon;

  @NonNull
  public final ImageView videoDimView;

  @NonNull
  public final ExoPlayerView videoView;

  @NonNull
  public final LinearLayout virtureItem;

  /**
   * Private, so bind, which has null-checked every argument, is the only way to create an
   * instance; the parameter order must match bind's constructor call exactly.
   */
  private VhProductOneRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adultimgItem, @NonNull Barrier barrierItemPrice,
      @NonNull QuickCartIconView cartIcon, @NonNull ImageView contentTypeIcon,
      @NonNull Barrier couponTopBarrier, @NonNull ImageView emblemImage,
      @NonNull ProductUnitFlagView flagContainer, @NonNull ImageView fyuseDimView,
      @NonNull FyuseView fyuseItem, @NonNull Group groupOriginPrice, @NonNull Group groupReview,
      @NonNull ImageView imgItem, @NonNull ImageView imgSppOnersDc, @NonNull ImageView ivReviewIcon,
      @NonNull ExcludeFontPaddingTextView labelRentalPrice, @NonNull ViewCouponWideDealBinding llCoupon,
      @NonNull ConstraintLayout llFlagNCount, @NonNull ConstraintLayout llOriginPrice,
      @NonNull ConstraintLayout llPrice, @NonNull ConstraintLayout llSppOnersPrice,
      @NonNull InterceptTouchCardView llTopContent, @NonNull ConstraintLayout llbody,
      @NonNull ExcludeFontPaddingTextView pdSetYn,
      @NonNull ExcludeFontPaddingTextView tvDeliveryArrivalInfo,
      @NonNull ExcludeFontPaddingTextView tvISaleCount,
      @NonNull ExcludeFontPaddingTextView tvItemComment,
      @NonNull ExcludeFontPaddingTextView tvItemConsultationProduct,
      @NonNull ExcludeFontPaddingTextView tvItemDiscount,
      @NonNull ExcludeFontPaddingTextView tvItemName,
      @NonNull ExcludeFontPaddingTextView tvItemOriginPrice,
      @NonNull ExcludeFontPaddingTextView tvItemPercent,
      @NonNull ExcludeFontPaddingTextView tvItemPrice,
      @NonNull ExcludeFontPaddingTextView tvReviewCount,
      @NonNull ExcludeFontPaddingTextView tvReviewScore,
      @NonNull ExcludeFontPaddingTextView tvSppOnersDc,
      @NonNull ExcludeFontPaddingTextView tvSppOnersPrice,
      @NonNull ExcludeFontPaddingTextView tvSppOnersPriceWon, @NonNull ImageView videoDimView,
      @NonNull ExoPlayerView videoView, @NonNull LinearLayout virtureItem) {
    this.rootView = rootView;
    this.adultimgItem = adultimgItem;
    this.barrierItemPrice = barrierItemPrice;
    this.cartIcon = cartIcon;
    this.contentTypeIcon = contentTypeIcon;
    this.couponTopBarrier = couponTopBarrier;
    this.emblemImage = emblemImage;
    this.flagContainer = flagContainer;
    this.fyuseDimView = fyuseDimView;
    this.fyuseItem = fyuseItem;
    this.groupOriginPrice = groupOriginPrice;
    this.groupReview = groupReview;
    this.imgItem = imgItem;
    this.imgSppOnersDc = imgSppOnersDc;
    this.ivReviewIcon = ivReviewIcon;
    this.labelRentalPrice = labelRentalPrice;
    this.llCoupon = llCoupon;
    this.llFlagNCount = llFlagNCount;
    this.llOriginPrice = llOriginPrice;
    this.llPrice = llPrice;
    this.llSppOnersPrice = llSppOnersPrice;
    this.llTopContent = llTopContent;
    this.llbody = llbody;
    this.pdSetYn = pdSetYn;
    this.tvDeliveryArrivalInfo = tvDeliveryArrivalInfo;
    this.tvISaleCount = tvISaleCount;
    this.tvItemComment = tvItemComment;
    this.tvItemConsultationProduct = tvItemConsultationProduct;
    this.tvItemDiscount = tvItemDiscount;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemPercent = tvItemPercent;
    this.tvItemPrice = tvItemPrice;
    this.tvReviewCount = tvReviewCount;
    this.tvReviewScore = tvReviewScore;
    this.tvSppOnersDc = tvSppOnersDc;
    this.tvSppOnersPrice = tvSppOnersPrice;
    this.tvSppOnersPriceWon = tvSppOnersPriceWon;
    this.videoDimView = videoDimView;
    this.videoView = videoView;
    this.virtureItem = virtureItem;
  }

  /**
   * Satisfies ViewBinding; the returned view is the same instance stored in llbody.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProductOneRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProductOneRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become layout params for that parent,
    // but attachToRoot is always false; attaching is done by hand below.
    View root = inflater.inflate(R.layout.vh_product_one_renew, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static VhProductOneRenewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block works as a jump: break missingId skips the return and goes to the error
    // path, with id still holding the id whose lookup returned null. Lookups run in this fixed
    // order, so only the first missing view is reported; for example, if both cartIcon and
    // tvItemName are absent, id stops at R.id.cartIcon.
    missingId: {
      id = R.id.adultimgItem;
      // findViewById checks rootView and all its descendants, so each of these views may sit at
      // any depth in the tree.
      LinearLayout adultimgItem = rootView.findViewById(id);
      if (adultimgItem == null) {
        break missingId;
      }

      id = R.id.barrierItemPrice;
      Barrier barrierItemPrice = rootView.findViewById(id);
      if (barrierItemPrice == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      QuickCartIconView cartIcon = rootView.findViewById(id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = rootView.findViewById(id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.couponTopBarrier;
      Barrier couponTopBarrier = rootView.findViewById(id);
      if (couponTopBarrier == null) {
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

      id = R.id.fyuseDimView;
      ImageView fyuseDimView = rootView.findViewById(id);
      if (fyuseDimView == null) {
        break missingId;
      }

      id = R.id.fyuseItem;
      FyuseView fyuseItem = rootView.findViewById(id);
      if (fyuseItem == null) {
        break missingId;
      }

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

      // This id comes from com.renlavel.R, not from this package's R. The view in the layout must
      // carry that exact id, or the lookup fails.
      id = com.renlavel.R.id.imgItem;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgSppOnersDc;
      ImageView imgSppOnersDc = rootView.findViewById(id);
      if (imgSppOnersDc == null) {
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

      id = R.id.llCoupon;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here before it is handed to the nested binding.
      View llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }
      // The nested bind runs here, between lookups, so anything it throws is raised before the
      // views from llFlagNCount onward are checked.
      ViewCouponWideDealBinding binding_llCoupon = ViewCouponWideDealBinding.bind(llCoupon);

      id = R.id.llFlagNCount;
      ConstraintLayout llFlagNCount = rootView.findViewById(id);
      if (llFlagNCount == null) {
        break missingId;
      }

      id = R.id.llOriginPrice;
      ConstraintLayout llOriginPrice = rootView.findViewById(id);
      if (llOriginPrice == null) {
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
      InterceptTouchCardView llTopContent = rootView.findViewById(id);
      if (llTopContent == null) {
        break missingId;
      }

      // No lookup and no change to id happen here; llbody is rootView itself. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout llbody = (ConstraintLayout) rootView;

      id = R.id.pdSetYn;
      ExcludeFontPaddingTextView pdSetYn = rootView.findViewById(id);
      if (pdSetYn == null) {
        break missingId;
      }

      id = R.id.tvDeliveryArrivalInfo;
      ExcludeFontPaddingTextView tvDeliveryArrivalInfo = rootView.findViewById(id);
      if (tvDeliveryArrivalInfo == null) {
        break missingId;
      }

      id = R.id.tvISaleCount;
      ExcludeFontPaddingTextView tvISaleCount = rootView.findViewById(id);
      if (tvISaleCount == null) {
        break missingId;
      }

      id = R.id.tvItemComment;
      ExcludeFontPaddingTextView tvItemComment = rootView.findViewById(id);
      if (tvItemComment == null) {
        break missingId;
      }

      id = R.id.tvItemConsultationProduct;
      ExcludeFontPaddingTextView tvItemConsultationProduct = rootView.findViewById(id);
      if (tvItemConsultationProduct == null) {
        break missingId;
      }

      id = R.id.tvItemDiscount;
      ExcludeFontPaddingTextView tvItemDiscount = rootView.findViewById(id);
      if (tvItemDiscount == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      ExcludeFontPaddingTextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      ExcludeFontPaddingTextView tvItemOriginPrice = rootView.findViewById(id);
      if (tvItemOriginPrice == null) {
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

      id = R.id.tvSppOnersDc;
      ExcludeFontPaddingTextView tvSppOnersDc = rootView.findViewById(id);
      if (tvSppOnersDc == null) {
        break missingId;
      }

      id = R.id.tvSppOnersPrice;
      ExcludeFontPaddingTextView tvSppOnersPrice = rootView.findViewById(id);
      if (tvSppOnersPrice == null) {
        break missingId;
      }

      id = R.id.tvSppOnersPriceWon;
      ExcludeFontPaddingTextView tvSppOnersPriceWon = rootView.findViewById(id);
      if (tvSppOnersPriceWon == null) {
        break missingId;
      }

      id = R.id.videoDimView;
      ImageView videoDimView = rootView.findViewById(id);
      if (videoDimView == null) {
        break missingId;
      }

      id = R.id.videoView;
      ExoPlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // As with imgItem, this id comes from com.renlavel.R rather than this package's R.
      id = com.renlavel.R.id.virtureItem;
      LinearLayout virtureItem = rootView.findViewById(id);
      if (virtureItem == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; rootView is passed twice, once as the
      // private root and once as llbody.
      return new VhProductOneRenewBinding((ConstraintLayout) rootView, adultimgItem, barrierItemPrice,
          cartIcon, contentTypeIcon, couponTopBarrier, emblemImage, flagContainer, fyuseDimView,
          fyuseItem, groupOriginPrice, groupReview, imgItem, imgSppOnersDc, ivReviewIcon,
          labelRentalPrice, binding_llCoupon, llFlagNCount, llOriginPrice, llPrice, llSppOnersPrice,
          llTopContent, llbody, pdSetYn, tvDeliveryArrivalInfo, tvISaleCount, tvItemComment,
          tvItemConsultationProduct, tvItemDiscount, tvItemName, tvItemOriginPrice, tvItemPercent,
          tvItemPrice, tvReviewCount, tvReviewScore, tvSppOnersDc, tvSppOnersPrice, tvSppOnersPriceWon,
          videoDimView, videoView, virtureItem);
    }
    // id holds the last value assigned before the break, which is the id of the first missing
    // view; getResourceName turns it into a full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned because the constructor is never reached, so callers that want
    // to recover must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
