/*
 * Binds the vh_search_category_best_list_item layout, which nests another binding for the
 * productItem view alongside name and price TextViews. bind finds the productItem view and hands
 * it to ContentProductItemBinding.bind before it does the remaining lookups here. The root also
 * serves as rootLayout, so getRoot and rootLayout refer to the same object. Any absent id in this
 * layout raises a NullPointerException that names it.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.widget.CharWrapTextView;

public final class VhSearchCategoryBestListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding, not a view. The children under the productItem view are reached through
     * that binding's fields.
     */
    @NonNull
    public final ContentProductItemBinding productItem;

    /**
     * The same object as rootView; no lookup is done for it, because the root itself is cast.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CharWrapTextView tvItemName;

    @NonNull
    public final TextView tvItemPrice;

    @NonNull
    public final TextView tvItemPriceUnit;

    private VhSearchCategoryBestListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContentProductItemBinding productItem,
            @NonNull ConstraintLayout rootLayout, @NonNull CharWrapTextView tvItemName,
            @NonNull TextView tvItemPrice, @NonNull TextView tvItemPriceUnit) {
        this.rootView = rootView;
        this.productItem = productItem;
        this.rootLayout = rootLayout;
        this.tvItemName = tvItemName;
        this.tvItemPrice = tvItemPrice;
        this.tvItemPriceUnit = tvItemPriceUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhSearchCategoryBestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSearchCategoryBestListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout root, which it also casts to become
        // rootLayout.
        View root = inflater.inflate(R.layout.vh_search_category_best_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhSearchCategoryBestListItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.productItem;
            View productItem = rootView.findViewById(id);
            if (productItem == null) {
                break missingId;
            }
            // Called before the remaining lookups, so anything ContentProductItemBinding.bind
            // throws happens before tvItemName and the price views are checked.
            ContentProductItemBinding binding_productItem = ContentProductItemBinding.bind(productItem);

            // The root is cast directly, so a root that is not a ConstraintLayout throws a
            // ClassCastException here, before the tvItemName lookup.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvItemName;
            CharWrapTextView tvItemName = rootView.findViewById(id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tvItemPrice;
            TextView tvItemPrice = rootView.findViewById(id);
            if (tvItemPrice == null) {
                break missingId;
            }

            // tvItemPriceUnit is checked last, so it is named in the error only when every earlier
            // view was found.
            id = R.id.tvItemPriceUnit;
            TextView tvItemPriceUnit = rootView.findViewById(id);
            if (tvItemPriceUnit == null) {
                break missingId;
            }

            // rootView and rootLayout both receive the same ConstraintLayout.
            return new VhSearchCategoryBestListItemBinding((ConstraintLayout) rootView,
                    binding_productItem, rootLayout, tvItemName, tvItemPrice, tvItemPriceUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
