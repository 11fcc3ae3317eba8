/*
 * Binds the vh_product_twohalf_grid_swipe_module_item layout into a holder of sixteen required
 * child views plus the ConstraintLayout root. inflate creates the view, attaches it to parent only
 * when asked, and delegates to bind. bind searches each ID in a fixed order, stopping at the first
 * miss and throwing a NullPointerException whose message carries that view's resource name. It
 * builds the holder only after every lookup succeeds, so a returned holder never has a null field.
 * The root is cast rather than looked up, and that cast runs last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductTwoHalfGridItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView addWishAnimation;

    public final ImageView contentTypeIcon;

    public final ExcludeFontPaddingTextView discountPercent;

    /**
     * Looked up by its own ID, independently of discountPrice and discountPriceUnit. bind does not
     * check where any of them sits in the hierarchy, only that each exists somewhere below the
     * root.
     */
    public final LinearLayout discountPriceContainer;

    public final ExcludeFontPaddingTextView discountPrice;

    public final ExcludeFontPaddingTextView discountPriceUnit;

    /**
     * A FlexibleFlagsView bound from extraFlagsView. The layout element must be that type, or the
     * cast in bind throws ClassCastException.
     */
    public final FlexibleFlagsView extraFlags;

    public final ImageView imgAlcoholItem;

    public final ImageView imgItem;

    public final CharWrapTextView productBrand;

    public final ImageView productImage;

    public final CharWrapTextView productTitle;

    /**
     * Cast to ConstraintLayout during bind, so the layout element with this ID must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout rRatedContainer;

    public final ExcludeFontPaddingTextView reaction;

    public final ConstraintLayout salesFlagAndCartContainer;

    /**
     * Typed as ConstraintLayout, so a layout that declares topContentContainer as another view
     * type fails in bind with ClassCastException.
     */
    public final ConstraintLayout topContentContainer;

    /**
     * Seventeen positional arguments in the same order bind resolves them. Four are
     * ConstraintLayout, four are ImageView and four are ExcludeFontPaddingTextView, so swapping
     * two of the same type still compiles but wires the wrong widget.
     */
    public ProductTwoHalfGridItemBinding(ConstraintLayout rootView1, LottieAnimationView addWishAnimation2, ImageView contentTypeIcon2, ExcludeFontPaddingTextView discountPercent2, LinearLayout discountPriceContainer2, ExcludeFontPaddingTextView discountPrice2, ExcludeFontPaddingTextView discountPriceUnit2, FlexibleFlagsView extraFlags2, ImageView imgAlcoholItem2, ImageView imgItem2, CharWrapTextView productBrand2, ImageView productImage2, CharWrapTextView productTitle2, ConstraintLayout rRatedContainer2, ExcludeFontPaddingTextView reaction2, ConstraintLayout salesFlagAndCartContainer2, ConstraintLayout topContentContainer2) {
        this.rootView = rootView1;
        this.addWishAnimation = addWishAnimation2;
        this.contentTypeIcon = contentTypeIcon2;
        this.discountPercent = discountPercent2;
        this.discountPriceContainer = discountPriceContainer2;
        this.discountPrice = discountPrice2;
        this.discountPriceUnit = discountPriceUnit2;
        this.extraFlags = extraFlags2;
        this.imgAlcoholItem = imgAlcoholItem2;
        this.imgItem = imgItem2;
        this.productBrand = productBrand2;
        this.productImage = productImage2;
        this.productTitle = productTitle2;
        this.rRatedContainer = rRatedContainer2;
        this.reaction = reaction2;
        this.salesFlagAndCartContainer = salesFlagAndCartContainer2;
        this.topContentContainer = topContentContainer2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProductTwoHalfGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false makes inflate return the new root, which bind needs,
        // while parent still supplies layout params. parent must be non-null when attachToRoot is
        // true.
        View root = inflater.inflate(R.layout.vh_product_twohalf_grid_swipe_module_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductTwoHalfGridItemBinding bind(View rootView1) {
        // id is set before every lookup so the final exception names the failing view. For
        // example, if the first eleven lookups succeed and productTitleTextView is missing, the
        // message names productTitleTextView, and the last four IDs are never searched.
        int id = R.id.addWishAnimationView;
        LottieAnimationView addWishAnimation2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView1, R.id.addWishAnimationView);
        if (addWishAnimation2 != null) {
            id = R.id.contentTypeIcon;
            ImageView contentTypeIcon2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.contentTypeIcon);
            if (contentTypeIcon2 != null) {
                id = R.id.discountPercentTextView;
                ExcludeFontPaddingTextView discountPercent2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView1, R.id.discountPercentTextView);
                if (discountPercent2 != null) {
                    id = R.id.discountPriceContainer;
                    LinearLayout discountPriceContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView1, R.id.discountPriceContainer);
                    if (discountPriceContainer2 != null) {
                        id = R.id.discountPriceTextView;
                        ExcludeFontPaddingTextView discountPrice2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView1, R.id.discountPriceTextView);
                        if (discountPrice2 != null) {
                            // Field names and resource IDs differ for most children, for example
                            // discountPriceUnit comes from discountPriceUnitWon and imgItem from
                            // imgItem19. Each ID is written twice, in the id assignment and in the
                            // lookup, and both must change together.
                            id = R.id.discountPriceUnitWon;
                            ExcludeFontPaddingTextView discountPriceUnit2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView1, R.id.discountPriceUnitWon);
                            if (discountPriceUnit2 != null) {
                                // Resolved like the plain views. A missing extraFlagsView stops
                                // binding here, before imgAlcoholItem19 is searched.
                                id = R.id.extraFlagsView;
                                FlexibleFlagsView extraFlags2 = (FlexibleFlagsView) ViewBindings.findChildViewById(rootView1, R.id.extraFlagsView);
                                if (extraFlags2 != null) {
                                    id = R.id.imgAlcoholItem19;
                                    ImageView imgAlcoholItem2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.imgAlcoholItem19);
                                    if (imgAlcoholItem2 != null) {
                                        id = R.id.imgItem19;
                                        ImageView imgItem2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.imgItem19);
                                        if (imgItem2 != null) {
                                            id = R.id.productBrandTextView;
                                            CharWrapTextView productBrand2 = (CharWrapTextView) ViewBindings.findChildViewById(rootView1, R.id.productBrandTextView);
                                            if (productBrand2 != null) {
                                                id = R.id.productImageView;
                                                ImageView productImage2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.productImageView);
                                                if (productImage2 != null) {
                                                    id = R.id.productTitleTextView;
                                                    CharWrapTextView productTitle2 = (CharWrapTextView) ViewBindings.findChildViewById(rootView1, R.id.productTitleTextView);
                                                    if (productTitle2 != null) {
                                                        id = R.id.rRatedContainer;
                                                        ConstraintLayout rRatedContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView1, R.id.rRatedContainer);
                                                        if (rRatedContainer2 != null) {
                                                            id = R.id.reactionTextView;
                                                            ExcludeFontPaddingTextView reaction2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView1, R.id.reactionTextView);
                                                            if (reaction2 != null) {
                                                                id = R.id.salesFlagAndCartContainer;
                                                                ConstraintLayout salesFlagAndCartContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView1, R.id.salesFlagAndCartContainer);
                                                                if (salesFlagAndCartContainer2 != null) {
                                                                    // Last lookup: its failure is reported only when all
                                                                    // fifteen earlier children exist.
                                                                    id = R.id.topContentContainer;
                                                                    ConstraintLayout topContentContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView1, R.id.topContentContainer);
                                                                    if (topContentContainer2 != null) {
                                                                        // The root cast runs only here, after all sixteen
                                                                        // children are found.
                                                                        return new ProductTwoHalfGridItemBinding((ConstraintLayout) rootView1, addWishAnimation2, contentTypeIcon2, discountPercent2, discountPriceContainer2, discountPrice2, discountPriceUnit2, extraFlags2, imgAlcoholItem2, imgItem2, productBrand2, productImage2, productTitle2, rRatedContainer2, reaction2, salesFlagAndCartContainer2, topContentContainer2);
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
        // Shared exit for every failed check, reporting the full resource name of the last ID
        // assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView1.getResources().getResourceName(id)));
    }
}
