/*
 * Holds typed references into the product_comb_swipe_item layout: a ConstraintLayout root and 25
 * required children. The children are text views, image views, two ProductUnitFlagViews, a
 * CharWrapTextView title, a Lottie animation view, an ExoPlayerView, a ConstraintLayout Group,
 * plain Views and layout containers. inflate builds the tree and passes it to bind. bind looks up
 * all 25 ids in alphabetical order of field name, stops at the first one not found, and throws
 * with its resource name. Only a fully found tree reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.renlavel.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExoPlayerView;

/**
 * Binding for product_comb_swipe_item.xml: a ConstraintLayout root and the views its callers read.
 */
public final class ProductCombSwipeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animationContainer;

  @NonNull
  public final TextView cardBenefitTextView;

  /**
   * A Lottie view. The binding only locates it; no animation or playback is set here.
   */
  @NonNull
  public final LottieAnimationView cartAnimationView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView consultingLabelView;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final TextView discountPercentTextView;

  @NonNull
  public final TextView discountPriceTextView;

  @NonNull
  public final TextView discountPriceUnitWon;

  @NonNull
  public final ImageView emblemImage;

  /**
   * Same ProductUnitFlagView class as salesFlagContainer. The two are told apart only by their
   * ids.
   */
  @NonNull
  public final ProductUnitFlagView extraFlagContainer;

  /**
   * Like priceBottomLineView and videoDimView, declared as a plain View, so any view class with
   * this id satisfies bind.
   */
  @NonNull
  public final View originPriceDimLineView;

  /**
   * A ConstraintLayout Group is a helper whose visibility applies to the views it references in
   * XML. It is found by id like any other child.
   */
  @NonNull
  public final Group originPriceGroup;

  @NonNull
  public final TextView originPriceTextView;

  @NonNull
  public final TextView originPriceUnitWon;

  @NonNull
  public final View priceBottomLineView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final CharWrapTextView productTitleTextView;

  @NonNull
  public final TextView reactionTextView;

  @NonNull
  public final TextView rentalPriceLabelView;

  @NonNull
  public final RelativeLayout rRatedContainer;

  /**
   * Found by its own id. bind does not check which of the other views sit inside it.
   */
  @NonNull
  public final LinearLayout salesFlagAndCartContainer;

  @NonNull
  public final ProductUnitFlagView salesFlagContainer;

  @NonNull
  public final View videoDimView;

  /**
   * Same ExoPlayerView type that ModuleVideoBannerBinding exposes as playerView.
   */
  @NonNull
  public final ExoPlayerView videoView;

  /**
   * Takes the 25 children in the same order as the fields, which is also the order bind passes
   * them. Adding or removing a view means changing the field, this signature and the call in bind
   * together.
   */
  public ProductCombSwipeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animationContainer, @NonNull TextView cardBenefitTextView,
      @NonNull LottieAnimationView cartAnimationView, @NonNull TextView commentTextView,
      @NonNull TextView consultingLabelView, @NonNull ImageView contentTypeIcon,
      @NonNull TextView discountPercentTextView, @NonNull TextView discountPriceTextView,
      @NonNull TextView discountPriceUnitWon, @NonNull ImageView emblemImage,
      @NonNull ProductUnitFlagView extraFlagContainer, @NonNull View originPriceDimLineView,
      @NonNull Group originPriceGroup, @NonNull TextView originPriceTextView,
      @NonNull TextView originPriceUnitWon, @NonNull View priceBottomLineView,
      @NonNull ImageView productImageView, @NonNull CharWrapTextView productTitleTextView,
      @NonNull TextView reactionTextView, @NonNull TextView rentalPriceLabelView,
      @NonNull RelativeLayout rRatedContainer, @NonNull LinearLayout salesFlagAndCartContainer,
      @NonNull ProductUnitFlagView salesFlagContainer, @NonNull View videoDimView,
      @NonNull ExoPlayerView videoView) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.cardBenefitTextView = cardBenefitTextView;
    this.cartAnimationView = cartAnimationView;
    this.commentTextView = commentTextView;
    this.consultingLabelView = consultingLabelView;
    this.contentTypeIcon = contentTypeIcon;
    this.discountPercentTextView = discountPercentTextView;
    this.discountPriceTextView = discountPriceTextView;
    this.discountPriceUnitWon = discountPriceUnitWon;
    this.emblemImage = emblemImage;
    this.extraFlagContainer = extraFlagContainer;
    this.originPriceDimLineView = originPriceDimLineView;
    this.originPriceGroup = originPriceGroup;
    this.originPriceTextView = originPriceTextView;
    this.originPriceUnitWon = originPriceUnitWon;
    this.priceBottomLineView = priceBottomLineView;
    this.productImageView = productImageView;
    this.productTitleTextView = productTitleTextView;
    this.reactionTextView = reactionTextView;
    this.rentalPriceLabelView = rentalPriceLabelView;
    this.rRatedContainer = rRatedContainer;
    this.salesFlagAndCartContainer = salesFlagAndCartContainer;
    this.salesFlagContainer = salesFlagContainer;
    this.videoDimView = videoDimView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its narrowed ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ProductCombSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCombSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's ConstraintLayout root instead of
    // the parent, which bind then casts. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_comb_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCombSwipeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. With several ids missing, the message
      // names the alphabetically first one.
      id = R.id.animationContainer;
      FrameLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.cardBenefitTextView;
      TextView cardBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardBenefitTextView == null) {
        break missingId;
      }

      id = R.id.cartAnimationView;
      // The typed local inserts a cast, so a view with this id but a class other than
      // LottieAnimationView throws a ClassCastException instead of the missing-view exception.
      LottieAnimationView cartAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cartAnimationView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.consultingLabelView;
      TextView consultingLabelView = ViewBindings.findChildViewById(rootView, id);
      if (consultingLabelView == null) {
        break missingId;
      }

      id = R.id.contentTypeIcon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.discountPercentTextView;
      TextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceTextView;
      TextView discountPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTextView == null) {
        break missingId;
      }

      id = R.id.discountPriceUnitWon;
      TextView discountPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.emblemImage;
      ImageView emblemImage = ViewBindings.findChildViewById(rootView, id);
      if (emblemImage == null) {
        break missingId;
      }

      id = R.id.extraFlagContainer;
      ProductUnitFlagView extraFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFlagContainer == null) {
        break missingId;
      }

      id = R.id.originPriceDimLineView;
      View originPriceDimLineView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceDimLineView == null) {
        break missingId;
      }

      id = R.id.originPriceGroup;
      // A Group is itself a View, so the same child search that finds the other views finds it.
      Group originPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (originPriceGroup == null) {
        break missingId;
      }

      id = R.id.originPriceTextView;
      TextView originPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTextView == null) {
        break missingId;
      }

      id = R.id.originPriceUnitWon;
      TextView originPriceUnitWon = ViewBindings.findChildViewById(rootView, id);
      if (originPriceUnitWon == null) {
        break missingId;
      }

      id = R.id.priceBottomLineView;
      View priceBottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (priceBottomLineView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productTitleTextView;
      // Typed as CharWrapTextView, so a different class at this id fails with a ClassCastException
      // at this assignment.
      CharWrapTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTextView == null) {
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

      id = R.id.rRatedContainer;
      RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rRatedContainer == null) {
        break missingId;
      }

      id = R.id.salesFlagAndCartContainer;
      LinearLayout salesFlagAndCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagAndCartContainer == null) {
        break missingId;
      }

      id = R.id.salesFlagContainer;
      ProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesFlagContainer == null) {
        break missingId;
      }

      id = R.id.videoDimView;
      View videoDimView = ViewBindings.findChildViewById(rootView, id);
      if (videoDimView == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Last lookup. Reaching the return below means all 25 children were found.
      ExoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only the root is cast here, after all lookups succeed. A root that is not a
      // ConstraintLayout throws a ClassCastException even when every child exists.
      return new ProductCombSwipeItemBinding((ConstraintLayout) rootView, animationContainer,
          cardBenefitTextView, cartAnimationView, commentTextView, consultingLabelView,
          contentTypeIcon, discountPercentTextView, discountPriceTextView, discountPriceUnitWon,
          emblemImage, extraFlagContainer, originPriceDimLineView, originPriceGroup,
          originPriceTextView, originPriceUnitWon, priceBottomLineView, productImageView,
          productTitleTextView, reactionTextView, rentalPriceLabelView, rRatedContainer,
          salesFlagAndCartContainer, salesFlagContainer, videoDimView, videoView);
    }
    // Example: if only originPriceGroup and videoView are absent, the scan stops at
    // originPriceGroup, id holds R.id.originPriceGroup, and the message ends with
    // id/originPriceGroup. videoView is not reported in that run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
