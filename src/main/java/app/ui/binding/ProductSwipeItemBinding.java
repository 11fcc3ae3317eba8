/*
 * Binds the product swipe item layout: product images, price and unit labels, a rental price
 * label, a flags view, a content-type icon and two container layouts. inflate produces the
 * detached root and hands it to bind. bind checks nine required children one after another and
 * constructs the binding only when all are present. The constructor is the single place where
 * positional arguments become named fields, so bind and the constructor must agree on argument
 * order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.FlexibleFlagsView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ProductSwipeItemBinding implements ViewBinding {

    /**
     * Fields are declared in a different order from the constructor parameters. imgItem19 is the
     * fifth argument, coming after the ResponsiveImageView that becomes imgItem.
     */
    public final ImageView imgItem19;

    public final ImageView contentTypeIcon;

    public final FlexibleFlagsView extraFlagsView;

    public final ExcludeFontPaddingTextView priceTextView;

    public final ExcludeFontPaddingTextView priceUnitTextView;

    public final ConstraintLayout productImageContainer;

    public final ResponsiveImageView imgItem;

    public final RelativeLayout rRatedContainer;

    public final ExcludeFontPaddingTextView rentalPriceLabelView;

    public final ConstraintLayout rootView;

    /**
     * This list has three ExcludeFontPaddingTextView parameters and two ImageView parameters, so
     * swapping same-typed arguments compiles and silently cross-wires the fields. The text views
     * map in order to price, price unit and rental price label; the images map to content-type
     * icon, then imgItem19.
     */
    public ProductSwipeItemBinding(ConstraintLayout constraintLayout, ImageView imageView, FlexibleFlagsView flexibleFlagsView, ResponsiveImageView responsiveImageView, ImageView imageView2, ExcludeFontPaddingTextView excludeFontPaddingTextView, ExcludeFontPaddingTextView excludeFontPaddingTextView2, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, ExcludeFontPaddingTextView excludeFontPaddingTextView3) {
        this.rootView = constraintLayout;
        this.contentTypeIcon = imageView;
        this.extraFlagsView = flexibleFlagsView;
        this.imgItem = responsiveImageView;
        this.imgItem19 = imageView2;
        this.priceTextView = excludeFontPaddingTextView;
        this.priceUnitTextView = excludeFontPaddingTextView2;
        this.productImageContainer = constraintLayout2;
        this.rRatedContainer = relativeLayout;
        this.rentalPriceLabelView = excludeFontPaddingTextView3;
    }

    public static ProductSwipeItemBinding bind(View view) {
        // Lookups run from contentTypeIcon through rentalPriceLabelView, and i is reassigned
        // before each one. For example, if the first seven exist but rRatedContainer does not, i
        // ends as rRatedContainer and the thrown message names it.
        int i = R.id.contentTypeIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.extraFlagsView;
            FlexibleFlagsView flexibleFlagsView = (FlexibleFlagsView) ViewBindings.findChildViewById(view, i);
            if (flexibleFlagsView != null) {
                i = R.id.imgItem;
                // imgItem is cast to ResponsiveImageView. A plain ImageView under that id would
                // throw ClassCastException rather than the missing-view error.
                ResponsiveImageView responsiveImageView = (ResponsiveImageView) ViewBindings.findChildViewById(view, i);
                if (responsiveImageView != null) {
                    i = R.id.imgItem19;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.priceTextView;
                        ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                        if (excludeFontPaddingTextView != null) {
                            i = R.id.priceUnitTextView;
                            ExcludeFontPaddingTextView excludeFontPaddingTextView2 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                            if (excludeFontPaddingTextView2 != null) {
                                i = R.id.productImageContainer;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout != null) {
                                    i = R.id.rRatedContainer;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                    if (relativeLayout != null) {
                                        i = R.id.rentalPriceLabelView;
                                        ExcludeFontPaddingTextView excludeFontPaddingTextView3 = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                                        if (excludeFontPaddingTextView3 != null) {
                                            // Reaching this line means all nine children were
                                            // found. The root itself must still be a
                                            // ConstraintLayout for the cast to succeed.
                                            return new ProductSwipeItemBinding((ConstraintLayout) view, imageView, flexibleFlagsView, responsiveImageView, imageView2, excludeFontPaddingTextView, excludeFontPaddingTextView2, constraintLayout, relativeLayout, excludeFontPaddingTextView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProductSwipeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the root gets the parent's layout params without being added.
        // Adding happens only through the explicit addView below.
        View viewInflate = layoutInflater.inflate(R.layout.vh_banner_product_swipe_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
