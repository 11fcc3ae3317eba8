/*
 * Binds the coupon combination layout: a LinearLayout container, a download area and a more-button
 * label, all required. inflate produces the root detached from any parent, optionally adds it,
 * then delegates to bind. bind resolves the three children in a fixed order and stops at the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class CouponCombBinding implements ViewBinding {

    public final LinearLayout container;

    public final ConstraintLayout couponDownloadLayout;

    public final ExcludeFontPaddingTextView moreBtnIcon;

    public final ConstraintLayout rootView;

    public CouponCombBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ExcludeFontPaddingTextView excludeFontPaddingTextView) {
        this.rootView = constraintLayout;
        this.container = linearLayout;
        this.couponDownloadLayout = constraintLayout2;
        this.moreBtnIcon = excludeFontPaddingTextView;
    }

    public static CouponCombBinding bind(View view) {
        // Lookups run container, then download layout, then more-button label. i is updated before
        // each one, so the thrown message names the first missing id; for example, it names
        // moreBtnIconTextView when the first two exist.
        int i = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.couponDownloadLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.moreBtnIconTextView;
                ExcludeFontPaddingTextView excludeFontPaddingTextView = (ExcludeFontPaddingTextView) ViewBindings.findChildViewById(view, i);
                if (excludeFontPaddingTextView != null) {
                    return new CouponCombBinding((ConstraintLayout) view, linearLayout, constraintLayout, excludeFontPaddingTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The parent is used only for layout params during inflation. When attachToParent is true,
     * viewGroup must be non-null or addView throws NullPointerException.
     */
    public static CouponCombBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.vh_coupon_comb_03, viewGroup, false);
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
