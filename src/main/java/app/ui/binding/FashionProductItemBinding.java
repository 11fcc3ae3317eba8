/*
 * Binds one product item layout. inflate creates
 * vh_product_tab_twohalfx2_swipe_module_fashion_item, and bind resolves fifteen child views by id.
 * Among them are an animation view, the product image and title, the brand name, the discount
 * price pieces, a flag view and several containers. The result keeps these references and the
 * ConstraintLayout root in public final fields, captured once and never looked up again. bind
 * stops at the first id it cannot find and throws with that id's resource name, so every field of
 * a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * The fields are final and match the constructor parameters one to one, in the same order.
 */
public final class FashionProductItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView addWishAnimationView;

    public final ImageView contentTypeIcon;

    public final ExcludeFontPaddingTextView discountPercentTextView;

    public final LinearLayout discountPriceContainer;

    public final ExcludeFontPaddingTextView discountPriceTextView;

    public final ExcludeFontPaddingTextView discountPriceUnitWon;

    public final FlexibleFlagsView extraFlagsView;

    public final ImageView imgAlcoholItem19;

    public final ImageView imgItem19;

    public final ImageView productImageView;

    public final CharWrapTextView productTitleTextView;

    public final RelativeLayout rRatedContainer;

    public final ConstraintLayout salesFlagAndCartContainer;

    public final ConstraintLayout topContentContainer;

    public final CharWrapTextView tvBrandName;

    /**
     * Several parameters share a type: four ImageViews, three ExcludeFontPaddingTextViews, two
     * CharWrapTextViews, and two ConstraintLayouts besides the root. Swapped arguments would still
     * compile, so the call in bind must keep this exact order.
     */
    public FashionProductItemBinding(ConstraintLayout rootView,
            LottieAnimationView addWishAnimationView, ImageView contentTypeIcon,
            ExcludeFontPaddingTextView discountPercentTextView,
            LinearLayout discountPriceContainer,
            ExcludeFontPaddingTextView discountPriceTextView,
            ExcludeFontPaddingTextView discountPriceUnitWon,
            FlexibleFlagsView extraFlagsView, ImageView imgAlcoholItem19,
            ImageView imgItem19, ImageView productImageView,
            CharWrapTextView productTitleTextView, RelativeLayout rRatedContainer,
            ConstraintLayout salesFlagAndCartContainer,
            ConstraintLayout topContentContainer, CharWrapTextView tvBrandName) {
        this.rootView = rootView;
        this.addWishAnimationView = addWishAnimationView;
        this.contentTypeIcon = contentTypeIcon;
        this.discountPercentTextView = discountPercentTextView;
        this.discountPriceContainer = discountPriceContainer;
        this.discountPriceTextView = discountPriceTextView;
        this.discountPriceUnitWon = discountPriceUnitWon;
        this.extraFlagsView = extraFlagsView;
        this.imgAlcoholItem19 = imgAlcoholItem19;
        this.imgItem19 = imgItem19;
        this.productImageView = productImageView;
        this.productTitleTextView = productTitleTextView;
        this.rRatedContainer = rRatedContainer;
        this.salesFlagAndCartContainer = salesFlagAndCartContainer;
        this.topContentContainer = topContentContainer;
        this.tvBrandName = tvBrandName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated without attaching, so the layout root is what goes to bind, and it is
     * added to parent by hand only when asked. parent must not be null when attachToParent is
     * true.
     */
    public static FashionProductItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the inflater can generate layout parameters for the root from
        // it.
        View root = inflater.inflate(R.layout.vh_product_tab_twohalfx2_swipe_module_fashion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FashionProductItemBinding bind(View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        // Fifteen checks run in a fixed order, from addWishAnimationView first to tvBrandName
        // last, and only the first absent id is reported.
        missingId: {
            id = R.id.addWishAnimationView;
            // The generic lookup casts to LottieAnimationView here, and the later lookups cast to
            // their own declared types. A view of another class under one of these ids therefore
            // fails with ClassCastException, not with the missing-view message.
            LottieAnimationView addWishAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (addWishAnimationView == null) {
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

            id = R.id.productImageView;
            ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
            if (productImageView == null) {
                break missingId;
            }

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

            id = R.id.salesFlagAndCartContainer;
            ConstraintLayout salesFlagAndCartContainer = ViewBindings.findChildViewById(rootView, id);
            if (salesFlagAndCartContainer == null) {
                break missingId;
            }

            id = R.id.topContentContainer;
            ConstraintLayout topContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContentContainer == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            CharWrapTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup succeeded, so a root that is not a
            // ConstraintLayout throws ClassCastException only when all children were found.
            return new FashionProductItemBinding((ConstraintLayout) rootView, addWishAnimationView,
                    contentTypeIcon, discountPercentTextView, discountPriceContainer,
                    discountPriceTextView, discountPriceUnitWon, extraFlagsView, imgAlcoholItem19,
                    imgItem19, productImageView, productTitleTextView, rRatedContainer,
                    salesFlagAndCartContainer, topContentContainer, tvBrandName);
        }
        // Example: if imgAlcoholItem19 is present but imgItem19 is absent, id holds R.id.imgItem19
        // at the break. The message then reads "Missing required view with ID: " followed by a
        // name of the form package:id/imgItem19.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning a partial binding, so callers can use every field
        // without a null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
