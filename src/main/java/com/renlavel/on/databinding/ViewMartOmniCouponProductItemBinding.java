/*
 * Gives typed access to the view_mart_omni_coupon_product_item layout: a product image and three
 * text views for name, discount price and discount date under a ConstraintLayout root. The inflate
 * overloads create the view tree and delegate to bind, which resolves the four children in turn.
 * bind returns a binding only when all four exist; otherwise it fails with the name of the first
 * absent ID. Fields are final and set once in the private constructor, so a binding always
 * reflects the tree it was built from.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewMartOmniCouponProductItemBinding implements ViewBinding {
    @NonNull
    public final ResponsiveImageView ivMartCouponProduct;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ExcludeFontPaddingTextView tvMartCouponDiscountDate;
    @NonNull
    public final ExcludeFontPaddingTextView tvMartCouponDiscountPrice;
    @NonNull
    public final ExcludeFontPaddingTextView tvMartCouponProductName;

    private ViewMartOmniCouponProductItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ResponsiveImageView responsiveImageView, @NonNull ExcludeFontPaddingTextView excludeFontPaddingTextView, @NonNull ExcludeFontPaddingTextView excludeFontPaddingTextView2, @NonNull ExcludeFontPaddingTextView excludeFontPaddingTextView3) {
        this.rootView = constraintLayout;
        this.ivMartCouponProduct = responsiveImageView;
        this.tvMartCouponDiscountDate = excludeFontPaddingTextView;
        this.tvMartCouponDiscountPrice = excludeFontPaddingTextView2;
        this.tvMartCouponProductName = excludeFontPaddingTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMartOmniCouponProductItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, so the
        // caller has to supply them when adding the view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewMartOmniCouponProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_mart_omni_coupon_product_item, viewGroup, false);
        // The view is attached after inflation rather than through the inflater, and a true z with
        // a null viewGroup throws at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ViewMartOmniCouponProductItemBinding bind(@NonNull View view) {
        // Each lookup first moves i to its own ID, so a null result leaves i pointing at that
        // view. For example, a missing discount price exits the chain with i set to
        // tvMartCouponDiscountPrice.
        int i = R.id.ivMartCouponProduct;
        ResponsiveImageView responsiveImageView = (ResponsiveImageView) view.findViewById(R.id.ivMartCouponProduct);
        if (responsiveImageView != null) {
            i = R.id.tvMartCouponDiscountDate;
            ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvMartCouponDiscountDate);
            if (excludeFontPaddingTextView != null) {
                i = R.id.tvMartCouponDiscountPrice;
                ExcludeFontPaddingTextView excludeFontPaddingTextView2 = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvMartCouponDiscountPrice);
                if (excludeFontPaddingTextView2 != null) {
                    i = R.id.tvMartCouponProductName;
                    ExcludeFontPaddingTextView excludeFontPaddingTextView3 = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvMartCouponProductName);
                    if (excludeFontPaddingTextView3 != null) {
                        // The root is cast only once every child is found, so a root that is not a
                        // ConstraintLayout shows up as a ClassCastException rather than the
                        // missing-view error.
                        return new ViewMartOmniCouponProductItemBinding((ConstraintLayout) view, responsiveImageView, excludeFontPaddingTextView, excludeFontPaddingTextView2, excludeFontPaddingTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
