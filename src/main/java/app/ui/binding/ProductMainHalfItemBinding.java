/*
 * Holds every view of the vh_product_main_half_item layout so callers reach them through fields
 * instead of looking them up by id. inflate builds the view tree and passes its root to bind. bind
 * looks up each required child in a fixed order, stops at the first one that is absent and throws
 * with that view's id. When all are found, it hands them and the root to the constructor. The
 * included sale-wait part is wrapped in its own ProductSaleWaitBinding instead of being held as a
 * view. Every field is final and set once in the constructor, so a holder always points at the
 * views of the one tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * getRoot returns rootLayout, so the root is reachable both through the ViewBinding accessor and
 * through the field.
 */
public final class ProductMainHalfItemBinding implements ViewBinding {
    /**
     * bind never looks the root up; it only casts the view it was given. So the root is never
     * missing, but it must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ExcludeFontPaddingTextView adFlagTextView;

    /**
     * One of two LottieAnimationView fields; the other is cartAnimationView. The lookup in bind
     * checks both for presence and for this type.
     */
    @NonNull
    public final LottieAnimationView addWishAnimationView;

    @NonNull
    public final ConstraintLayout benefitContainer;

    @NonNull
    public final ExcludeFontPaddingTextView cardBenefitTextView;

    @NonNull
    public final LottieAnimationView cartAnimationView;

    @NonNull
    public final ExcludeFontPaddingTextView consultingLabelView;

    @NonNull
    public final ImageView contentTypeIcon;

    @NonNull
    public final ExcludeFontPaddingTextView discountPercentTextView;

    /**
     * Declared as a LinearLayout, so the view at this id must be a LinearLayout or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout discountPriceContainer;

    @NonNull
    public final ExcludeFontPaddingTextView discountPriceTextView;

    @NonNull
    public final ExcludeFontPaddingTextView discountPriceUnitWon;

    @NonNull
    public final ImageView emblemImage;

    @NonNull
    public final ProductUnitFlagView extraFlagContainer;

    @NonNull
    public final FlexibleFlagsView extraFlagsView;

    @NonNull
    public final ImageView imgAlcoholItem19;

    @NonNull
    public final ImageView imgItem19;

    @NonNull
    public final LinearLayout maxBenefitPriceContainer;

    @NonNull
    public final ExcludeFontPaddingTextView maxBenefitPriceTextView;

    @NonNull
    public final ExcludeFontPaddingTextView maxBenefitPriceUnitWon;

    @NonNull
    public final ImageView newRankingFlagImageView;

    @NonNull
    public final ConstraintLayout originPriceContainer;

    /**
     * Declared as a plain View, so bind checks only that the id is present, not which kind of view
     * carries it.
     */
    @NonNull
    public final View originPriceDimLineView;

    @NonNull
    public final ExcludeFontPaddingTextView originPriceTextView;

    @NonNull
    public final ExcludeFontPaddingTextView originPriceUnitWon;

    @NonNull
    public final ImageView productArriveFlagImageView;

    @NonNull
    public final ConstraintLayout productArriveInfoContainer;

    @NonNull
    public final ExcludeFontPaddingTextView productArriveInfoTextView;

    @NonNull
    public final ImageView productImageView;

    /**
     * Not a view but the holder of an included part. bind builds it from the view found under the
     * id productSaleWaitContainer, not from an id named productSaleWait.
     */
    @NonNull
    public final ProductSaleWaitBinding productSaleWait;

    @NonNull
    public final CharWrapTextView productTitleTextView;

    /**
     * The only RelativeLayout among the containers; the view at this id must match that type.
     */
    @NonNull
    public final RelativeLayout rRatedContainer;

    @NonNull
    public final ConstraintLayout rankingBestCategoryContainer;

    @NonNull
    public final ExcludeFontPaddingTextView rankingBestCategoryTextView;

    @NonNull
    public final ConstraintLayout rankingContainer;

    @NonNull
    public final ImageView rankingFlagImageView;

    /**
     * Declared as a plain TextView, while most text fields use ExcludeFontPaddingTextView; a
     * subclass at this id is accepted too.
     */
    @NonNull
    public final TextView rankingFlagTextView;

    @NonNull
    public final ConstraintLayout rankingInfoContainer;

    @NonNull
    public final TextView rankingNumberTextView;

    @NonNull
    public final ExcludeFontPaddingTextView reactionTextView;

    @NonNull
    public final ExcludeFontPaddingTextView rentalPriceLabelView;

    @NonNull
    public final ConstraintLayout reviewContainer;

    @NonNull
    public final ExcludeFontPaddingTextView reviewCountTextView;

    /**
     * Another plain View field, like originPriceDimLineView, so only its presence is checked.
     */
    @NonNull
    public final View reviewDividerLineView;

    @NonNull
    public final ImageView reviewIconView;

    @NonNull
    public final ExcludeFontPaddingTextView reviewScoreTextView;

    @NonNull
    public final ConstraintLayout salesFlagAndCartContainer;

    /**
     * Shares the ProductUnitFlagView type with extraFlagContainer; bind requires both ids.
     */
    @NonNull
    public final ProductUnitFlagView salesFlagContainer;

    @NonNull
    public final ConstraintLayout topContentContainer;

    /**
     * The last field in bind's lookup order, so it is the last one that can be reported missing.
     */
    @NonNull
    public final ExcludeFontPaddingTextView tvPurchaseDate;

    public ProductMainHalfItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ExcludeFontPaddingTextView adFlagTextView,
            @NonNull LottieAnimationView addWishAnimationView,
            @NonNull ConstraintLayout benefitContainer,
            @NonNull ExcludeFontPaddingTextView cardBenefitTextView,
            @NonNull LottieAnimationView cartAnimationView,
            @NonNull ExcludeFontPaddingTextView consultingLabelView,
            @NonNull ImageView contentTypeIcon,
            @NonNull ExcludeFontPaddingTextView discountPercentTextView,
            @NonNull LinearLayout discountPriceContainer,
            @NonNull ExcludeFontPaddingTextView discountPriceTextView,
            @NonNull ExcludeFontPaddingTextView discountPriceUnitWon,
            @NonNull ImageView emblemImage,
            @NonNull ProductUnitFlagView extraFlagContainer,
            @NonNull FlexibleFlagsView extraFlagsView,
            @NonNull ImageView imgAlcoholItem19,
            @NonNull ImageView imgItem19,
            @NonNull LinearLayout maxBenefitPriceContainer,
            @NonNull ExcludeFontPaddingTextView maxBenefitPriceTextView,
            @NonNull ExcludeFontPaddingTextView maxBenefitPriceUnitWon,
            @NonNull ImageView newRankingFlagImageView,
            @NonNull ConstraintLayout originPriceContainer,
            @NonNull View originPriceDimLineView,
            @NonNull ExcludeFontPaddingTextView originPriceTextView,
            @NonNull ExcludeFontPaddingTextView originPriceUnitWon,
            @NonNull ImageView productArriveFlagImageView,
            @NonNull ConstraintLayout productArriveInfoContainer,
            @NonNull ExcludeFontPaddingTextView productArriveInfoTextView,
            @NonNull ImageView productImageView,
            @NonNull ProductSaleWaitBinding productSaleWait,
            @NonNull CharWrapTextView productTitleTextView,
            @NonNull RelativeLayout rRatedContainer,
            @NonNull ConstraintLayout rankingBestCategoryContainer,
            @NonNull ExcludeFontPaddingTextView rankingBestCategoryTextView,
            @NonNull ConstraintLayout rankingContainer,
            @NonNull ImageView rankingFlagImageView,
            @NonNull TextView rankingFlagTextView,
            @NonNull ConstraintLayout rankingInfoContainer,
            @NonNull TextView rankingNumberTextView,
            @NonNull ExcludeFontPaddingTextView reactionTextView,
            @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
            @NonNull ConstraintLayout reviewContainer,
            @NonNull ExcludeFontPaddingTextView reviewCountTextView,
            @NonNull View reviewDividerLineView,
            @NonNull ImageView reviewIconView,
            @NonNull ExcludeFontPaddingTextView reviewScoreTextView,
            @NonNull ConstraintLayout salesFlagAndCartContainer,
            @NonNull ProductUnitFlagView salesFlagContainer,
            @NonNull ConstraintLayout topContentContainer,
            @NonNull ExcludeFontPaddingTextView tvPurchaseDate
    ) {
        // Each line copies one argument into the field of the same name. Adding a view means
        // adding a field, a parameter, an assignment here, a lookup in bind and an argument in the
        // same position at the construction call.
        this.rootLayout = rootLayout;
        this.adFlagTextView = adFlagTextView;
        this.addWishAnimationView = addWishAnimationView;
        this.benefitContainer = benefitContainer;
        this.cardBenefitTextView = cardBenefitTextView;
        this.cartAnimationView = cartAnimationView;
        this.consultingLabelView = consultingLabelView;
        this.contentTypeIcon = contentTypeIcon;
        this.discountPercentTextView = discountPercentTextView;
        this.discountPriceContainer = discountPriceContainer;
        this.discountPriceTextView = discountPriceTextView;
        this.discountPriceUnitWon = discountPriceUnitWon;
        this.emblemImage = emblemImage;
        this.extraFlagContainer = extraFlagContainer;
        this.extraFlagsView = extraFlagsView;
        this.imgAlcoholItem19 = imgAlcoholItem19;
        this.imgItem19 = imgItem19;
        this.maxBenefitPriceContainer = maxBenefitPriceContainer;
        this.maxBenefitPriceTextView = maxBenefitPriceTextView;
        this.maxBenefitPriceUnitWon = maxBenefitPriceUnitWon;
        this.newRankingFlagImageView = newRankingFlagImageView;
        this.originPriceContainer = originPriceContainer;
        this.originPriceDimLineView = originPriceDimLineView;
        this.originPriceTextView = originPriceTextView;
        this.originPriceUnitWon = originPriceUnitWon;
        this.productArriveFlagImageView = productArriveFlagImageView;
        this.productArriveInfoContainer = productArriveInfoContainer;
        this.productArriveInfoTextView = productArriveInfoTextView;
        this.productImageView = productImageView;
        this.productSaleWait = productSaleWait;
        this.productTitleTextView = productTitleTextView;
        this.rRatedContainer = rRatedContainer;
        this.rankingBestCategoryContainer = rankingBestCategoryContainer;
        this.rankingBestCategoryTextView = rankingBestCategoryTextView;
        this.rankingContainer = rankingContainer;
        this.rankingFlagImageView = rankingFlagImageView;
        this.rankingFlagTextView = rankingFlagTextView;
        this.rankingInfoContainer = rankingInfoContainer;
        this.rankingNumberTextView = rankingNumberTextView;
        this.reactionTextView = reactionTextView;
        this.rentalPriceLabelView = rentalPriceLabelView;
        this.reviewContainer = reviewContainer;
        this.reviewCountTextView = reviewCountTextView;
        this.reviewDividerLineView = reviewDividerLineView;
        this.reviewIconView = reviewIconView;
        this.reviewScoreTextView = reviewScoreTextView;
        this.salesFlagAndCartContainer = salesFlagAndCartContainer;
        this.salesFlagContainer = salesFlagContainer;
        this.topContentContainer = topContentContainer;
        this.tvPurchaseDate = tvPurchaseDate;
    }

    /**
     * ViewBinding's root accessor; it returns the same view as the rootLayout field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static ProductMainHalfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater use parent to make the root's
        // layout params, while adding the view is left to the step below. With a null parent, the
        // root gets no layout params from it.
        View root = inflater.inflate(R.layout.vh_product_main_half_item, parent, false);
        // The root is added to parent before bind runs, so if bind throws for a missing child, the
        // root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout, not only on one from inflate. Each required
     * child must be present and of its declared type, or the call throws.
     */
    @NonNull
    public static ProductMainHalfItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Every failed lookup breaks out of this labelled block to the throw below; reaching the
        // return means all children were found. Example: if reviewContainer is absent, the lookups
        // from adFlagTextView through rentalPriceLabelView succeed. id is R.id.reviewContainer
        // when the break runs, and the message ends with that view's resource name.
        missingId:
        {
            // The lookups run in this fixed order. When several views are absent, only the first
            // one in this order is reported.
            id = R.id.adFlagTextView;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view of another type at this id throws ClassCastException rather than
            // the missing-view error.
            ExcludeFontPaddingTextView adFlagTextView = ViewBindings.findChildViewById(rootView, id);
            if (adFlagTextView == null) {
                break missingId;
            }

            id = R.id.addWishAnimationView;
            LottieAnimationView addWishAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (addWishAnimationView == null) {
                break missingId;
            }

            id = R.id.benefitContainer;
            ConstraintLayout benefitContainer = ViewBindings.findChildViewById(rootView, id);
            if (benefitContainer == null) {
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

            id = R.id.discountPercentTextView;
            ExcludeFontPaddingTextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
            if (discountPercentTextView == null) {
                break missingId;
            }

            id = R.id.discountPriceContainer;
            LinearLayout discountPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (discountPriceContainer == null) {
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

            id = R.id.extraFlagContainer;
            // The same ProductUnitFlagView type as salesFlagContainer further down; the two ids
            // are looked up separately.
            ProductUnitFlagView extraFlagContainer = ViewBindings.findChildViewById(rootView, id);
            if (extraFlagContainer == null) {
                break missingId;
            }

            id = R.id.extraFlagsView;
            FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
            if (extraFlagsView == null) {
                break missingId;
            }

            id = R.id.imgAlcoholItem19;
            ImageView imgAlcoholItem19 = ViewBindings.findChildViewById(rootView, id);
            if (imgAlcoholItem19 == null) {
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

            id = R.id.newRankingFlagImageView;
            ImageView newRankingFlagImageView = ViewBindings.findChildViewById(rootView, id);
            if (newRankingFlagImageView == null) {
                break missingId;
            }

            id = R.id.originPriceContainer;
            ConstraintLayout originPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (originPriceContainer == null) {
                break missingId;
            }

            id = R.id.originPriceDimLineView;
            // Assigned to a plain View, so no type mismatch can fail here; only absence breaks
            // out.
            View originPriceDimLineView = ViewBindings.findChildViewById(rootView, id);
            if (originPriceDimLineView == null) {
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

            id = R.id.productArriveFlagImageView;
            ImageView productArriveFlagImageView = ViewBindings.findChildViewById(rootView, id);
            if (productArriveFlagImageView == null) {
                break missingId;
            }

            id = R.id.productArriveInfoContainer;
            ConstraintLayout productArriveInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (productArriveInfoContainer == null) {
                break missingId;
            }

            id = R.id.productArriveInfoTextView;
            ExcludeFontPaddingTextView productArriveInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (productArriveInfoTextView == null) {
                break missingId;
            }

            id = R.id.productImageView;
            ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
            if (productImageView == null) {
                break missingId;
            }

            // The container of the included sale-wait part must be present like every other child.
            // Its absence is reported with this container id.
            id = R.id.productSaleWaitContainer;
            View productSaleWaitContainer = ViewBindings.findChildViewById(rootView, id);
            if (productSaleWaitContainer == null) {
                break missingId;
            }
            // ProductSaleWaitBinding.bind binds the included part's own children. A throw from
            // that call leaves this method directly and does not go through the missing-view
            // message below.
            ProductSaleWaitBinding productSaleWait = ProductSaleWaitBinding.bind(productSaleWaitContainer);

            id = R.id.productTitleTextView;
            CharWrapTextView productTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (productTitleTextView == null) {
                break missingId;
            }

            // The view at this id must be a RelativeLayout, or the assignment throws
            // ClassCastException.
            id = R.id.rRatedContainer;
            RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
            if (rRatedContainer == null) {
                break missingId;
            }

            id = R.id.rankingBestCategoryContainer;
            ConstraintLayout rankingBestCategoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankingBestCategoryContainer == null) {
                break missingId;
            }

            id = R.id.rankingBestCategoryTextView;
            ExcludeFontPaddingTextView rankingBestCategoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (rankingBestCategoryTextView == null) {
                break missingId;
            }

            id = R.id.rankingContainer;
            ConstraintLayout rankingContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankingContainer == null) {
                break missingId;
            }

            id = R.id.rankingFlagImageView;
            ImageView rankingFlagImageView = ViewBindings.findChildViewById(rootView, id);
            if (rankingFlagImageView == null) {
                break missingId;
            }

            id = R.id.rankingFlagTextView;
            // A TextView declaration, so any TextView subclass at this id passes.
            TextView rankingFlagTextView = ViewBindings.findChildViewById(rootView, id);
            if (rankingFlagTextView == null) {
                break missingId;
            }

            id = R.id.rankingInfoContainer;
            ConstraintLayout rankingInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (rankingInfoContainer == null) {
                break missingId;
            }

            id = R.id.rankingNumberTextView;
            TextView rankingNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (rankingNumberTextView == null) {
                break missingId;
            }

            id = R.id.reactionTextView;
            ExcludeFontPaddingTextView reactionTextView = ViewBindings.findChildViewById(rootView, id);
            if (reactionTextView == null) {
                break missingId;
            }

            id = R.id.rentalPriceLabelView;
            ExcludeFontPaddingTextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
            if (rentalPriceLabelView == null) {
                break missingId;
            }

            id = R.id.reviewContainer;
            ConstraintLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (reviewContainer == null) {
                break missingId;
            }

            id = R.id.reviewCountTextView;
            ExcludeFontPaddingTextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewCountTextView == null) {
                break missingId;
            }

            id = R.id.reviewDividerLineView;
            // Like originPriceDimLineView, this lookup checks only that the id is present.
            View reviewDividerLineView = ViewBindings.findChildViewById(rootView, id);
            if (reviewDividerLineView == null) {
                break missingId;
            }

            id = R.id.reviewIconView;
            ImageView reviewIconView = ViewBindings.findChildViewById(rootView, id);
            if (reviewIconView == null) {
                break missingId;
            }

            id = R.id.reviewScoreTextView;
            ExcludeFontPaddingTextView reviewScoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewScoreTextView == null) {
                break missingId;
            }

            id = R.id.salesFlagAndCartContainer;
            ConstraintLayout salesFlagAndCartContainer = ViewBindings.findChildViewById(rootView, id);
            if (salesFlagAndCartContainer == null) {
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

            // The last lookup; once it passes, every constructor argument except the root has been
            // found.
            id = R.id.tvPurchaseDate;
            ExcludeFontPaddingTextView tvPurchaseDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseDate == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Many of them
            // share a type, so a swapped pair would still compile and put the wrong views into the
            // fields.
            return new ProductMainHalfItemBinding(
                    (ConstraintLayout) rootView, adFlagTextView, addWishAnimationView,
                    benefitContainer, cardBenefitTextView, cartAnimationView,
                    consultingLabelView, contentTypeIcon, discountPercentTextView,
                    discountPriceContainer, discountPriceTextView, discountPriceUnitWon,
                    emblemImage, extraFlagContainer, extraFlagsView,
                    imgAlcoholItem19, imgItem19, maxBenefitPriceContainer,
                    maxBenefitPriceTextView, maxBenefitPriceUnitWon, newRankingFlagImageView,
                    originPriceContainer, originPriceDimLineView, originPriceTextView,
                    originPriceUnitWon, productArriveFlagImageView, productArriveInfoContainer,
                    productArriveInfoTextView, productImageView, productSaleWait,
                    productTitleTextView, rRatedContainer, rankingBestCategoryContainer,
                    rankingBestCategoryTextView, rankingContainer, rankingFlagImageView,
                    rankingFlagTextView, rankingInfoContainer, rankingNumberTextView,
                    reactionTextView, rentalPriceLabelView, reviewContainer,
                    reviewCountTextView, reviewDividerLineView, reviewIconView,
                    reviewScoreTextView, salesFlagAndCartContainer, salesFlagContainer,
                    topContentContainer, tvPurchaseDate);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException, so code that catches that type
        // also catches this layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
