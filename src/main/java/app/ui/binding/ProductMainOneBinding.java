/*
 * Holds typed references to the child views of the vh_product_main_one layout so callers can reach
 * them without repeated lookups. inflate builds the layout and hands its root to bind. bind looks
 * up each required child by ID in a fixed order, wraps four included sub-layouts in their own
 * binding objects, and passes everything positionally to the constructor. If a lookup returns
 * null, bind stops there and throws, naming the first missing ID. The object only stores
 * references and never looks views up again, so a layout change needs the field, the constructor
 * parameter and the bind step updated together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;
import com.renlavel.on.ui.widget.PreviewViewPager;

/**
 * Every field is final and set once by the constructor, and every field is public, so callers read
 * the views directly instead of calling findViewById.
 */
public final class ProductMainOneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView addWishAnimationView;

  /**
   * A ConstraintLayout Barrier draws nothing itself; it only gives other views an edge to
   * constrain against, placed by the views it references.
   */
  @NonNull
  public final Barrier barrierForPrice;

  @NonNull
  public final ConstraintLayout benefitPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView cardBenefitTextView;

  @NonNull
  public final LottieAnimationView cartAnimationView;

  @NonNull
  public final ConstraintLayout commentTextContainer;

  @NonNull
  public final ExcludeFontPaddingTextView commentTextView;

  @NonNull
  public final ExcludeFontPaddingTextView consultingLabelView;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final TextView dealSalePriceLabelView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPercentTextView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView discountPriceUnitWon;

  @NonNull
  public final ImageView emblemImage;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final FlexibleFlagsView extraFlagsView;

  @NonNull
  public final ImageView imgItem19;

  @NonNull
  public final LinearLayout maxBenefitPriceContainer;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView maxBenefitPriceUnitWon;

  @NonNull
  public final View originPriceDimLineView;

  /**
   * Changing a ConstraintLayout Group's visibility also changes the visibility of every view it
   * references, so setting visibility on those views one by one can be overridden by the group.
   */
  @NonNull
  public final Group originPriceGroup;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceTextView;

  @NonNull
  public final ExcludeFontPaddingTextView originPriceUnitWon;

  @NonNull
  public final View priceBottomLineView;

  @NonNull
  public final ConstraintLayout priceContainer;

  /**
   * Holds a nested binding rather than a View: bind wraps the included layout found under this ID,
   * and its inner views are reached through this object.
   */
  @NonNull
  public final ProductArriveInfoBinding productArriveInfoContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ConstraintLayout productInfoAndReviewContainer;

  @NonNull
  public final ConstraintLayout productInfoContainer;

  @NonNull
  public final TimerInfoBinding productSaleTimerView;

  /**
   * This field and productSoldOutContainer use the same binding class but are separate instances,
   * each bound to its own included view, so changing one leaves the other alone.
   */
  @NonNull
  public final DescTitleDividerBinding productSaleWaitContainer;

  @NonNull
  public final DescTitleDividerBinding productSoldOutContainer;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  @NonNull
  public final TextView reactionTextView;

  @NonNull
  public final TextView rentalPriceLabelView;

  @NonNull
  public final PreviewViewPager reviewViewPager;

  @NonNull
  public final ProductUnitFlagView salesFlagContainer;

  @NonNull
  public final ConstraintLayout topContentContainer;

  @NonNull
  public final ExoPlayerView videoView;

  /**
   * Only stores the arguments; no lookup or null check happens here. bind calls this with
   * arguments in exactly this order. Several neighbouring parameters share a type, so a reordered
   * argument still compiles but wires the wrong view. For example, swapping discountPriceTextView
   * and discountPriceUnitWon, both ExcludeFontPaddingTextView, would put the price text in the
   * unit field.
   */
  public ProductMainOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView addWishAnimationView, @NonNull Barrier barrierForPrice,
      @NonNull ConstraintLayout benefitPriceContainer,
      @NonNull ExcludeFontPaddingTextView cardBenefitTextView,
      @NonNull LottieAnimationView cartAnimationView,
      @NonNull ConstraintLayout commentTextContainer,
      @NonNull ExcludeFontPaddingTextView commentTextView,
      @NonNull ExcludeFontPaddingTextView consultingLabelView,
      @NonNull ImageView contentTypeIcon, @NonNull TextView dealSalePriceLabelView,
      @NonNull ExcludeFontPaddingTextView discountPercentTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceTextView,
      @NonNull ExcludeFontPaddingTextView discountPriceUnitWon, @NonNull ImageView emblemImage,
      @NonNull TextView endTimeTextView, @NonNull FlexibleFlagsView extraFlagsView,
      @NonNull ImageView imgItem19, @NonNull LinearLayout maxBenefitPriceContainer,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceTextView,
      @NonNull ExcludeFontPaddingTextView maxBenefitPriceUnitWon,
      @NonNull View originPriceDimLineView, @NonNull Group originPriceGroup,
      @NonNull ExcludeFontPaddingTextView originPriceTextView,
      @NonNull ExcludeFontPaddingTextView originPriceUnitWon, @NonNull View priceBottomLineView,
      @NonNull ConstraintLayout priceContainer,
      @NonNull ProductArriveInfoBinding productArriveInfoContainer,
      @NonNull ImageView productImageView,
      @NonNull ConstraintLayout productInfoAndReviewContainer,
      @NonNull ConstraintLayout productInfoContainer, @NonNull TimerInfoBinding productSaleTimerView,
      @NonNull DescTitleDividerBinding productSaleWaitContainer,
      @NonNull DescTitleDividerBinding productSoldOutContainer,
      @NonNull CharWrapTextView productTitleTextView, @NonNull RelativeLayout rRatedContainer,
      @NonNull TextView reactionTextView, @NonNull TextView rentalPriceLabelView,
      @NonNull PreviewViewPager reviewViewPager,
      @NonNull ProductUnitFlagView salesFlagContainer,
      @NonNull ConstraintLayout topContentContainer, @NonNull ExoPlayerView videoView) {
    this.rootView = rootView;
    this.addWishAnimationView = addWishAnimationView;
    this.barrierForPrice = barrierForPrice;
    this.benefitPriceContainer = benefitPriceContainer;
    this.cardBenefitTextView = cardBenefitTextView;
    this.cartAnimationView = cartAnimationView;
    this.commentTextContainer = commentTextContainer;
    this.commentTextView = commentTextView;
    this.consultingLabelView = consultingLabelView;
    this.contentTypeIcon = contentTypeIcon;
    this.dealSalePriceLabelView = dealSalePriceLabelView;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.emblemImage = emblemImage;
    this.endTimeTextView = endTimeTextView;
    this.extraFlagsView = extraFlagsView;
    this.imgItem19 = imgItem19;
    this.maxBenefitPriceContainer = maxBenefitPriceContainer;
    this.maxBenefitPriceTextView = maxBenefitPriceTextView;
    this.maxBenefitPriceUnitWon = maxBenefitPriceUnitWon;
    this.originPriceDimLineView = originPriceDimLineView;
    this.originPriceGroup = originPriceGroup;
    this.originPriceTextView = originPriceTextView;
    this.originPriceUnitWon = originPriceUnitWon;
    this.priceBottomLineView = priceBottomLineView;
    this.priceContainer = priceContainer;
    this.productArriveInfoContainer = productArriveInfoContainer;
    this.productImageView = productImageView;
    this.productInfoAndReviewContainer = productInfoAndReviewContainer;
    this.productInfoContainer = productInfoContainer;
    this.productSaleTimerView = productSaleTimerView;
    this.productSaleWaitContainer = productSaleWaitContainer;
    this.productSoldOutContainer = productSoldOutContainer;
    this.productTitleTextView = productTitleTextView;
    this.rRatedContainer = rRatedContainer;
    this.reactionTextView = reactionTextView;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.reviewViewPager = reviewViewPager;
    this.salesFlagContainer = salesFlagContainer;
    this.topContentContainer = topContentContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root. With true it
    // would return parent, and bind would then search the wrong view. parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.vh_product_main_one, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the new view is already a child of parent.
    return bind(root);
  }

  /**
   * Resolves every required child in the order below and returns a binding only when all are
   * found, so a returned object never has a null field.
   */
  @NonNull
  public static ProductMainOneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // A missing view breaks out of this block, which skips the constructor call and falls through
    // to the exception below. A successful run returns from inside the block.
    missingId: {
      // Each step sets id before its lookup, so the error names the first missing view in this
      // order. For example, if both cartAnimationView and videoView are absent, only
      // cartAnimationView is reported.
      id = R.id.addWishAnimationView;
      // findChildViewById returns null instead of throwing when no child has the ID. The result
      // type comes from the variable it is assigned to, so a view of another class under this ID
      // fails here with ClassCastException rather than taking the break.
      LottieAnimationView addWishAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (addWishAnimationView == null) {
        break missingId;
      }

      id = R.id.barrierForPrice;
      Barrier barrierForPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierForPrice == null) {
        break missingId;
      }

      id = R.id.benefitPriceContainer;
      ConstraintLayout benefitPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitPriceContainer == null) {
        break missingId;
      }

      id = R.id.cardBenefitTextView;
      ExcludeFontPaddingTextView cardBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardBenefitTextView == null) {
        break missingId;
      }

      id = R.id.cartAnimationView;
      LottieAnimationView cartAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cartAnimationView == null) {
        break missingId;
      }

      id = R.id.commentTextContainer;
      ConstraintLayout commentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentTextContainer == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      ExcludeFontPaddingTextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.consultingLabelView;
      ExcludeFontPaddingTextView consultingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (consultingLabelView == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.dealSalePriceLabelView;
      TextView dealSalePriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (dealSalePriceLabelView == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
      ExcludeFontPaddingTextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceTextView;
      ExcludeFontPaddingTextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceUnitWon;
      ExcludeFontPaddingTextView discountPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.extraFlagsView;
      FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagsView == null) {
        break missingId;
      }

      id = R.id.imgItem19;
      ImageView imgItem19 = ViewBindings.findChildViewById(rootView, id);
      if (imgItem19 == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceContainer;
      LinearLayout maxBenefitPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceContainer == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceTextView;
      ExcludeFontPaddingTextView maxBenefitPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceTextView == null) {
        break missingId;
      }

      id = R.id.maxBenefitPriceUnitWon;
      ExcludeFontPaddingTextView maxBenefitPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (maxBenefitPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.originPriceDimLineView;
      // Typed as plain View, so a view of any class under this ID is accepted.
      View originPriceDimLineView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceDimLineView == null) {
        break missingId;
      }

      id = R.id.originPriceGroup;
      Group originPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (originPriceGroup == null) {
        break missingId;
      }

      id = R.id.originPriceTextView;
      ExcludeFontPaddingTextView originPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTextView == null) {
        break missingId;
      }

      id = R.id.originPriceUnitWon;
      ExcludeFontPaddingTextView originPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (originPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.priceBottomLineView;
      View priceBottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (priceBottomLineView == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.productArriveInfoContainer;
      // An included layout is first found as a plain View so the null check can break like the
      // others. Only after it is found is it handed to the nested binding.
      View productArriveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productArriveInfoContainer == null) {
        break missingId;
      }
      // The binding_ prefix keeps this wrapper apart from the View variable above. The constructor
      // receives the wrapper, not the View.
      ProductArriveInfoBinding binding_productArriveInfoContainer = ProductArriveInfoBinding.bind(productArriveInfoContainer);

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productInfoAndReviewContainer;
      ConstraintLayout productInfoAndReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoAndReviewContainer == null) {
        break missingId;
      }

      id = R.id.productInfoContainer;
      ConstraintLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.productSaleTimerView;
      View productSaleTimerView = ViewBindings.findChildViewById(rootView, id);
      if (productSaleTimerView == null) {
        break missingId;
      }
      TimerInfoBinding binding_productSaleTimerView = TimerInfoBinding.bind(productSaleTimerView);

      id = R.id.productSaleWaitContainer;
      View productSaleWaitContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSaleWaitContainer == null) {
        break missingId;
      }
      // Same binding class as the sold-out container below. Each call wraps its own view and gives
      // an independent instance.
      DescTitleDividerBinding binding_productSaleWaitContainer = DescTitleDividerBinding.bind(productSaleWaitContainer);

      id = R.id.productSoldOutContainer;
      View productSoldOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSoldOutContainer == null) {
        break missingId;
      }
      DescTitleDividerBinding binding_productSoldOutContainer = DescTitleDividerBinding.bind(productSoldOutContainer);

      id = R.id.productTitleTextView;
      CharWrapTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
        break missingId;
      }

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.reactionTextView;
      TextView reactionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reactionTextView == null) {
        break missingId;
      }

      id = R.id.rentalPriceLabelView;
      TextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rentalPriceLabelView == null) {
        break missingId;
      }

      id = R.id.reviewViewPager;
      PreviewViewPager reviewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (reviewViewPager == null) {
        break missingId;
      }

      id = R.id.salesFlagContainer;
      ProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagContainer == null) {
        break missingId;
      }

      id = R.id.topContentContainer;
      ConstraintLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContentContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      ExoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The arguments must stay in the
      // constructor's parameter order, with the four wrapped bindings in place of their container
      // views.
      return new ProductMainOneBinding((ConstraintLayout) rootView, addWishAnimationView,
          barrierForPrice, benefitPriceContainer, cardBenefitTextView, cartAnimationView,
          commentTextContainer, commentTextView, consultingLabelView, contentTypeIcon,
          dealSalePriceLabelView, discountPercentTextView, discountPriceTextView,
          discountPriceUnitWon, emblemImage, endTimeTextView, extraFlagsView, imgItem19,
          maxBenefitPriceContainer, maxBenefitPriceTextView, maxBenefitPriceUnitWon,
          originPriceDimLineView, originPriceGroup, originPriceTextView, originPriceUnitWon,
          priceBottomLineView, priceContainer, binding_productArriveInfoContainer, productImageView,
          productInfoAndReviewContainer, productInfoContainer, binding_productSaleTimerView,
          binding_productSaleWaitContainer, binding_productSoldOutContainer, productTitleTextView,
          rRatedContainer, reactionTextView, rentalPriceLabelView, reviewViewPager,
          salesFlagContainer, topContentContainer, videoView);
    }
    // Turns the numeric ID left in id into its resource name, in package:type/entry form, so the
    // message shows which view is missing instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no partial result: it either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
