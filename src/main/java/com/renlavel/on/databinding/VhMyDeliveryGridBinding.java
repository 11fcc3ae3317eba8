/*
 * Wraps the vh_my_delivery_grid layout in an object whose final fields hold seven child views
 * looked up once, three of them MyDeliveryGridCustomItemView instances. A caller either inflates
 * through one of the inflate overloads, which hand the new root to bind, or calls bind directly on
 * a view that already holds this layout. bind looks the ids up in a fixed order and either returns
 * a complete binding or throws for the first id it cannot find, so no instance ever has a null
 * field.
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
import com.renlavel.on.product.ui.view.customview.MyDeliveryGridCustomItemView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

/**
 * MyDeliveryGrid ViewBinding
 */
public final class VhMyDeliveryGridBinding implements ViewBinding {
    /**
     * Same object bind received, cast to ConstraintLayout; getRoot hands it out for adding to a
     * hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExcludeFontPaddingTextView bubbleTextView;

    @NonNull
    public final MyDeliveryGridCustomItemView hrztBottomView;

    @NonNull
    public final MyDeliveryGridCustomItemView hrztTopView;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final View moreInfoIcon;

    @NonNull
    public final ConstraintLayout moreInfoLayout;

    @NonNull
    public final MyDeliveryGridCustomItemView verticalView;

    /**
     * Only bind calls this, once all seven children have been found.
     */
    private VhMyDeliveryGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExcludeFontPaddingTextView bubbleTextView,
            @NonNull MyDeliveryGridCustomItemView hrztBottomView,
            @NonNull MyDeliveryGridCustomItemView hrztTopView,
            @NonNull ConstraintLayout itemContainer, @NonNull View moreInfoIcon,
            @NonNull ConstraintLayout moreInfoLayout,
            @NonNull MyDeliveryGridCustomItemView verticalView) {
        this.rootView = rootView;
        this.bubbleTextView = bubbleTextView;
        this.hrztBottomView = hrztBottomView;
        this.hrztTopView = hrztTopView;
        this.itemContainer = itemContainer;
        this.moreInfoIcon = moreInfoIcon;
        this.moreInfoLayout = moreInfoLayout;
        this.verticalView = verticalView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhMyDeliveryGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent: the root gets no parent layout params and is not
        // attached, leaving both to the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VhMyDeliveryGridBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root rather than the parent;
        // parent, if given, is used only to build layout params.
        View root = layoutInflater.inflate(R.layout.vh_my_delivery_grid, parent, false);
        if (attachToParent) {
            // With attachToParent true a null parent makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhMyDeliveryGridBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw below can report the id that failed.
        int id;
        // A failed lookup breaks to the throw; the remaining ids are skipped, so only the first
        // missing view in this order is reported even if several are absent.
        missingId: {
            id = R.id.bubbleTextView;
            ExcludeFontPaddingTextView bubbleTextView = rootView.findViewById(id);
            if (bubbleTextView == null) {
                break missingId;
            }

            id = R.id.hrztBottomView;
            MyDeliveryGridCustomItemView hrztBottomView = rootView.findViewById(id);
            if (hrztBottomView == null) {
                break missingId;
            }

            id = R.id.hrztTopView;
            MyDeliveryGridCustomItemView hrztTopView = rootView.findViewById(id);
            if (hrztTopView == null) {
                break missingId;
            }

            // This id comes from com.renlavel.R, not the com.renlavel.on.R used for every other view. It
            // must match the id set in vh_my_delivery_grid, or this lookup fails.
            id = com.renlavel.R.id.itemContainer;
            ConstraintLayout itemContainer = rootView.findViewById(id);
            if (itemContainer == null) {
                break missingId;
            }

            id = R.id.moreInfoIcon;
            View moreInfoIcon = rootView.findViewById(id);
            if (moreInfoIcon == null) {
                break missingId;
            }

            id = R.id.moreInfoLayout;
            ConstraintLayout moreInfoLayout = rootView.findViewById(id);
            if (moreInfoLayout == null) {
                break missingId;
            }

            id = R.id.verticalView;
            MyDeliveryGridCustomItemView verticalView = rootView.findViewById(id);
            if (verticalView == null) {
                break missingId;
            }

            // Reached only when every lookup passed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new VhMyDeliveryGridBinding((ConstraintLayout) rootView, bubbleTextView,
                    hrztBottomView, hrztTopView, itemContainer, moreInfoIcon, moreInfoLayout,
                    verticalView);
        }
        // Converts the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
