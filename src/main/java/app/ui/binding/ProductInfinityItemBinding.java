/*
 * Collects the thirty-four child views of the vh_product_infinity_item layout, plus its
 * ConstraintLayout root, into final fields for one product item. inflate creates the view
 * hierarchy and passes it to bind, which searches for each child by id in a fixed nested order,
 * keeping the id being searched in a local so that the first missing view can be named in a
 * NullPointerException. The root is never searched for: it is rootView itself, cast to
 * ConstraintLayout, and is stored twice, as root and as rootContainer. The constructor stores
 * whatever it is given without checks, so the non-null guarantee holds only for bindings returned
 * by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

// View binding for the vh_product_infinity_item layout
public final class ProductInfinityItemBinding implements ViewBinding {

    /**
     * Returned by getRoot. When built by bind it is the same object as rootContainer, because bind
     * passes one cast reference into both constructor slots, so either name reaches the same view.
     */
    public final ConstraintLayout root;

    /**
     * Each field from here on except rootContainer comes from one id lookup in bind, so a binding
     * from bind has all of them non-null; the field order matches the constructor's parameter
     * order one for one.
     */
    public final ConstraintLayout bottomContentContainer;
    /**
     * Declared as plain TextView, so any TextView subclass found under this id satisfies the typed
     * local in bind.
     */
    public final TextView cardDiscountTextView;
    public final ConstraintLayout clWishPopup;
    /**
     * Several fields use the project's ExcludeFontPaddingTextView or CharWrapTextView classes;
     * bind's typed locals require the views found under these ids to be of those classes, or the
     * assignment in bind throws ClassCastException before the missing-view check is reached.
     */
    public final ExcludeFontPaddingTextView consultingLabelView;
    public final RelativeLayout containerItem19;
    public final ExcludeFontPaddingTextView discountPercentTextView;
    public final ExcludeFontPaddingTextView discountPriceTextView;
    public final ExcludeFontPaddingTextView discountPriceUnitWon;
    public final FlexibleFlagsView extraFlagsView;
    public final ImageView imgAlcoholItem19;
    public final ImageView imgItem19;
    /**
     * lavWish, lavWishCommon and reactionLottieView are typed as LottieAnimationView from the
     * Lottie library, so callers get its methods without a cast; lavWishContainer is a separate
     * ConstraintLayout with its own id and its own lookup.
     */
    public final LottieAnimationView lavWish;
    public final LottieAnimationView lavWishCommon;
    public final ConstraintLayout lavWishContainer;
    /**
     * Not looked up by id: bind fills it from the cast rootView, so it duplicates root rather than
     * pointing at a nested ConstraintLayout.
     */
    public final ConstraintLayout rootContainer;
    /**
     * The only LinearLayout among the children; a view of another layout class under this id fails
     * the assignment in bind with ClassCastException.
     */
    public final LinearLayout priceContainer;
    public final ImageView productImageView;
    public final ConstraintLayout reactionContainer;
    /**
     * Declared as plain View, so only View methods are available on it, and bind accepts any view
     * class under this id; for this lookup only absence can stop the chain.
     */
    public final View reactionDividerLineView;
    public final LottieAnimationView reactionLottieView;
    public final ExcludeFontPaddingTextView rentalPriceLabelView;
    public final ConstraintLayout reviewContainer;
    public final ExcludeFontPaddingTextView reviewCountTextView;
    /**
     * Also a plain View like reactionDividerLineView, so any view class under its id is accepted.
     */
    public final View reviewDividerLineView;
    public final ImageView reviewIconView;
    public final ExcludeFontPaddingTextView reviewScoreTextView;
    public final RelativeLayout rlMarginEnd;
    public final RelativeLayout rlMarginStart;
    public final ConstraintLayout topContentContainer;
    /**
     * tvBrandName, tvMallFlag and tvProductName are CharWrapTextView instances, while tvMessage
     * and tvRecoFlag are plain TextView and accept any TextView subclass found under their ids.
     */
    public final CharWrapTextView tvBrandName;
    public final CharWrapTextView tvMallFlag;
    public final TextView tvMessage;
    public final CharWrapTextView tvProductName;
    public final ExcludeFontPaddingTextView tvReactionInfo;
    public final TextView tvRecoFlag;

    /**
     * Assigns each argument to the field of the same name with no null or type checks. Many
     * parameters share a type, for example eight ConstraintLayout and eight
     * ExcludeFontPaddingTextView ones, so swapping two of them in a call still compiles and
     * silently binds the wrong views; within this class bind is the only caller, and it keeps the
     * order aligned.
     */
    public ProductInfinityItemBinding(ConstraintLayout root,
                                      ConstraintLayout bottomContentContainer,
                                      TextView cardDiscountTextView,
                                      ConstraintLayout clWishPopup,
                                      ExcludeFontPaddingTextView consultingLabelView,
                                      RelativeLayout containerItem19,
                                      ExcludeFontPaddingTextView discountPercentTextView,
                                      ExcludeFontPaddingTextView discountPriceTextView,
                                      ExcludeFontPaddingTextView discountPriceUnitWon,
                                      FlexibleFlagsView extraFlagsView,
                                      ImageView imgAlcoholItem19,
                                      ImageView imgItem19,
                                      LottieAnimationView lavWish,
                                      LottieAnimationView lavWishCommon,
                                      ConstraintLayout lavWishContainer,
                                      ConstraintLayout rootContainer,
                                      LinearLayout priceContainer,
                                      ImageView productImageView,
                                      ConstraintLayout reactionContainer,
                                      View reactionDividerLineView,
                                      LottieAnimationView reactionLottieView,
                                      ExcludeFontPaddingTextView rentalPriceLabelView,
                                      ConstraintLayout reviewContainer,
                                      ExcludeFontPaddingTextView reviewCountTextView,
                                      View reviewDividerLineView,
                                      ImageView reviewIconView,
                                      ExcludeFontPaddingTextView reviewScoreTextView,
                                      RelativeLayout rlMarginEnd,
                                      RelativeLayout rlMarginStart,
                                      ConstraintLayout topContentContainer,
                                      CharWrapTextView tvBrandName,
                                      CharWrapTextView tvMallFlag,
                                      TextView tvMessage,
                                      CharWrapTextView tvProductName,
                                      ExcludeFontPaddingTextView tvReactionInfo,
                                      TextView tvRecoFlag) {
        // Plain assignments in field order; the views are stored as given, not validated or
        // copied.
        this.root = root;
        this.bottomContentContainer = bottomContentContainer;
        this.cardDiscountTextView = cardDiscountTextView;
        this.clWishPopup = clWishPopup;
        this.consultingLabelView = consultingLabelView;
        this.containerItem19 = containerItem19;
        this.discountPercentTextView = discountPercentTextView;
        this.discountPriceTextView = discountPriceTextView;
        this.discountPriceUnitWon = discountPriceUnitWon;
        this.extraFlagsView = extraFlagsView;
        this.imgAlcoholItem19 = imgAlcoholItem19;
        this.imgItem19 = imgItem19;
        this.lavWish = lavWish;
        this.lavWishCommon = lavWishCommon;
        this.lavWishContainer = lavWishContainer;
        // Receives the same reference as root when called from bind.
        this.rootContainer = rootContainer;
        this.priceContainer = priceContainer;
        this.productImageView = productImageView;
        this.reactionContainer = reactionContainer;
        this.reactionDividerLineView = reactionDividerLineView;
        this.reactionLottieView = reactionLottieView;
        this.rentalPriceLabelView = rentalPriceLabelView;
        this.reviewContainer = reviewContainer;
        this.reviewCountTextView = reviewCountTextView;
        this.reviewDividerLineView = reviewDividerLineView;
        this.reviewIconView = reviewIconView;
        this.reviewScoreTextView = reviewScoreTextView;
        this.rlMarginEnd = rlMarginEnd;
        this.rlMarginStart = rlMarginStart;
        this.topContentContainer = topContentContainer;
        this.tvBrandName = tvBrandName;
        this.tvMallFlag = tvMallFlag;
        this.tvMessage = tvMessage;
        this.tvProductName = tvProductName;
        this.tvReactionInfo = tvReactionInfo;
        this.tvRecoFlag = tvRecoFlag;
    }

    /**
     * Returns root, which for a binding from bind is also rootContainer.
     */
    @Override public ConstraintLayout getRoot() { return root; }

    /**
     * Inflates vh_product_infinity_item with attachToRoot false so parent only contributes layout
     * parameters, adds the view to parent when attach is true, and then runs bind over the result.
     * With attach true, parent must not be null, since addView is called on it.
     */
    public static ProductInfinityItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.vh_product_infinity_item, parent, false);
        if (attach) parent.addView(view);
        return bind(view);
    }

    /**
     * Walks the 34 lookups in a fixed nested order; each if continues only when its view was
     * found, and any null falls straight out of every enclosing block to the throw at the end. A
     * binding is returned only from the innermost block, after all lookups succeeded and the root
     * cast passed.
     */
    public static ProductInfinityItemBinding bind(View rootView) {
        // id is reassigned just before each search, so after a failure it names the first view
        // that was missing; later views are never searched, which means at most one missing id is
        // reported per call.
        int id = R.id.bottomContentContainer;
        // findChildViewById yields null for an id that is not found under rootView; the generic
        // result is cast to the declared local type on assignment, so a view of a different class
        // under this id raises ClassCastException rather than the missing-view exception.
        ConstraintLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, R.id.bottomContentContainer);
        if (bottomContentContainer != null) {
            id = R.id.cardDiscountTextView;
            TextView cardDiscountTextView = ViewBindings.findChildViewById(rootView, R.id.cardDiscountTextView);
            if (cardDiscountTextView != null) {
                id = R.id.clWishPopup;
                ConstraintLayout clWishPopup = ViewBindings.findChildViewById(rootView, R.id.clWishPopup);
                if (clWishPopup != null) {
                    id = R.id.consultingLabelView;
                    ExcludeFontPaddingTextView consultingLabelView = ViewBindings.findChildViewById(rootView, R.id.consultingLabelView);
                    if (consultingLabelView != null) {
                        id = R.id.containerItem19;
                        RelativeLayout containerItem19 = ViewBindings.findChildViewById(rootView, R.id.containerItem19);
                        if (containerItem19 != null) {
                            id = R.id.discountPercentTextView;
                            ExcludeFontPaddingTextView discountPercentTextView = ViewBindings.findChildViewById(rootView, R.id.discountPercentTextView);
                            if (discountPercentTextView != null) {
                                id = R.id.discountPriceTextView;
                                ExcludeFontPaddingTextView discountPriceTextView = ViewBindings.findChildViewById(rootView, R.id.discountPriceTextView);
                                if (discountPriceTextView != null) {
                                    id = R.id.discountPriceUnitWon;
                                    ExcludeFontPaddingTextView discountPriceUnitWon = ViewBindings.findChildViewById(rootView, R.id.discountPriceUnitWon);
                                    if (discountPriceUnitWon != null) {
                                        id = R.id.extraFlagsView;
                                        // extraFlagsView must be a FlexibleFlagsView; a view of
                                        // another class under this id fails at this assignment
                                        // with ClassCastException before the null test runs.
                                        FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, R.id.extraFlagsView);
                                        if (extraFlagsView != null) {
                                            id = R.id.imgAlcoholItem19;
                                            ImageView imgAlcoholItem19 = ViewBindings.findChildViewById(rootView, R.id.imgAlcoholItem19);
                                            if (imgAlcoholItem19 != null) {
                                                id = R.id.imgItem19;
                                                ImageView imgItem19 = ViewBindings.findChildViewById(rootView, R.id.imgItem19);
                                                if (imgItem19 != null) {
                                                    id = R.id.lavWish;
                                                    // lavWish and lavWishCommon have separate ids, each
                                                    // needing its own view; finding one does not satisfy
                                                    // the other.
                                                    LottieAnimationView lavWish = ViewBindings.findChildViewById(rootView, R.id.lavWish);
                                                    if (lavWish != null) {
                                                        id = R.id.lavWishCommon;
                                                        LottieAnimationView lavWishCommon = ViewBindings.findChildViewById(rootView, R.id.lavWishCommon);
                                                        if (lavWishCommon != null) {
                                                            id = R.id.lavWishContainer;
                                                            ConstraintLayout lavWishContainer = ViewBindings.findChildViewById(rootView, R.id.lavWishContainer);
                                                            if (lavWishContainer != null) {
                                                                // The root is obtained by cast, not by search, and
                                                                // id is left at R.id.lavWishContainer here. If
                                                                // rootView is not a ConstraintLayout the cast throws
                                                                // ClassCastException at this point, before any later
                                                                // child is looked up, so the missing-view message
                                                                // never describes the root.
                                                                ConstraintLayout rootContainer = (ConstraintLayout) rootView;
                                                                // Lookups resume after the root cast; for example, a
                                                                // layout lacking priceContainer leaves id at
                                                                // R.id.priceContainer and the throw names that view.
                                                                id = R.id.priceContainer;
                                                                LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, R.id.priceContainer);
                                                                if (priceContainer != null) {
                                                                    id = R.id.productImageView;
                                                                    ImageView productImageView = ViewBindings.findChildViewById(rootView, R.id.productImageView);
                                                                    if (productImageView != null) {
                                                                        id = R.id.reactionContainer;
                                                                        ConstraintLayout reactionContainer = ViewBindings.findChildViewById(rootView, R.id.reactionContainer);
                                                                        if (reactionContainer != null) {
                                                                            id = R.id.reactionDividerLineView;
                                                                            // Stored as a plain View, so any view class with
                                                                            // this id passes; only absence stops the chain here.
                                                                            View reactionDividerLineView = ViewBindings.findChildViewById(rootView, R.id.reactionDividerLineView);
                                                                            if (reactionDividerLineView != null) {
                                                                                id = R.id.reactionLottieView;
                                                                                LottieAnimationView reactionLottieView = ViewBindings.findChildViewById(rootView, R.id.reactionLottieView);
                                                                                if (reactionLottieView != null) {
                                                                                    id = R.id.rentalPriceLabelView;
                                                                                    ExcludeFontPaddingTextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, R.id.rentalPriceLabelView);
                                                                                    if (rentalPriceLabelView != null) {
                                                                                        id = R.id.reviewContainer;
                                                                                        ConstraintLayout reviewContainer = ViewBindings.findChildViewById(rootView, R.id.reviewContainer);
                                                                                        if (reviewContainer != null) {
                                                                                            id = R.id.reviewCountTextView;
                                                                                            ExcludeFontPaddingTextView reviewCountTextView = ViewBindings.findChildViewById(rootView, R.id.reviewCountTextView);
                                                                                            if (reviewCountTextView != null) {
                                                                                                id = R.id.reviewDividerLineView;
                                                                                                View reviewDividerLineView = ViewBindings.findChildViewById(rootView, R.id.reviewDividerLineView);
                                                                                                if (reviewDividerLineView != null) {
                                                                                                    id = R.id.reviewIconView;
                                                                                                    ImageView reviewIconView = ViewBindings.findChildViewById(rootView, R.id.reviewIconView);
                                                                                                    if (reviewIconView != null) {
                                                                                                        id = R.id.reviewScoreTextView;
                                                                                                        ExcludeFontPaddingTextView reviewScoreTextView = ViewBindings.findChildViewById(rootView, R.id.reviewScoreTextView);
                                                                                                        if (reviewScoreTextView != null) {
                                                                                                            id = R.id.rlMarginEnd;
                                                                                                            RelativeLayout rlMarginEnd = ViewBindings.findChildViewById(rootView, R.id.rlMarginEnd);
                                                                                                            if (rlMarginEnd != null) {
                                                                                                                id = R.id.rlMarginStart;
                                                                                                                RelativeLayout rlMarginStart = ViewBindings.findChildViewById(rootView, R.id.rlMarginStart);
                                                                                                                if (rlMarginStart != null) {
                                                                                                                    id = R.id.topContentContainer;
                                                                                                                    ConstraintLayout topContentContainer = ViewBindings.findChildViewById(rootView, R.id.topContentContainer);
                                                                                                                    if (topContentContainer != null) {
                                                                                                                        id = R.id.tvBrandName;
                                                                                                                        CharWrapTextView tvBrandName = ViewBindings.findChildViewById(rootView, R.id.tvBrandName);
                                                                                                                        if (tvBrandName != null) {
                                                                                                                            id = R.id.tvMallFlag;
                                                                                                                            CharWrapTextView tvMallFlag = ViewBindings.findChildViewById(rootView, R.id.tvMallFlag);
                                                                                                                            if (tvMallFlag != null) {
                                                                                                                                id = R.id.tvMessage;
                                                                                                                                TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                                                                                                                                if (tvMessage != null) {
                                                                                                                                    id = R.id.tvProductName;
                                                                                                                                    CharWrapTextView tvProductName = ViewBindings.findChildViewById(rootView, R.id.tvProductName);
                                                                                                                                    if (tvProductName != null) {
                                                                                                                                        id = R.id.tvReactionInfo;
                                                                                                                                        ExcludeFontPaddingTextView tvReactionInfo = ViewBindings.findChildViewById(rootView, R.id.tvReactionInfo);
                                                                                                                                        if (tvReactionInfo != null) {
                                                                                                                                            id = R.id.tvRecoFlag;
                                                                                                                                            TextView tvRecoFlag = ViewBindings.findChildViewById(rootView, R.id.tvRecoFlag);
                                                                                                                                            // tvRecoFlag is the last lookup; once it is found,
                                                                                                                                            // every local passed to the constructor is non-null.
                                                                                                                                            if (tvRecoFlag != null) {
                                                                                                                                                // rootContainer is passed both as the root argument
                                                                                                                                                // and in the rootContainer slot, which is why root
                                                                                                                                                // and rootContainer end up referring to the same
                                                                                                                                                // ConstraintLayout; the remaining arguments follow
                                                                                                                                                // the constructor's parameter order one for one.
                                                                                                                                                return new ProductInfinityItemBinding(rootContainer,
                                                                                                                                                        bottomContentContainer, cardDiscountTextView, clWishPopup,
                                                                                                                                                        consultingLabelView, containerItem19, discountPercentTextView,
                                                                                                                                                        discountPriceTextView, discountPriceUnitWon, extraFlagsView,
                                                                                                                                                        imgAlcoholItem19, imgItem19, lavWish, lavWishCommon,
                                                                                                                                                        lavWishContainer, rootContainer, priceContainer, productImageView,
                                                                                                                                                        reactionContainer, reactionDividerLineView, reactionLottieView,
                                                                                                                                                        rentalPriceLabelView, reviewContainer, reviewCountTextView,
                                                                                                                                                        reviewDividerLineView, reviewIconView, reviewScoreTextView,
                                                                                                                                                        rlMarginEnd, rlMarginStart, topContentContainer, tvBrandName,
                                                                                                                                                        tvMallFlag, tvMessage, tvProductName, tvReactionInfo, tvRecoFlag);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName converts the stored id into
        // its package:type/entry name, so a layout missing only tvRecoFlag produces a message
        // ending in id/tvRecoFlag.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
