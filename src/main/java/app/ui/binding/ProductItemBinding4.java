/*
 * Gives typed access to the fifteen views of an already-inflated product item, whose root is a
 * ConstraintLayout. bind is the only way the holder is filled: it makes fourteen child lookups in
 * constructor order and stops at the first one that returns null. On a miss it throws a
 * NullPointerException carrying that view's resource name, so a partly built holder is never
 * returned. The fields are final and fixed at construction, so callers reach the item's widgets
 * through them without repeated lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductItemBinding4 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView addWishAnimation;

    public final ExcludeFontPaddingTextView discountPercent;

    public final ExcludeFontPaddingTextView discountPrice;

    public final ExcludeFontPaddingTextView discountPriceUnit;

    public final ImageView imgAlcoholItem;

    public final ImageView imgItem;

    public final ImageView noResultIcon;

    public final CharWrapTextView productBrand;

    public final ImageView productImage;

    /**
     * Found by ID among the root's descendants, and the child lookup never matches the root
     * itself, so productItem and rootView are two different ConstraintLayout instances.
     */
    public final ConstraintLayout productItem;

    public final CharWrapTextView productTitle;

    /**
     * Cast to ConstraintLayout during bind. If the layout declares another view type under
     * rRatedContainer, bind fails with ClassCastException rather than the missing-view exception.
     */
    public final ConstraintLayout rRatedContainer;

    public final ExcludeFontPaddingTextView reaction;

    /**
     * Looked up last, so its absence is reported only when all thirteen earlier children are
     * present.
     */
    public final TextView textView;

    /**
     * Arguments are positional and follow the same order bind finds them in. Four are ImageView
     * and four are ExcludeFontPaddingTextView, so swapping two of the same type still compiles but
     * wires the wrong widget to a field.
     */
    public ProductItemBinding4(ConstraintLayout rootView1, LottieAnimationView addWishAnimation2, ExcludeFontPaddingTextView discountPercent2, ExcludeFontPaddingTextView discountPrice2, ExcludeFontPaddingTextView discountPriceUnit2, ImageView imgAlcoholItem2, ImageView imgItem2, ImageView noResultIcon2, CharWrapTextView productBrand2, ImageView productImage2, ConstraintLayout productItem2, CharWrapTextView productTitle2, ConstraintLayout rRatedContainer2, ExcludeFontPaddingTextView reaction2, TextView textView2) {
        this.rootView = rootView1;
        this.addWishAnimation = addWishAnimation2;
        this.discountPercent = discountPercent2;
        this.discountPrice = discountPrice2;
        this.discountPriceUnit = discountPriceUnit2;
        this.imgAlcoholItem = imgAlcoholItem2;
        this.imgItem = imgItem2;
        this.noResultIcon = noResultIcon2;
        this.productBrand = productBrand2;
        this.productImage = productImage2;
        this.productItem = productItem2;
        this.productTitle = productTitle2;
        this.rRatedContainer = rRatedContainer2;
        this.reaction = reaction2;
        this.textView = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProductItemBinding4 bind(View rootView1) {
        // Each step sets id before its lookup, so whatever check fails, id names that view. For
        // example, if the first seven lookups succeed and productBrandTextView is missing, the
        // message names productBrandTextView, and productImageView through textView are never
        // searched.
        int id = R.id.addWishAnimationView;
        LottieAnimationView addWishAnimation2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView1, R.id.addWishAnimationView);
        if (addWishAnimation2 != null) {
            id = R.id.discountPercentTextView;
            ExcludeFontPaddingTextView discountPercent2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView1, R.id.discountPercentTextView);
            if (discountPercent2 != null) {
                id = R.id.discountPriceTextView;
                ExcludeFontPaddingTextView discountPrice2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView1, R.id.discountPriceTextView);
                if (discountPrice2 != null) {
                    // Several field names differ from their resource IDs: discountPriceUnit comes
                    // from discountPriceUnitWon, imgAlcoholItem from imgAlcoholItem19, imgItem
                    // from imgItem19, and noResultIcon from noresultIcon. Each ID appears twice,
                    // in the id assignment and in the lookup. Renaming one without the other makes
                    // the error name the wrong view.
                    id = R.id.discountPriceUnitWon;
                    ExcludeFontPaddingTextView discountPriceUnit2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView1, R.id.discountPriceUnitWon);
                    if (discountPriceUnit2 != null) {
                        id = R.id.imgAlcoholItem19;
                        ImageView imgAlcoholItem2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.imgAlcoholItem19);
                        if (imgAlcoholItem2 != null) {
                            id = R.id.imgItem19;
                            ImageView imgItem2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.imgItem19);
                            if (imgItem2 != null) {
                                id = R.id.noresultIcon;
                                ImageView noResultIcon2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.noresultIcon);
                                if (noResultIcon2 != null) {
                                    id = R.id.productBrandTextView;
                                    CharWrapTextView productBrand2 = (CharWrapTextView) ViewBindings.findChildViewById(rootView1, R.id.productBrandTextView);
                                    if (productBrand2 != null) {
                                        id = R.id.productImageView;
                                        ImageView productImage2 = (ImageView) ViewBindings.findChildViewById(rootView1, R.id.productImageView);
                                        if (productImage2 != null) {
                                            id = R.id.productItem;
                                            // This child ConstraintLayout is required like the
                                            // rest, and its own contents are not checked here.
                                            ConstraintLayout productItem2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView1, R.id.productItem);
                                            if (productItem2 != null) {
                                                id = R.id.productTitleTextView;
                                                CharWrapTextView productTitle2 = (CharWrapTextView) ViewBindings.findChildViewById(rootView1, R.id.productTitleTextView);
                                                if (productTitle2 != null) {
                                                    id = R.id.rRatedContainer;
                                                    ConstraintLayout rRatedContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView1, R.id.rRatedContainer);
                                                    if (rRatedContainer2 != null) {
                                                        id = R.id.reactionTextView;
                                                        ExcludeFontPaddingTextView reaction2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(rootView1, R.id.reactionTextView);
                                                        if (reaction2 != null) {
                                                            id = R.id.textView;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView1, R.id.textView);
                                                            if (textView2 != null) {
                                                                // The root cast happens only after every lookup has
                                                                // succeeded. A root of the wrong type therefore
                                                                // shows up as ClassCastException only when all
                                                                // fourteen children are present.
                                                                return new ProductItemBinding4((ConstraintLayout) rootView1, addWishAnimation2, discountPercent2, discountPrice2, discountPriceUnit2, imgAlcoholItem2, imgItem2, noResultIcon2, productBrand2, productImage2, productItem2, productTitle2, rRatedContainer2, reaction2, textView2);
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
        // Shared exit for every failed null check. The message carries the full resource name of
        // the last ID assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView1.getResources().getResourceName(id)));
    }
}
