/*
 * Holds direct references to the child views of R.layout.vh_search_best_product_two_item, so
 * callers can reach each child without looking it up again. Callers get an instance through
 * inflate, which inflates the layout and passes its root to bind, or they call bind on a view they
 * already have. bind looks up all nineteen child views by id and only then calls the private
 * constructor, so every public field is set once and is non-null. If any id is absent, bind throws
 * a NullPointerException that names that id and returns no binding.
 */
package com.renlavel.on.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlavel.on.R;
import com.renlavel.on.ui.ProductUnitFlagView;
import com.renlavel.on.ui.QuickCartIconView;
import com.renlavel.on.ui.widget.CharWrapTextView;
import com.renlavel.on.ui.widget.ExcludeFontPaddingTextView;

public final class VhSearchBestProductTwoItemBinding implements ViewBinding {
    /**
     * The layout root, kept private and exposed only through getRoot, which narrows the
     * ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's QuickCartIconView, so if the layout puts another view type under this id,
     * bind fails with a ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final QuickCartIconView cartIcon;

    @NonNull
    public final ImageView crown;

    @NonNull
    public final ProductUnitFlagView flagContainer;

    @NonNull
    public final ImageView imgItem;

    @NonNull
    public final ImageView imgNewRankFlag;

    @NonNull
    public final ImageView imgRankFlag;

    @NonNull
    public final ImageView imgStar;

    @NonNull
    public final RelativeLayout layoutCrown;

    @NonNull
    public final CardView layoutImage;

    @NonNull
    public final RelativeLayout layoutPrice;

    @NonNull
    public final RelativeLayout layoutReview;

    @NonNull
    public final TextView tvReviewCount;

    @NonNull
    public final TextView tvReviewScore;

    @NonNull
    public final TextView txtCrownTitle;

    @NonNull
    public final ExcludeFontPaddingTextView txtPrice;

    @NonNull
    public final CharWrapTextView txtProductName;

    @NonNull
    public final TextView txtRank;

    @NonNull
    public final TextView txtRankFlag;

    @NonNull
    public final ExcludeFontPaddingTextView txtSalePercent;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null before passing it here.
     */
    private VhSearchBestProductTwoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull QuickCartIconView cartIcon, @NonNull ImageView crown,
            @NonNull ProductUnitFlagView flagContainer, @NonNull ImageView imgItem,
            @NonNull ImageView imgNewRankFlag, @NonNull ImageView imgRankFlag,
            @NonNull ImageView imgStar, @NonNull RelativeLayout layoutCrown,
            @NonNull CardView layoutImage, @NonNull RelativeLayout layoutPrice,
            @NonNull RelativeLayout layoutReview, @NonNull TextView tvReviewCount,
            @NonNull TextView tvReviewScore, @NonNull TextView txtCrownTitle,
            @NonNull ExcludeFontPaddingTextView txtPrice, @NonNull CharWrapTextView txtProductName,
            @NonNull TextView txtRank, @NonNull TextView txtRankFlag,
            @NonNull ExcludeFontPaddingTextView txtSalePercent) {
        this.rootView = rootView;
        this.cartIcon = cartIcon;
        this.crown = crown;
        this.flagContainer = flagContainer;
        this.imgItem = imgItem;
        this.imgNewRankFlag = imgNewRankFlag;
        this.imgRankFlag = imgRankFlag;
        this.imgStar = imgStar;
        this.layoutCrown = layoutCrown;
        this.layoutImage = layoutImage;
        this.layoutPrice = layoutPrice;
        this.layoutReview = layoutReview;
        this.tvReviewCount = tvReviewCount;
        this.tvReviewScore = tvReviewScore;
        this.txtCrownTitle = txtCrownTitle;
        this.txtPrice = txtPrice;
        this.txtProductName = txtProductName;
        this.txtRank = txtRank;
        this.txtRankFlag = txtRankFlag;
        this.txtSalePercent = txtSalePercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no parent from which to build layout params for the
     * root. Use the three-argument form when the row's own layout_width and layout_height must
     * apply.
     */
    @NonNull
    public static VhSearchBestProductTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhSearchBestProductTwoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself. A parent,
        // when given, only supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.vh_search_best_product_two_item, parent, false);
        // Attaching after inflation keeps root pointing at the layout root, which bind needs.
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so when an id is missing the exception is thrown with the
        // view already added to parent.
        return bind(root);
    }

    /**
     * Works on any view inflated elsewhere, as long as it is a ConstraintLayout holding every id
     * below. findViewById searches rootView's whole subtree, including rootView itself.
     */
    @NonNull
    public static VhSearchBestProductTwoItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in order; the first missing one breaks out with its id.
        int id;
        // id is reassigned just before each lookup, so at the break its value always names the
        // view that failed. For example, if crown is absent, id holds R.id.crown and the later ids
        // are never searched.
        missingId: {
            id = R.id.cartIcon;
            QuickCartIconView cartIcon = rootView.findViewById(id);
            if (cartIcon == null) {
                break missingId;
            }

            id = R.id.crown;
            ImageView crown = rootView.findViewById(id);
            if (crown == null) {
                break missingId;
            }

            id = R.id.flagContainer;
            ProductUnitFlagView flagContainer = rootView.findViewById(id);
            if (flagContainer == null) {
                break missingId;
            }

            // This id comes from com.renlavel.R, not com.renlavel.on.R like the rest, and it must still
            // match the id used in the layout.
            id = com.renlavel.R.id.imgItem;
            ImageView imgItem = rootView.findViewById(id);
            if (imgItem == null) {
                break missingId;
            }

            id = R.id.imgNewRankFlag;
            ImageView imgNewRankFlag = rootView.findViewById(id);
            if (imgNewRankFlag == null) {
                break missingId;
            }

            id = R.id.imgRankFlag;
            ImageView imgRankFlag = rootView.findViewById(id);
            if (imgRankFlag == null) {
                break missingId;
            }

            id = R.id.imgStar;
            ImageView imgStar = rootView.findViewById(id);
            if (imgStar == null) {
                break missingId;
            }

            id = R.id.layoutCrown;
            RelativeLayout layoutCrown = rootView.findViewById(id);
            if (layoutCrown == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            CardView layoutImage = rootView.findViewById(id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.layoutPrice;
            RelativeLayout layoutPrice = rootView.findViewById(id);
            if (layoutPrice == null) {
                break missingId;
            }

            id = R.id.layoutReview;
            RelativeLayout layoutReview = rootView.findViewById(id);
            if (layoutReview == null) {
                break missingId;
            }

            id = R.id.tvReviewCount;
            TextView tvReviewCount = rootView.findViewById(id);
            if (tvReviewCount == null) {
                break missingId;
            }

            id = R.id.tvReviewScore;
            TextView tvReviewScore = rootView.findViewById(id);
            if (tvReviewScore == null) {
                break missingId;
            }

            id = R.id.txtCrownTitle;
            TextView txtCrownTitle = rootView.findViewById(id);
            if (txtCrownTitle == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            ExcludeFontPaddingTextView txtPrice = rootView.findViewById(id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtProductName;
            CharWrapTextView txtProductName = rootView.findViewById(id);
            if (txtProductName == null) {
                break missingId;
            }

            id = R.id.txtRank;
            TextView txtRank = rootView.findViewById(id);
            if (txtRank == null) {
                break missingId;
            }

            id = R.id.txtRankFlag;
            TextView txtRankFlag = rootView.findViewById(id);
            if (txtRankFlag == null) {
                break missingId;
            }

            id = R.id.txtSalePercent;
            ExcludeFontPaddingTextView txtSalePercent = rootView.findViewById(id);
            if (txtSalePercent == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes every lookup and then throws a
            // ClassCastException at this cast.
            return new VhSearchBestProductTwoItemBinding((ConstraintLayout) rootView, cartIcon,
                    crown, flagContainer, imgItem, imgNewRankFlag, imgRankFlag, imgStar,
                    layoutCrown, layoutImage, layoutPrice, layoutReview, tvReviewCount,
                    tvReviewScore, txtCrownTitle, txtPrice, txtProductName, txtRank, txtRankFlag,
                    txtSalePercent);
        }
        // getResourceName turns the int id into its package:type/entry form, so the message ends
        // in something like id/txtPrice instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never receive a binding with
        // absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
