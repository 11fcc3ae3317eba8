/*
 * Binds the side-menu brand mall item layout to typed fields. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up each required child by id and
 * passes them to the private constructor. The binding holds view references only, so callers set
 * text and images through the public fields after it is returned.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class ViewSideMenuBrandMallItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout brandMallItemContainer;
    @NonNull
    public final ImageView ivBrandMallItem;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same FrameLayout as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final FrameLayout rootItemContainer;
    @NonNull
    public final ExcludeFontPaddingTextView tvBrandMallItem;
    @NonNull
    public final ExcludeFontPaddingTextView tvBrandMallItemTag;

    private ViewSideMenuBrandMallItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout brandMallItemContainer, @NonNull ImageView ivBrandMallItem, @NonNull FrameLayout rootItemContainer, @NonNull ExcludeFontPaddingTextView tvBrandMallItem, @NonNull ExcludeFontPaddingTextView tvBrandMallItemTag) {
        this.rootView = rootView;
        this.brandMallItemContainer = brandMallItemContainer;
        this.ivBrandMallItem = ivBrandMallItem;
        this.rootItemContainer = rootItemContainer;
        this.tvBrandMallItem = tvBrandMallItem;
        this.tvBrandMallItemTag = tvBrandMallItemTag;
    }

    @NonNull
    public static ViewSideMenuBrandMallItemBinding bind(@NonNull View view) {
        // missingId is set before each lookup so the exception names the first id not found; if
        // the container exists but ivBrandMallItem does not, the message names ivBrandMallItem.
        int missingId = R.id.brandMallItemContainer;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.brandMallItemContainer);
        if (linearLayout != null) {
            missingId = R.id.ivBrandMallItem;
            ImageView imageView = (ImageView) view.findViewById(R.id.ivBrandMallItem);
            if (imageView != null) {
                // Cast only after the first two lookups succeed, so a root that is not a
                // FrameLayout throws ClassCastException here, while an earlier missing child
                // throws the NullPointerException below.
                FrameLayout frameLayout = (FrameLayout) view;
                missingId = R.id.tvBrandMallItem;
                ExcludeFontPaddingTextView itemText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvBrandMallItem);
                if (itemText != null) {
                    missingId = R.id.tvBrandMallItemTag;
                    ExcludeFontPaddingTextView itemTagText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvBrandMallItemTag);
                    if (itemTagText != null) {
                        return new ViewSideMenuBrandMallItemBinding(frameLayout, linearLayout, imageView, frameLayout, itemText, itemTagText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewSideMenuBrandMallItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSideMenuBrandMallItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root itself rather than the
        // parent, which is what bind needs to cast and search; the parent only supplies layout
        // params.
        View view = layoutInflater.inflate(R.layout.view_side_menu_brand_mall_item, viewGroup, false);
        // A true flag with a null viewGroup fails at addView, so callers that attach must pass the
        // parent.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
