/*
 * Binds the slide image banner layout, a RelativeLayout root holding a ResponsiveImageView, to
 * typed fields. inflate creates the view from the layout resource and calls bind, which checks the
 * image view by id and then casts the root.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ResponsiveImageView;

public final class ViewSlideImageBannerBinding implements ViewBinding {
    @NonNull
    public final ResponsiveImageView ivSlideImageBanner;
    /**
     * Same object as rootView: bind passes the cast root for both parameters.
     */
    @NonNull
    public final RelativeLayout rootSlideImageBanner;
    @NonNull
    private final RelativeLayout rootView;

    private ViewSlideImageBannerBinding(@NonNull RelativeLayout rootView, @NonNull ResponsiveImageView ivSlideImageBanner, @NonNull RelativeLayout rootSlideImageBanner) {
        this.rootView = rootView;
        this.ivSlideImageBanner = ivSlideImageBanner;
        this.rootSlideImageBanner = rootSlideImageBanner;
    }

    @NonNull
    public static ViewSlideImageBannerBinding bind(@NonNull View view) {
        ResponsiveImageView responsiveImageView = (ResponsiveImageView) view.findViewById(R.id.ivSlideImageBanner);
        if (responsiveImageView != null) {
            // The cast runs only after the image view is found, so a missing child is reported as
            // a NullPointerException naming ivSlideImageBanner even when the root type is also
            // wrong.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            return new ViewSlideImageBannerBinding(relativeLayout, responsiveImageView, relativeLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivSlideImageBanner)));
    }

    @NonNull
    public static ViewSlideImageBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSlideImageBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.view_slide_image_banner, viewGroup, false);
        // Attaching is done here rather than by the inflater, so a true flag needs a non-null
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
