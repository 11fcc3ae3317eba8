/*
 * Binds a product row holding price, discount, review, flag, cart-icon and rank views. inflate
 * builds the layout and bind resolves fifteen children by id in a fixed order, then returns a
 * holder of final fields. One child, product_item, is not stored as a View; bind wraps it in a
 * nested ContentProductItemBinding built by that class's own bind, so this row reuses another
 * layout's binding. The id for rankTextView comes from the com.renlavel R class, while every other
 * id comes from com.renlavel.on.R. An absent child stops binding with a NullPointerException
 * naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhProductAllViewPopupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Many fields are typed to project view classes. findViewById's generic result is cast to each
     * declared type at its assignment, so a layout view of a different class under the same id
     * throws a ClassCastException.
     */
    @NonNull
    public final QuickCartIconView cartIcon;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final ExcludeFontPaddingTextView discountTextView;

    @NonNull
    public final ProductUnitFlagView flagContainer;

    @NonNull
    public final ImageView ivReviewIcon;

    @NonNull
    public final ExcludeFontPaddingTextView originPriceTextView;

    @NonNull
    public final ExcludeFontPaddingTextView priceTextView;

    /**
     * This field holds a nested binding, not a View. Its root is the view found under
     * product_item, so the views inside that view are resolved by ContentProductItemBinding and
     * not by this class.
     */
    @NonNull
    public final ContentProductItemBinding productItem;

    @NonNull
    public final CharWrapTextView productTitleTextView;

    @NonNull
    public final LinearLayout reviewLayout;

    @NonNull
    public final ExcludeFontPaddingTextView tvReviewCount;

    @NonNull
    public final ExcludeFontPaddingTextView tvReviewScore;

    @NonNull
    public final ExcludeFontPaddingTextView wonPriceTextView;

    @NonNull
    public final ExcludeFontPaddingTextView wonTextView;

    /** The rank badge over the product image. */
    @NonNull
    public final TextView rankTextView;

    private VhProductAllViewPopupItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull QuickCartIconView cartIcon, @NonNull LinearLayout discountLayout,
            @NonNull ExcludeFontPaddingTextView discountTextView, @NonNull ProductUnitFlagView flagContainer,
            @NonNull ImageView ivReviewIcon, @NonNull ExcludeFontPaddingTextView originPriceTextView,
            @NonNull ExcludeFontPaddingTextView priceTextView, @NonNull ContentProductItemBinding productItem,
            @NonNull CharWrapTextView productTitleTextView, @NonNull LinearLayout reviewLayout,
            @NonNull ExcludeFontPaddingTextView tvReviewCount,
            @NonNull ExcludeFontPaddingTextView tvReviewScore,
            @NonNull ExcludeFontPaddingTextView wonPriceTextView,
            @NonNull ExcludeFontPaddingTextView wonTextView, @NonNull TextView rankTextView) {
        this.rootView = rootView;
        this.cartIcon = cartIcon;
        this.discountLayout = discountLayout;
        this.discountTextView = discountTextView;
        this.flagContainer = flagContainer;
        this.ivReviewIcon = ivReviewIcon;
        this.originPriceTextView = originPriceTextView;
        this.priceTextView = priceTextView;
        this.productItem = productItem;
        this.productTitleTextView = productTitleTextView;
        this.reviewLayout = reviewLayout;
        this.tvReviewCount = tvReviewCount;
        this.tvReviewScore = tvReviewScore;
        this.wonPriceTextView = wonPriceTextView;
        this.wonTextView = wonTextView;
        this.rankTextView = rankTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhProductAllViewPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhProductAllViewPopupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false keeps its layout params for the root. Attaching is
        // done only by the addView below, which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.vh_product_all_view_popup_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhProductAllViewPopupItemBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.cartIcon;
            QuickCartIconView cartIcon = rootView.findViewById(id);
            if (cartIcon == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            LinearLayout discountLayout = rootView.findViewById(id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.discountTextView;
            ExcludeFontPaddingTextView discountTextView = rootView.findViewById(id);
            if (discountTextView == null) {
                break missingId;
            }

            id = R.id.flagContainer;
            ProductUnitFlagView flagContainer = rootView.findViewById(id);
            if (flagContainer == null) {
                break missingId;
            }

            id = R.id.ivReviewIcon;
            ImageView ivReviewIcon = rootView.findViewById(id);
            if (ivReviewIcon == null) {
                break missingId;
            }

            id = R.id.originPriceTextView;
            ExcludeFontPaddingTextView originPriceTextView = rootView.findViewById(id);
            if (originPriceTextView == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            ExcludeFontPaddingTextView priceTextView = rootView.findViewById(id);
            if (priceTextView == null) {
                break missingId;
            }

            // The resource id is product_item while the field is productItem. Renaming the id in
            // the layout means changing this reference too.
            id = R.id.product_item;
            View productItem = rootView.findViewById(id);
            if (productItem == null) {
                break missingId;
            }
            // The nested binding is built right after the null check and before the later lookups.
            // Any exception it throws propagates out of this method unchanged and never reaches
            // the missing-view message below.
            ContentProductItemBinding binding_productItem = ContentProductItemBinding.bind(productItem);

            id = R.id.productTitleTextView;
            CharWrapTextView productTitleTextView = rootView.findViewById(id);
            if (productTitleTextView == null) {
                break missingId;
            }

            id = R.id.reviewLayout;
            LinearLayout reviewLayout = rootView.findViewById(id);
            if (reviewLayout == null) {
                break missingId;
            }

            id = R.id.tvReviewCount;
            ExcludeFontPaddingTextView tvReviewCount = rootView.findViewById(id);
            if (tvReviewCount == null) {
                break missingId;
            }

            id = R.id.tvReviewScore;
            ExcludeFontPaddingTextView tvReviewScore = rootView.findViewById(id);
            if (tvReviewScore == null) {
                break missingId;
            }

            id = R.id.wonPriceTextView;
            ExcludeFontPaddingTextView wonPriceTextView = rootView.findViewById(id);
            if (wonPriceTextView == null) {
                break missingId;
            }

            id = R.id.wonTextView;
            ExcludeFontPaddingTextView wonTextView = rootView.findViewById(id);
            if (wonTextView == null) {
                break missingId;
            }

            // This id is taken from the com.renlavel R class, not from com.renlavel.on.R like the
            // others. It must match an id present in this inflated tree for the lookup to succeed.
            id = com.renlavel.R.id.rankTextView;
            TextView rankTextView = rootView.findViewById(id);
            if (rankTextView == null) {
                break missingId;
            }

            // The constructor receives the nested binding, not the raw product_item view. The root
            // is cast to ConstraintLayout only at this point.
            return new VhProductAllViewPopupItemBinding((ConstraintLayout) rootView, cartIcon, discountLayout,
                    discountTextView, flagContainer, ivReviewIcon, originPriceTextView, priceTextView,
                    binding_productItem, productTitleTextView, reviewLayout, tvReviewCount, tvReviewScore,
                    wonPriceTextView, wonTextView, rankTextView);
        }
        // The name is in package:type/entry form. If product_item were the missing view, the
        // message would end in "com.renlavel:id/product_item".
        String missingId = rootView.getResources().getResourceName(id);
        // Only lookups made directly in this method reach this throw through the labeled break. A
        // failure inside the nested bind leaves by its own exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
