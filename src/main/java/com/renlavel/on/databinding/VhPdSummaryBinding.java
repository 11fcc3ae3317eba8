/*
 * Binds the product summary layout: a ConstraintLayout root holding an ImageView, a CardView and
 * an ExcludeFontPaddingTextView. Both inflate overloads funnel into bind, which resolves the three
 * views by ID in order and throws a NullPointerException naming the first absent one, so no
 * binding is built with a missing view.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * ViewBinding for the R.layout.vh_pd_summary layout.
 */
public final class VhPdSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewOfProduct;

    @NonNull
    public final CardView layoutOfProduct;

    /**
     * Declared with the app's own text view class; the layout must use that class, or a subclass,
     * for this ID or bind fails on the cast.
     */
    @NonNull
    public final ExcludeFontPaddingTextView titleOfProduct;

    private VhPdSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewOfProduct,
                               @NonNull CardView layoutOfProduct,
                               @NonNull ExcludeFontPaddingTextView titleOfProduct) {
        this.rootView = rootView;
        this.imageViewOfProduct = imageViewOfProduct;
        this.layoutOfProduct = layoutOfProduct;
        this.titleOfProduct = titleOfProduct;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent container and binds the views.
     */
    @NonNull
    public static VhPdSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent, then binds the views.
     */
    @NonNull
    public static VhPdSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind then
        // casts; attaching in the same call would return the parent instead.
        View root = inflater.inflate(R.layout.vh_pd_summary, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to this binding class.
     */
    @NonNull
    public static VhPdSummaryBinding bind(@NonNull View rootView) {
        // Find imageViewOfProduct by its ID.
        int imageViewOfProductId = R.id.imageViewOfProduct;
        ImageView imageViewOfProduct = rootView.findViewById(imageViewOfProductId);
        // Checks run in declaration order, so if two IDs are missing only the first one reached,
        // here imageViewOfProduct, is reported.
        if (imageViewOfProduct == null) {
            String missingId = rootView.getResources().getResourceName(imageViewOfProductId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find layoutOfProduct by its ID.
        int layoutOfProductId = R.id.layoutOfProduct;
        CardView layoutOfProduct = rootView.findViewById(layoutOfProductId);
        if (layoutOfProduct == null) {
            String missingId = rootView.getResources().getResourceName(layoutOfProductId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Find titleOfProduct by its ID.
        int titleOfProductId = R.id.titleOfProduct;
        ExcludeFontPaddingTextView titleOfProduct = rootView.findViewById(titleOfProductId);
        if (titleOfProduct == null) {
            String missingId = rootView.getResources().getResourceName(titleOfProductId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Root must be a ConstraintLayout; any other class throws ClassCastException here.
        return new VhPdSummaryBinding((ConstraintLayout) rootView, imageViewOfProduct, layoutOfProduct, titleOfProduct);
    }
}
