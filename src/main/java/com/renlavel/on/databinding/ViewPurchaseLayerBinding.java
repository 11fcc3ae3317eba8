/*
 * Wraps the view_purchase_layer layout and exposes an ImageView, a PurchaseButtonsView and a
 * RecyclerView as final fields, with the LinearLayout root reachable through getRoot. Both inflate
 * overloads funnel into bind, which resolves the three children in field order and fails on the
 * first one absent. Construction is private, so every instance passes through bind's checks.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.product.ui.view.PurchaseButtonsView;

public final class ViewPurchaseLayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnToCollapsed;

    @NonNull
    public final PurchaseButtonsView purchaseButtonInPurchaseLayer;

    @NonNull
    public final RecyclerView recyclerViewInBottomSheet;

    private ViewPurchaseLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnToCollapsed,
            @NonNull PurchaseButtonsView purchaseButtonInPurchaseLayer,
            @NonNull RecyclerView recyclerViewInBottomSheet) {
        this.rootView = rootView;
        this.btnToCollapsed = btnToCollapsed;
        this.purchaseButtonInPurchaseLayer = purchaseButtonInPurchaseLayer;
        this.recyclerViewInBottomSheet = recyclerViewInBottomSheet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPurchaseLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have nothing to be resolved against, and
        // the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPurchaseLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the layout params. Attaching happens below, so that the returned
        // binding wraps this layout's root rather than the parent. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.view_purchase_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPurchaseLayerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw after this block. For example, with
        // btnToCollapsed found and purchaseButtonInPurchaseLayer absent, id is
        // R.id.purchaseButtonInPurchaseLayer and recyclerViewInBottomSheet is never searched for.
        missingId: {
            id = R.id.btnToCollapsed;
            ImageView btnToCollapsed = (ImageView) rootView.findViewById(id);
            if (btnToCollapsed == null) {
                break missingId;
            }

            id = R.id.purchaseButtonInPurchaseLayer;
            // The cast requires the view with this ID to be a PurchaseButtonsView or a subclass.
            // Any other class throws ClassCastException instead of the missing-ID message.
            PurchaseButtonsView purchaseButtonInPurchaseLayer = (PurchaseButtonsView) rootView.findViewById(id);
            if (purchaseButtonInPurchaseLayer == null) {
                break missingId;
            }

            id = R.id.recyclerViewInBottomSheet;
            RecyclerView recyclerViewInBottomSheet = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewInBottomSheet == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a non-LinearLayout
            // root is reported only when nothing is missing.
            return new ViewPurchaseLayerBinding((LinearLayout) rootView, btnToCollapsed, purchaseButtonInPurchaseLayer,
                    recyclerViewInBottomSheet);
        }
        // getResourceName turns the numeric ID into its full resource name, which makes the error
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
