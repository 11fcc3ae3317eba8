/*
 * Gives typed access to the option sheet's views: an ImageView, a ConstraintLayout, a
 * ProductRecyclerViewInSlideUpLayer and an ExcludeFontPaddingTextView, each held in a final field
 * once bind has found it. The inflate overloads create the tree from the layout and delegate to
 * bind. Callers holding an already inflated tree call bind directly. Lookups run from
 * btnToCollapsed to textViewOfOptionTitle, and when several views are absent that order decides
 * which ID the error reports.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.product.ui.view.ProductRecyclerViewInSlideUpLayer;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * Holds the views of R.layout.view_purchase_option_layer_sheet, whose root must be a FrameLayout. All
 * four children are required; a missing one makes bind throw and names its ID.
 */
public final class ViewPurchaseOptionLayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnToCollapsed;

    @NonNull
    public final ConstraintLayout layoutForItemSelected;

    @NonNull
    public final ProductRecyclerViewInSlideUpLayer recyclerViewInBottomSheet;

    @NonNull
    public final ExcludeFontPaddingTextView textViewOfOptionTitle;

    private ViewPurchaseOptionLayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnToCollapsed,
            @NonNull ConstraintLayout layoutForItemSelected,
            @NonNull ProductRecyclerViewInSlideUpLayer recyclerViewInBottomSheet,
            @NonNull ExcludeFontPaddingTextView textViewOfOptionTitle) {
        this.rootView = rootView;
        this.btnToCollapsed = btnToCollapsed;
        this.layoutForItemSelected = layoutForItemSelected;
        this.recyclerViewInBottomSheet = recyclerViewInBottomSheet;
        this.textViewOfOptionTitle = textViewOfOptionTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPurchaseOptionLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and its layout attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPurchaseOptionLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to generate matching layout params. Inflating with attach set
        // to true would return the parent, while bind needs this layout's root. If attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_purchase_option_layer_sheet, parent, false);
        if (attachToParent) {
            // addView with no index places the root after the parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPurchaseOptionLayerBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a lookup returns null and breaks out, id
        // names exactly that view. For example, a missing layoutForItemSelected yields a message
        // with its name, and the two later lookups are skipped.
        missingId: {
            id = R.id.btnToCollapsed;
            ImageView btnToCollapsed = (ImageView) rootView.findViewById(id);
            if (btnToCollapsed == null) {
                break missingId;
            }

            id = R.id.layoutForItemSelected;
            ConstraintLayout layoutForItemSelected = (ConstraintLayout) rootView.findViewById(id);
            if (layoutForItemSelected == null) {
                break missingId;
            }

            id = R.id.recyclerViewInBottomSheet;
            // The cast succeeds only for ProductRecyclerViewInSlideUpLayer or a subclass. A plain
            // RecyclerView at this ID throws ClassCastException rather than the missing-ID error.
            ProductRecyclerViewInSlideUpLayer recyclerViewInBottomSheet =
                    (ProductRecyclerViewInSlideUpLayer) rootView.findViewById(id);
            if (recyclerViewInBottomSheet == null) {
                break missingId;
            }

            id = R.id.textViewOfOptionTitle;
            ExcludeFontPaddingTextView textViewOfOptionTitle = (ExcludeFontPaddingTextView) rootView.findViewById(id);
            if (textViewOfOptionTitle == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all four lookups succeed, so a wrong root type
            // surfaces only when every child is present.
            return new ViewPurchaseOptionLayerBinding((FrameLayout) rootView, btnToCollapsed, layoutForItemSelected,
                    recyclerViewInBottomSheet, textViewOfOptionTitle);
        }
        // The message carries the full resource name of the first ID not found, rather than its
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
