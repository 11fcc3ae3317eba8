/*
 * Binds the side-menu category item layout, a FrameLayout root with a container, an icon and two
 * text views, to typed fields. inflate creates the view from the layout resource and passes it to
 * bind, which finds each child by id before calling the private constructor. The result only holds
 * references; callers fill the views through its public fields.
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

public final class ViewSideMenuCategoryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout categoryItemContainer;
    @NonNull
    public final ImageView ivCategoryItem;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Not a separate child: bind passes the cast root view for both this field and rootView.
     */
    @NonNull
    public final FrameLayout rootItemContainer;
    @NonNull
    public final ExcludeFontPaddingTextView tvCategoryItem;
    @NonNull
    public final ExcludeFontPaddingTextView tvCategoryItemTag;

    private ViewSideMenuCategoryItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout categoryItemContainer, @NonNull ImageView ivCategoryItem, @NonNull FrameLayout rootItemContainer, @NonNull ExcludeFontPaddingTextView tvCategoryItem, @NonNull ExcludeFontPaddingTextView tvCategoryItemTag) {
        this.rootView = rootView;
        this.categoryItemContainer = categoryItemContainer;
        this.ivCategoryItem = ivCategoryItem;
        this.rootItemContainer = rootItemContainer;
        this.tvCategoryItem = tvCategoryItem;
        this.tvCategoryItemTag = tvCategoryItemTag;
    }

    @NonNull
    public static ViewSideMenuCategoryItemBinding bind(@NonNull View view) {
        // Each lookup first records its id in missingId; the chain stops at the first null, so
        // with both ivCategoryItem and tvCategoryItemTag absent the message names ivCategoryItem.
        int missingId = R.id.categoryItemContainer;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.categoryItemContainer);
        if (linearLayout != null) {
            missingId = R.id.ivCategoryItem;
            ImageView imageView = (ImageView) view.findViewById(R.id.ivCategoryItem);
            if (imageView != null) {
                // The root cast comes after two lookups, so a wrong root type surfaces as
                // ClassCastException only once the container and icon are found.
                FrameLayout frameLayout = (FrameLayout) view;
                missingId = R.id.tvCategoryItem;
                ExcludeFontPaddingTextView itemText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvCategoryItem);
                if (itemText != null) {
                    missingId = R.id.tvCategoryItemTag;
                    ExcludeFontPaddingTextView itemTagText = (ExcludeFontPaddingTextView) view.findViewById(R.id.tvCategoryItemTag);
                    if (itemTagText != null) {
                        return new ViewSideMenuCategoryItemBinding(frameLayout, linearLayout, imageView, frameLayout, itemText, itemTagText);
                    }
                }
            }
        }
        // getResourceName turns the recorded integer id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewSideMenuCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewSideMenuCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the inflated root rather than
        // the parent, so bind can cast and search it.
        View view = layoutInflater.inflate(R.layout.view_side_menu_category_item, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
