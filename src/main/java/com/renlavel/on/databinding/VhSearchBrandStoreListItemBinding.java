/*
 * Binds the vh_search_brand_store_list_item layout and exposes its two ImageViews, ivBrandImage
 * and ivBrandLogo. inflate builds the view tree and hands the root to bind. bind needs both ids to
 * be present and the root to be a ConstraintLayout, otherwise it throws instead of returning.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhSearchBrandStoreListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBrandImage;

    @NonNull
    public final ImageView ivBrandLogo;

    private VhSearchBrandStoreListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBrandImage, @NonNull ImageView ivBrandLogo) {
        this.rootView = rootView;
        this.ivBrandImage = ivBrandImage;
        this.ivBrandLogo = ivBrandLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSearchBrandStoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so inflation gives the root no layout params. Callers that need the
        // layout's own size should use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSearchBrandStoreListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root, not the parent.
        // Attaching is done by addView only when asked.
        View root = inflater.inflate(R.layout.vh_search_brand_store_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSearchBrandStoreListItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one breaks out with its id.
        int id;
        // A missing ivBrandImage stops the search before ivBrandLogo is looked up, so only the
        // first absent id is reported.
        missingId: {
            id = R.id.ivBrandImage;
            ImageView ivBrandImage = rootView.findViewById(id);
            if (ivBrandImage == null) {
                break missingId;
            }

            id = R.id.ivBrandLogo;
            ImageView ivBrandLogo = rootView.findViewById(id);
            if (ivBrandLogo == null) {
                break missingId;
            }

            return new VhSearchBrandStoreListItemBinding((ConstraintLayout) rootView, ivBrandImage,
                    ivBrandLogo);
        }
        // The int id is turned into its resource name, so the message shows which of the two image
        // ids was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
