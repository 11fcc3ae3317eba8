/*
 * Wraps the promotion banner layout so callers reach its ResponsiveImageView through a typed
 * field. inflate creates the view from the layout resource and passes it to bind, which looks up
 * the single required child and casts the root.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

/**
 * Binds view_side_menu_promotion_banner_responsive_item, whose root must be a LinearLayout holding
 * ivPromotionBanner.
 */
public final class ViewSideMenuPromotionBannerItemBinding implements ViewBinding {
    @NonNull
    public final ResponsiveImageView ivPromotionBanner;
    @NonNull
    private final LinearLayout rootView;

    private ViewSideMenuPromotionBannerItemBinding(@NonNull LinearLayout linearLayout, @NonNull ResponsiveImageView responsiveImageView) {
        this.rootView = linearLayout;
        this.ivPromotionBanner = responsiveImageView;
    }

    @NonNull
    public static ViewSideMenuPromotionBannerItemBinding bind(@NonNull View view) {
        // Only one child is required, so the exception below always names ivPromotionBanner when
        // this lookup returns null.
        ResponsiveImageView responsiveImageView = (ResponsiveImageView) view.findViewById(R.id.ivPromotionBanner);
        if (responsiveImageView != null) {
            // The root is cast only after the lookup succeeds; a root of another type throws
            // ClassCastException instead of the missing-view NullPointerException.
            return new ViewSideMenuPromotionBannerItemBinding((LinearLayout) view, responsiveImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivPromotionBanner)));
    }

    @NonNull
    public static ViewSideMenuPromotionBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSideMenuPromotionBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.view_side_menu_promotion_banner_responsive_item, viewGroup, false);
        // The inflate call above never attaches, so addView is the only place the view joins the
        // parent, and a true flag needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
