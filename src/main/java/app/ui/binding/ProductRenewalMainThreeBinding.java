/*
 * Gives typed access to the views of the vh_product_renewal_main_three layout, whose root is a
 * ConstraintLayout. The binding exposes fifteen named views, one of them the root itself. inflate
 * builds the view unattached, adds it to the parent on request and passes it to bind. bind
 * resolves fourteen children by id in a fixed order and takes container from the root. It builds
 * the binding only when every child is found. The first missing child stops the search and is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.RenewalProductUnitFlagView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ProductRenewalMainThreeBinding implements ViewBinding {
    /**
     * This is the view bind received, cast to ConstraintLayout, and getRoot returns it as well.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final CharWrapTextView brandNameTextView;

    @NonNull
    public final ExcludeFontPaddingTextView consultingLabelView;

    @NonNull
    public final ExcludeFontPaddingTextView discountPercentTextView;

    @NonNull
    public final FlexibleFlagsView extraFlagsView;

    @NonNull
    public final ImageView imgAlcoholItem19;

    @NonNull
    public final ImageView imgItem19;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final ExcludeFontPaddingTextView priceTextView;

    /**
     * Refers to the same object as rootView, because bind fills both from the root, so changes
     * made through either affect one view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView productImageView;

    @NonNull
    public final CharWrapTextView productNameTextView;

    @NonNull
    public final RelativeLayout rRatedContainer;

    @NonNull
    public final ExcludeFontPaddingTextView rentalPriceLabelView;

    @NonNull
    public final RenewalProductUnitFlagView salesFlagContainer;

    @NonNull
    public final CardView topContentContainer;

    public ProductRenewalMainThreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CharWrapTextView brandNameTextView, @NonNull ExcludeFontPaddingTextView consultingLabelView,
            @NonNull ExcludeFontPaddingTextView discountPercentTextView,
            @NonNull FlexibleFlagsView extraFlagsView, @NonNull ImageView imgAlcoholItem19,
            @NonNull ImageView imgItem19, @NonNull LinearLayout priceContainer,
            @NonNull ExcludeFontPaddingTextView priceTextView, @NonNull ConstraintLayout container,
            @NonNull ImageView productImageView, @NonNull CharWrapTextView productNameTextView,
            @NonNull RelativeLayout rRatedContainer, @NonNull ExcludeFontPaddingTextView rentalPriceLabelView,
            @NonNull RenewalProductUnitFlagView salesFlagContainer,
            @NonNull CardView topContentContainer) {
        // The constructor stores what it is given and checks nothing. Only bind guarantees
        // non-null, correctly typed views.
        this.rootView = rootView;
        this.brandNameTextView = brandNameTextView;
        this.consultingLabelView = consultingLabelView;
        this.discountPercentTextView = discountPercentTextView;
        this.extraFlagsView = extraFlagsView;
        this.imgAlcoholItem19 = imgAlcoholItem19;
        this.imgItem19 = imgItem19;
        this.priceContainer = priceContainer;
        this.priceTextView = priceTextView;
        this.container = container;
        this.productImageView = productImageView;
        this.productNameTextView = productNameTextView;
        this.rRatedContainer = rRatedContainer;
        this.rentalPriceLabelView = rentalPriceLabelView;
        this.salesFlagContainer = salesFlagContainer;
        this.topContentContainer = topContentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type rather than View, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ProductRenewalMainThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item root, which bind casts. A non-null
        // parent is needed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.vh_product_renewal_main_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductRenewalMainThreeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // All fourteen lookups share one error path, and a break leaves id set to the failing
        // lookup. For example, id is R.id.priceTextView when brandNameTextView through
        // priceContainer were found and priceTextView was not.
        missingId: {
            id = R.id.brandNameTextView;
            CharWrapTextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (brandNameTextView == null) {
                break missingId;
            }

            id = R.id.consultingLabelView;
            ExcludeFontPaddingTextView consultingLabelView = ViewBindings.findChildViewById(rootView, id);
            if (consultingLabelView == null) {
                break missingId;
            }

            id = R.id.discountPercentTextView;
            ExcludeFontPaddingTextView discountPercentTextView = ViewBindings.findChildViewById(rootView, id);
            if (discountPercentTextView == null) {
                break missingId;
            }

            id = R.id.extraFlagsView;
            // The variable sets the declared type, so a view at this id of another class fails
            // with ClassCastException rather than the missing-view error.
            FlexibleFlagsView extraFlagsView = ViewBindings.findChildViewById(rootView, id);
            if (extraFlagsView == null) {
                break missingId;
            }

            // This is checked before imgItem19, so when both are absent the message names
            // imgAlcoholItem19.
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

            id = R.id.priceContainer;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            ExcludeFontPaddingTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            // findChildViewById skips the root itself, so container, which is the root, is taken
            // by a cast instead. This step can never trigger the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.productImageView;
            ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
            if (productImageView == null) {
                break missingId;
            }

            id = R.id.productNameTextView;
            CharWrapTextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (productNameTextView == null) {
                break missingId;
            }

            id = R.id.rRatedContainer;
            RelativeLayout rRatedContainer = ViewBindings.findChildViewById(rootView, id);
            if (rRatedContainer == null) {
                break missingId;
            }

            id = R.id.rentalPriceLabelView;
            ExcludeFontPaddingTextView rentalPriceLabelView = ViewBindings.findChildViewById(rootView, id);
            if (rentalPriceLabelView == null) {
                break missingId;
            }

            // bind only finds salesFlagContainer and extraFlagsView and sets nothing on them.
            id = R.id.salesFlagContainer;
            RenewalProductUnitFlagView salesFlagContainer = ViewBindings.findChildViewById(rootView, id);
            if (salesFlagContainer == null) {
                break missingId;
            }

            // This is the last lookup, so a failure here means all thirteen earlier children were
            // found.
            id = R.id.topContentContainer;
            CardView topContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContentContainer == null) {
                break missingId;
            }

            // This line runs only after all fourteen lookups succeed. rootView and container
            // receive the same root object.
            return new ProductRenewalMainThreeBinding((ConstraintLayout) rootView, brandNameTextView,
                    consultingLabelView, discountPercentTextView, extraFlagsView, imgAlcoholItem19,
                    imgItem19, priceContainer, priceTextView, container, productImageView,
                    productNameTextView, rRatedContainer, rentalPriceLabelView, salesFlagContainer,
                    topContentContainer);
        }
        // getResourceName gives the package:type/name form of the failing id, and that is what the
        // message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
