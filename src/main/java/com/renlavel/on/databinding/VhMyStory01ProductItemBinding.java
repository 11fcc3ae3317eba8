/*
 * Binds the vh_my_story_01_product_item layout. bind finds five child views by ID and uses the
 * root itself as llProductItem, returning the binding only if all five are present. The inflate
 * overloads create the view tree and pass it to bind. On the first absent view, bind throws
 * NullPointerException naming that view's resource.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;

public final class VhMyStory01ProductItemBinding implements ViewBinding {

    @NonNull
    public final ImageView imgSItem;

    /**
     * Refers to the root LinearLayout, the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llProductItem;

    /**
     * Held as a plain View; bind applies no cast, so any view type carrying the soldOut ID is
     * accepted.
     */
    @NonNull
    public final View soldOut;

    @NonNull
    public final TextView tvItemSName;

    @NonNull
    public final TextView tvItemSPrice;

    @NonNull
    public final TextView tvItemsoldOut;

    @NonNull
    private final LinearLayout rootView;

    private VhMyStory01ProductItemBinding(@NonNull LinearLayout root, @NonNull ImageView imgSItem, @NonNull LinearLayout llProductItem, @NonNull View soldOut, @NonNull TextView tvItemSName, @NonNull TextView tvItemSPrice, @NonNull TextView tvItemsoldOut) {
        this.rootView = root;
        this.imgSItem = imgSItem;
        this.llProductItem = llProductItem;
        this.soldOut = soldOut;
        this.tvItemSName = tvItemSName;
        this.tvItemSPrice = tvItemSPrice;
        this.tvItemsoldOut = tvItemsoldOut;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VhMyStory01ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhMyStory01ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; the add happens below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.vh_my_story_01_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhMyStory01ProductItemBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first null; id tracks the one being checked
        // so the error path knows which view was missing.
        int id = R.id.imgSItem;
        ImageView imgSItem = (ImageView) rootView.findViewById(R.id.imgSItem);
        if (imgSItem != null) {
            // Cast of the root: bind expects rootView to be a LinearLayout and throws
            // ClassCastException otherwise, before soldOut is even looked up.
            LinearLayout llProductItem = (LinearLayout) rootView;
            id = R.id.soldOut;
            View soldOut = rootView.findViewById(R.id.soldOut);
            if (soldOut != null) {
                id = R.id.tvItemSName;
                TextView tvItemSName = (TextView) rootView.findViewById(R.id.tvItemSName);
                if (tvItemSName != null) {
                    id = R.id.tvItemSPrice;
                    TextView tvItemSPrice = (TextView) rootView.findViewById(R.id.tvItemSPrice);
                    if (tvItemSPrice != null) {
                        id = R.id.tvItemsoldOut;
                        TextView tvItemsoldOut = (TextView) rootView.findViewById(R.id.tvItemsoldOut);
                        if (tvItemsoldOut != null) {
                            return new VhMyStory01ProductItemBinding(llProductItem, imgSItem, llProductItem, soldOut, tvItemSName, tvItemSPrice, tvItemsoldOut);
                        }
                    }
                }
            }
        }
        // Example: with tvItemSPrice absent, id holds R.id.tvItemSPrice, and the exception message
        // ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
